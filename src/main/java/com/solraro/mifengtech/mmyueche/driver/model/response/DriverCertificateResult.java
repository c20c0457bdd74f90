package com.solraro.mifengtech.mmyueche.driver.model.response;

public class DriverCertificateResult {
    /*结果参数
    字段名称 	类型 	含义
    idcard_front 	String 	身份证正面
    idcard_behind 	String 	身份证反面
    driving_licence_front 	String 	行驶证正面(创建或绑定车辆后才有)
    driving_licence_behind 	String 	行驶证反面(创建或绑定车辆后才有)
    driver_licence_front 	String 	驾驶证正面
    driver_licence_behind 	String 	驾驶证反面*/

    public String idcard_front;
    public String idcard_behind;
    /**
     * Per the table above, the driving licence images exist only after a vehicle is created or
     * bound, so expect null before that.
     */
    public String driving_licence_front;
    public String driving_licence_behind;
    public String driver_licence_front;
    public String driver_licence_behind;
}
