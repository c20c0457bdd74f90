/*
 * Describes one electronic fence by scope id, coordinate string and flag.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 电子围栏，查询实体类
 */
public class FenceResult {
        public String scope_id;
        public String long_lati_tude;
        public Integer flag;
}
