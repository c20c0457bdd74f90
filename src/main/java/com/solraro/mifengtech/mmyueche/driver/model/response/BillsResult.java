/*
 * Serializable bill summary whose order rows are held in order_list as BillsOrderResult. Amounts
 * and times are strings, while pay_status, pay_type and order_num are ints that read 0 when unset.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class BillsResult implements Serializable {
    public int pay_status; //1:代表已提现 2：代表正在提现
    public String bill_sn;
    public String service_amount;
    public int order_num;
    public String detail;
    public String driver_name;
    public int pay_type;
    public String pay_datetime;
    public List<BillsOrderResult> order_list;
    public String trade_code;
}
