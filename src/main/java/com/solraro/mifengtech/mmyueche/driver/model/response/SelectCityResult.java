/*
 * A selectable city with code, id, parent area, child count and three pinyin forms. Equality and
 * hashing use only id and code, so hash-based collections treat entries as duplicates whenever
 * those two fields match.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SelectCityResult implements Serializable {

    public int childCount;
    public String code;
    public String id;
    public String name;
    public String p_area_id;
    public String p_area_name;

    public String pinyin;
    public String pinyin_full;
    public String pinyin_short;

    /**
     * For each field, two nulls count as equal. Name, pinyin and parent fields are ignored, so a
     * renamed entry with the same id and code is still equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SelectCityResult)) {
            return false;
        } else {
            SelectCityResult result = (SelectCityResult) obj;

            if (this.id == null) {
                if (result.id != null) {
                    return false;
                }
            } else if (!this.id.equals(result.id)) {
                return false;
            }


            if (this.code == null) {
                if (result.code != null) {
                    return false;
                }
            } else if (!this.code.equals(result.code)) {
                return false;
            }

            return true;
        }
    }


    /**
     * Uses the same two fields as equals, so equal objects always hash alike. With both fields
     * null the result is 629 * 37 = 23273, and large values wrap under int arithmetic.
     */
    @Override
    public int hashCode() {
        int hashcode = 629;
        hashcode += this.id == null ? 0 : this.id.hashCode();
        hashcode *= 37;
        hashcode += this.code == null ? 0 : this.code.hashCode();
        return hashcode;
    }
}
