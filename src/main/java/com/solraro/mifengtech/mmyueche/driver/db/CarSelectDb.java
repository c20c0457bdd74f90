package com.solraro.mifengtech.mmyueche.driver.db;

/**
 * 车型选择表
 */
public class CarSelectDb {

    /**
     * 车型表的数据项
     */
    public interface CarTableField {
    }
}
