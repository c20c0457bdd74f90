/*
 * One seat cell: its number, x and y position, extra price text, a type code and a sale status.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SeatInfoMatrixResult implements Serializable {

    public String no;
    public int x;
    public int y;
    public String add_price;
    public int type;
    /**
     * 0：可售，1：过期，
     * 2：停售，11：锁员
     */
    public int sell_status;
}
