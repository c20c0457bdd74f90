/*
 * Serializable pair of a display name and an int value, set by the only constructor but left
 * public and mutable.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

public class AccidentTypeModel implements Serializable {

    public String name;
    public int value;

    public AccidentTypeModel(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
