/*
 * Empty interface for order flags; it declares no constants.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface OrderFlag {
}
