/*
 * Holds one pickup point for an order on a shift: which shift, driver and order it belongs to, its
 * coordinates and address, how many passengers board there, a contact phone and a sort position.
 * It is a plain data holder. The ten-argument constructor fills every field in declaration order.
 * The empty constructor leaves the defaults: null for the strings and the id, and 0 for the
 * numbers. The getters and setters pass values through with no checks.
 */
package com.solraro.mifengtech.mmyueche.driver.greendao.entity;

/**
 * 接送地点
 */
public class SitePickupEntity {

    /**
     * Public and also reachable through getId and setId, so callers may read or write it either
     * way; as a Long it can stay null until it is assigned.
     */
    public Long id;
    private String classes_id; //班次 id
    private String driverId;  //司机id
    private String order_id;  //订单id
    private double site_longitude;//: ‘120、05’， 经度
    private double site_latitude;//: ‘12.3’， 纬度
    private String site_address; //地址
    private int num;//: 1， 上车乘客人数
    private String phone;// 联系人
    private int sort;// '1' // 排序

    /**
     * Arguments follow field order, and longitude comes before latitude, so passing the two
     * doubles the other way round still compiles but stores a different point.
     */
    public SitePickupEntity(Long id, String classes_id, String driverId, String order_id, double site_longitude,
                            double site_latitude, String site_address, int num, String phone, int sort) {
        this.id = id;
        this.classes_id = classes_id;
        this.driverId = driverId;
        this.order_id = order_id;
        this.site_longitude = site_longitude;
        this.site_latitude = site_latitude;
        this.site_address = site_address;
        this.num = num;
        this.phone = phone;
        this.sort = sort;
    }

    public SitePickupEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(String classes_id) {
        this.classes_id = classes_id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getSite_longitude() {
        return site_longitude;
    }

    public void setSite_longitude(double site_longitude) {
        this.site_longitude = site_longitude;
    }

    public double getSite_latitude() {
        return site_latitude;
    }

    public void setSite_latitude(double site_latitude) {
        this.site_latitude = site_latitude;
    }

    public String getSite_address() {
        return site_address;
    }

    public void setSite_address(String site_address) {
        this.site_address = site_address;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Nothing in this class orders entries by this value; it is only stored and returned.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
