/*
 * Three-level tree of day, hour and minute nodes, each pairing an int with a label string. The
 * child lists start empty and callers fill them. toString on every level returns only the label,
 * so turning any node into a string yields its display text.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.util.ArrayList;
import java.util.List;

public class DayBean {
    public int day;
    public String dayStr;
    public List<HourBean> hourBeanList = new ArrayList<>();

    public DayBean(int day, String dayStr) {
        this.day = day;
        this.dayStr = dayStr;
    }

    @Override
    public String toString() {
        return dayStr;
    }

    /**
     * Its minute list starts empty, so callers add MinuteBean entries after construction.
     */
    public static class HourBean {
        public int hour;
        public String hourStr;
        public List<MinuteBean> minuteBeanList = new ArrayList<>();

        public HourBean(int hour, String hourStr) {
            this.hour = hour;
            this.hourStr = hourStr;
        }

        @Override
        public String toString() {
            return hourStr;
        }
    }

    public static class MinuteBean {
        public int minute;
        public String minuteStr;

        public MinuteBean(int minute, String minuteStr) {
            this.minute = minute;
            this.minuteStr = minuteStr;
        }

        @Override
        public String toString() {
            return minuteStr;
        }
    }
}
