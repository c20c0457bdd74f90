/*
 * Adds account_id to the fields inherited from AddWithdrwaAccountParam to target an existing
 * account.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

public class UpdateWithdrwaAccountParam extends AddWithdrwaAccountParam {
    public String account_id;

}
