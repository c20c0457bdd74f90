/*
 * Holds a vehicle summary. Unlike VehicleInfoResult it is not Serializable, line_type may be null,
 * and images may be null rather than an empty array.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class VehicleResult {
    public Integer line_type;
    public String vehicle_id;
    public String vehicle_sn;
    public int passenger_seats;
    public String vehicle_color;
    public String brand_name;
    public String type_level;
    public String fuel_type;
    public int car_seniority;
    public String area_name;
    public String plate_num;
    public String report_time;
    public String[] images;
}
