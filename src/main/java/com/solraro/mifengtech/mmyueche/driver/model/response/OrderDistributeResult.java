/*
 * Task and shift summary: ticket totals, sold and checked counts, adult, child and baby counts, a
 * seat layout and two site lists.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class OrderDistributeResult implements Serializable {
    public String task_name;
    public String classes_name;
    public int total_ticket_num;
    /**
     * 已售人数
     */
    public int sold_num;
    public int children_num;
    public int adult_num;
    public int uncheck_ticket_num;
    /**
     * 已检票人数
     */
    public int check_ticket_num;
    public int baby_num;
    /**
     * SeatInfoResult is Serializable, as Java serialization of this class needs for a non-null
     * seat_info.
     */
    public SeatInfoResult seat_info;
    public List<SiteResult> site_info;
    public List<SiteResult> site_list;
}
