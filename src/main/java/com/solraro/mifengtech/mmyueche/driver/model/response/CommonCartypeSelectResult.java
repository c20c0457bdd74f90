/*
 * Car brand or series entry. It implements CarSelectDb.CarTableField through getId and
 * getParentId, and supplies a comparator that sorts entries by pinyin.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.solraro.mifengtech.mmyueche.driver.db.CarSelectDb;

import java.io.Serializable;
import java.util.Comparator;

public class CommonCartypeSelectResult implements Serializable, CarSelectDb.CarTableField {
    public String id;//id       string  id
    public String series;//series        string 系列名称
    public String brand;//brand       string  品牌名称
    public String pinyin;//pinyin        string  拼音

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentid;
    }

    public String parentid;//string id


    public static class PinyinComparator implements Comparator<CommonCartypeSelectResult> {
        @Override
        public int compare(CommonCartypeSelectResult o1, CommonCartypeSelectResult o2) {
            // Puts "@" first and "#" last, and otherwise orders by String.compareTo. For example,
            // "@" vs "b" gives -1, "#" vs "b" gives 1, and "a" vs "b" gives -1. A null pinyin on
            // either side throws NullPointerException.
            if (o1.pinyin.equals("@") || o2.pinyin.equals("#")) {
                return -1;
            } else if (o1.pinyin.equals("#") || o2.pinyin.equals("@")) {
                return 1;
            } else {
                return o1.pinyin.compareTo(o2.pinyin);
            }
        }
    }

}
