package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Ids are strings. In the sample above, an id of 0 pairs with the name 不限.
 */
public class ReportingLineResult implements Serializable {

    /**
     * start_area_id : 0
     * end_area_name : 不限
     * vehicle_sn :
     * line_name : 不限
     * end_area_id : 0
     * start_area_name : 不限
     * vehicle_id : 0
     * line_sn :
     * line_id : 0
     */

    /**
     * 当前调度所在的省级id
     * 或者起点id
     */
    public String area_id;
    /**
     * 当前调度所在的省级名称
     * 或者起点名称
     */
    public String area_name;

    /**
     * 起点id
     */
    public String start_area_id;
    public String end_area_name;
    public String vehicle_sn;
    public String line_name;
    public String end_area_id;
    /**
     * 起点
     */
    public String start_area_name;
    public String vehicle_id;
    public String line_sn;
    public String line_id;

    /**
     * 车牌号
     */
    public String plate_num;

    /**
     * Nested lines of the same type, so results can form a tree. Any level may be null.
     */
    public List<ReportingLineResult> lines;
}
