/*
 * Holds a single agreement_url string, with no validation or methods.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class AgreementUrlResult {
    public String agreement_url;
}
