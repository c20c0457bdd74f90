/*
 * Serializable vehicle description. Class, level, fuel type and colour each appear as a *_name and
 * *_key string pair, alongside brand, series, their ids and pinyin.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class CarBrandResult implements Serializable {
    public String brand_id;
    public String series_id;
    public String pinyin;
    public String dl_class_name;
    public String series;
    public String brand;
    public String dl_class_key;
    public String vehicle_level_name;
    public String fuel_type_name;
    public String vehicle_level_key;
    public String fuel_type_key;
    public String color_name;
    public String color_key;
}
