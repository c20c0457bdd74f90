/*
 * Year and month nodes that sit above DayBean in a date tree; toString returns the label. Neither
 * list is initialised, so each stays null until assigned.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.util.List;

public class YearBean {

    public List<MonthBean> monthBeanList;
    public int year;
    public String yearStr;

    @Override
    public String toString() {
        return yearStr;
    }

    public static class MonthBean {
        public int month;
        public String monthStr;
        public List<DayBean> dayBeenList;

        @Override
        public String toString() {
            return monthStr;
        }

    }

}
