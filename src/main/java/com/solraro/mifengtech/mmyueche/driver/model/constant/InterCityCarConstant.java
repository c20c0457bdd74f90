/*
 * Integer codes for intercity carpooling, grouped by line type, stop type, service type, schedule
 * mode, run status and product type. Every group starts at 1, and the same number means different
 * things in different groups, so a code is only meaningful together with its field. The shared
 * INVALID value of -1 cannot clash with any real code.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public final class InterCityCarConstant {

    /**
     * Shared sentinel for any group below, and it stays out of range because every defined code is
     * positive.
     */
    public static final int INVALID = -1;
    /**
     * Private constructor, because the class holds only constants.
     */
    private InterCityCarConstant() {
    }

    //班线类型：定点
    public static final int TYPE_FIXED_POINT = 1;
    //班线类型：班线
    public static final int TYPE_CLASS_LINE = 2;

    //停靠点：上车点
    public static final int SITE_TYPE_START = 1;
    //停靠点：下车点
    public static final int SITE_TYPE_END = 2;

    //跨城拼车类型：网约车
    public static final int TYPE_INTERNET = 1;
    //跨城拼车类型：顺风车
    public static final int TYPE_DROP_IN = 2;

    //跨城拼车：班次时段类型-准点
    public static final int CLASSES_TYPE_TIMEING = 1;
    //跨城拼车：班次时段类型-滚动
    public static final int CLASSES_TYPE_SCROLL = 2;

    //跨城拼车：班次状态类型-等待调度
    public static final int CLASSES_STATUS_WAITING_SCHEDULE= 1;
    //跨城拼车：班次状态类型-等待发车
    public static final int CLASSES_STATUS_WAITING_SEND= 2;
    //跨城拼车：班次状态类型-已经发车
    public static final int CLASSES_STATUS_SENDED= 3;
    //跨城拼车：班次状态类型-到达
    public static final int CLASSES_STATUS_FINISH= 4;
    //跨城拼车：班次状态类型-停止跟踪
    public static final int CLASSES_STATUS_STOP= 5;
    //跨城拼车：班次状态类型-滚动超时反馈未领取(司机未排班)(停止跟踪)
    public static final int CLASSES_STATUS_OVER_TIME_NO_SCHEDULE= 6;

    //跨城拼车产品类型-单点
    public static final int PRODUCT_TYPE_SINGLE_POINT = 1;
    //跨城拼车产品类型-多点
    public static final int PRODUCT_TYPE_MULTI_POINT = 2;
    //跨城拼车产品类型-定点中转
    public static final int PRODUCT_TYPE_TRANSFER = 3;
}
