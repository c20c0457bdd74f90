/*
 * Driver profile for registration: name, int sex, image references for ID card and licence,
 * licence number, permitted class, and date strings. DriverRegRequest nests it as driver_info.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverInfoRequest extends BaseRequest.BusinessParamBean {

    public String name;/**姓名**/
    /**
     * Defaults to 0 if never set.
     */
    public int sex;/**性别**/
    public String idcard_front_img;/**身份证正面图**/
    public String idcard_behind_img; /**身份证背面图**/
    public String driver_licence_front_img; /**驾驶证正面图**/
    public String driver_licence_behind_img; /**驾驶证背面**/
    public String dl_number;/**驾照证件号码**/
    public String dl_class_key;/**准驾车型**/
    public String dl_first_date;/**初次领证日期**/
    public String dl_valid_start_date;/**证件有效期起始日期**/
    public String dl_valid_end_date;/**证件有效期结束日期**/


}
