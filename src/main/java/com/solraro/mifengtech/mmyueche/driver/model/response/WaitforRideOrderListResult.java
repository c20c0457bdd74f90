/*
 * Holds a line type and two OrderResult lists, orders and navigations.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class WaitforRideOrderListResult implements Serializable {

    public int line_type;
    public List<OrderResult> orders;
    public List<OrderResult> navigations;
}
