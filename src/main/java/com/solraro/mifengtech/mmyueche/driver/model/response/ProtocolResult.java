/*
 * An agreement title and body, tagged by the integer protocol_type code.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class ProtocolResult implements Serializable {

    public String title;
    public String content;

    /**
     * 协议类型。1.司机服务协议 2.专车服务协议 3.拼车服务协议 5.商务车服务协议 6.房产专车服务协议
     */
    public int protocol_type;

}
