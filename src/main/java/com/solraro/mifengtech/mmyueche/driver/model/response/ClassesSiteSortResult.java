/*
 * Serializable list of stops, each with its sort position, coordinates as doubles, phone and head
 * count. SiteSort is a static nested class, so it can be built and serialised without an enclosing
 * result.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ClassesSiteSortResult implements Serializable {

    public Integer affirm_status;

    public List<SiteSort> order_list;

    public static class SiteSort implements Serializable {
        public String order_id;
        public String head_img;
        public double site_longitude;
        public double site_latitude;
        public String phone;
        public int num;
        public String site_address;
        public int sort;
    }

}
