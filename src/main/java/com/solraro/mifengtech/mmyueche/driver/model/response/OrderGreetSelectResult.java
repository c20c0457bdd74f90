/*
 * Details for the pickup stage of an order: call, start and end places with double coordinates,
 * call and reservation times, the contact phone, the toll amount, and status and display flags.
 * The nested OrderStatus interface numbers the stages 1 to 5, from accepted to complete.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderGreetSelectResult {
    public String call_place;
    public double call_longitude;
    public double call_latitude;
    public String start_place;
    public int b_type;
    public String call_time;
    public String reserver_time;
    public double start_longitude;
    /**
     * The reservation times and residue time are strings, so any countdown must parse them first.
     */
    public String reserver_residue_time;
    public int cancel_status;
    public int car_type;
    public double end_longitude;
    public String end_place;
    public double start_latitude;
    public int pay_status;
    public int type;
    public int reserver_status;
    public String contact_phone;
    public String use_time;
    public double road_brige_amount;
    public double end_latitude;
    //1 为已报备状态 0 为未报备
    public int is_send_affirm;

    /**
     * Stage code. The nested OrderStatus constants define the values 1 through 5 in the order the
     * stages are listed.
     */
    public int order_status;

    /**
     * 起点限城市
     */
    public String start_place_city;

    /**
     * 终点限城市
     */
    public String end_place_city;

    /**
     *  是否显示"已到达"按钮 1显示 0 不显示
     */
    public int bt_view;

    /**
     * 用车人
     */
    public String use_man;

    /**
     * 状态
     */
    public interface OrderStatus {
        /**
         * 已接单
         */
        int ALREADY_ORDER_RECEIVE = 1;

        /**
         * 待接乘客
         */
        int WAIT_MEET_PERSION = 2;

        /**
         * 已到达
         */
        int ALREADY_ARRIVE = 3;

        /**
         * 行程中
         */
        int TRAVELING = 4;

        /**
         * 完成
         */
        int COMPLETE = 5;
    }
}
