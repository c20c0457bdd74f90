package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CommonCitySelectResult {
    public String id;//id
    public String pinyin;// 拼音
    public String city;// 地级市
    public String code;// 地级市编码
    public String short_car_code;// 车牌号简写
    public String level;// 地级市级别
    public int is_default;// 0 否；1 是：默认城市

}
