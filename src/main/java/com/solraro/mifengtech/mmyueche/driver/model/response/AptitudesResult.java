package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 获取司机的执照信息
 */
public class AptitudesResult implements Serializable {
    public String license_num;//license_num string 驾照号码
    public String license_back_img_path;//license_back_img_path string 驾照反面图片
    /**
     * Validity and issue dates are plain strings; compare or sort them only after parsing.
     */
    public String license_end_valid_date;//license_end_valid_date string 有效期止
    public String license_date;//license_date string 领证日期
    public String license_front_img_path;//license_front_img_path string 驾照正面图片
    public String license_start_valid_date;//license_start_valid_date string 有效期始
    public String first_license_date;//first_license_date string 初次领证日期
    public String issuing_agency;//agency string 发证机关
    public String supervision_card_front_img_path;//string 从业资格证正面图片
}
