/*
 * Driver invitation data: QR image and download URLs, a referral link, an invite code, and counts
 * of invited customers and related orders.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class QueryDriverInviteLinkResult implements Serializable {
    /**
     * 司机获取邀请二维码及推荐人链接
     * img_url : 二维码信息的url
     * link : 推荐人信息的url
     * invite_code : 邀请码
     * invite_customer_num : 5
     * invite_kc_order_num : 5
     */

    public String img_url;
    public String link;
    public String invite_code;
    public int invite_customer_num;
    public int invite_kc_order_num;

    /**
     * 二维码下载
     */
    public String img_download_url;
}
