/*
 * Serializable pair of a display name and an arbitrary payload object, both null until set. Java
 * serialization fails unless the payload is itself serializable.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

/**
 * 单列滚轮选项：显示名称 + 对应数据
 */
public class WheelSingleBean implements Serializable {

    private String name;
    private Object obj;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
