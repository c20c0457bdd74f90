/*
 * Holds a total and a list of Liquidity entries, each with a title, an amount and a date.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

/**
 * 流动资金实体类
 */
public class GetLiquidityInfoResult {

    public static class Liquidity {
        public String title;
        public double money;
        public String date;
    }


    public String total;
    public List<Liquidity> liquidity;
}
