/*
 * Vehicle details: series, brand, plate number and colour, area, affiliation, business type and a
 * numeric register date.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 汽车信息
 */
public class MyCarResult {

    public String series;
    public int business_type;
    public String area;
    public long register_date;
    public String plate_number;
    public String affiliation;
    public String brand;
    public String plate_color;

}
