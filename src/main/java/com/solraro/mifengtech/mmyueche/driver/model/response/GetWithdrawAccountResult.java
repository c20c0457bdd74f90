/*
 * Describes a saved withdrawal account: bank, holder, card number and reserve phone. It is
 * Serializable, so it can be passed whole.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class GetWithdrawAccountResult implements Serializable {
    public String id;
    public String bank_id;
    public String bank_name;
    public String account_holder;
    public String card_number;
    public String reserve_phone;
}
