/*
 * Holds a single x and y integer pair.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SeatInfoRageResult implements Serializable {

    public int x;
    public int y;
}
