/*
 * Seat layout: matrix lists each seat's position and status, and rage holds an x and y pair.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 座位信息
 */
public class SeatInfoResult implements Serializable {
    public List<SeatInfoMatrixResult> matrix;
    public SeatInfoRageResult rage;
}
