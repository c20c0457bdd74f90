/*
 * Serializable flight details kept as strings: flight number, departure and arrival airports and
 * terminals, flight date and expected arrival time. No parsing happens here.
 */
package com.solraro.mifengtech.mmyueche.driver.model.bc;

import java.io.Serializable;

public class FlightInfoResult implements Serializable {

    public String flight_no;/**航班号**/
    public String flight_arrive_airport;/**抵达机场**/
    public String flight_leave_airport;/**出发名称**/
    public String flight_leave_building;/**出发航站楼**/
    public String flight_arrive_building;/**抵达航站楼**/
    public String flight_date;/**航班日期**/
    public String flight_arrive_datetime;/**预计抵达时间**/

}
