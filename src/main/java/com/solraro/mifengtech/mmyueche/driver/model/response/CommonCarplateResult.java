/*
 * Holds one plate string, with no methods.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CommonCarplateResult {

    public String plate;//  string 车牌号

}
