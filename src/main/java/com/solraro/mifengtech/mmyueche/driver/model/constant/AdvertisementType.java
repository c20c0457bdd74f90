/*
 * Integer codes from 1 to 5 that select the screen an advertisement appears on.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface AdvertisementType {

    int SPLASH_ADVERTISEMENT = 1;//启动广告类型
    int PERSONCENTER_ADVERTISEMENT=2;//个人中心广告类型
    int WAIT_CALL_CAR=3;//等待打车页面广告
    int THE_TRIP=4;//顺风车行程页面广告
    int ACTIVE_SHOW=5;//活动一览页面广告
}
