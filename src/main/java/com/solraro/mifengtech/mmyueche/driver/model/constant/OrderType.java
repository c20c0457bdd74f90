/*
 * Order type codes; here ALL is -1, while the listening-mode ALL is 3.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface OrderType {
    int TIMELY = 1;
    int ARRANGE = 2;
    int ALL = -1;
}
