/*
 * Generic single-method contract for objects that produce a T.
 */
package com.solraro.mifengtech.mmyueche.driver.map.utils;

public interface IBuilder<T> {
    T build();
}
