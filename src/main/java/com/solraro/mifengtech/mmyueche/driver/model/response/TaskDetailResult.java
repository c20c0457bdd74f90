/*
 * Holds the detail of one route task: times, trajectory, tags and whether it may be finished. The
 * current stop, the next stop and the full list of stops are SiteResult objects.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class TaskDetailResult implements Serializable{

    public String vehicle_id;
    public String arrive_area_name;
    public String start_area_name;
    public String send_date;
    public String arrive_time;
    public String send_site_name;
    public String arrive_site_name;
    public String send_time;
    public int status;
    public int total_num;
    public String trajectory;
    public String task_id;
    public List<Tags> tags;

    public SiteResult current_site_info;
    public SiteResult next_site_info;
    public String can_finish_datetime;
    public int can_finish;
    public List<SiteResult> site_list;

    /**
     * Tags is an inner class, not a static one, so each instance is tied to an outer
     * TaskDetailResult, and serializing a tag also serializes that outer object.
     */
    public class Tags implements Serializable{
        public String tag_name;
    }


}
