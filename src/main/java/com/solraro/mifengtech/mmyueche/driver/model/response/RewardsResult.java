/*
 * One reward entry: amount as a double, condition text and an integer finish flag.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class RewardsResult implements Serializable {

    public double rewards;
    public String condition;
    public int is_finish;

}
