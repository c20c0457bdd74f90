package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 航班信息
 */
public class FlightResult implements Serializable {
    /**
     * 航班日期
     */
    public String flight_date;
    /**
     * 航班号
     */
    public String flight_no;
    /**
     * 出发机场
     */
    public String flight_leave_airport;
    /**
     * 到达机场
     */
    public String flight_arrive_airport;
    /**
     * 离开楼
     */
    public String flight_leave_building;
    /**
     * 到达楼
     */
    public String flight_arrive_building;
    /**
     * 到达时间
     */
    public String flight_arrive_datetime;
}
