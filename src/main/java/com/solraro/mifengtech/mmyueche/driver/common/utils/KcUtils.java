/*
 * Builds the two-entry sex list for wheel pickers; each WheelSingleBean carries a display name and
 * an integer value in its obj field.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快车注册用数据
 */
public class KcUtils {

    /**
     * 性别：男 1，女 0
     */
    public static List<WheelSingleBean> getSexList() {
        // A new list is built on every call, so callers may change it freely.
        List<WheelSingleBean> list = new ArrayList<>();
        WheelSingleBean man = new WheelSingleBean();
        man.setName("男");
        man.setObj(1);
        list.add(man);
        WheelSingleBean woman = new WheelSingleBean();
        woman.setName("女");
        woman.setObj(0);
        list.add(woman);
        return list;
    }
}
