/*
 * Holder for line and sub-line selection. lines and lineSubs are lists of this same class, so one
 * instance can hold top-level lines, each with its own sub-lines, plus vehicle, class and
 * send-time strings. It is not Serializable.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

public class AddTaskLinesResult {
    public String line_name;
    public List<AddTaskLinesResult> lines;
    public List<AddTaskLinesResult> lineSubs;
    public String line_id;
    public String line_sub_id;
    public String line_sub_name;
    public int line_sub_classes_type;
    public int is_default;
    public String driver_id;
    public String plate_num;
    public String classes_id;
    public String send_date;
    public String send_time;
    public String classes_times;
    public String vehicle_id;
    public int sell_status;
}
