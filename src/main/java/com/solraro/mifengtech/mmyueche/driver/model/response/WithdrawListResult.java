/*
 * Holds income and withdrawal totals with two lists, one of withdrawals and one of income orders.
 * Each item is a static nested class, so it can be created without an outer instance.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

public class WithdrawListResult {

    public String income_amount;
    public String withdraw_amount;
    public List<WithdrawDetail> withdraw_list;
    public List<IncomeDetail> order_list;

    public static class WithdrawDetail {
        public String view_name;
        public String withdraw_amount;
        public String withdraw_date;
        public Integer withdraw_status;
    }

    public static class IncomeDetail {
        public String acct_date;
        public String order_route_name;
        public String amount;
        public String order_sn;
    }
}
