/*
 * Order-listening modes; 3 covers both immediate orders (1) and reservation orders (2).
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface ListenOrderPattern {

    int TIMELY = 1;//即时单
    int ARRANGE = 2;//预约单
    int ALL = 3;//即时单和预约单
}
