/*
 * Pairs a tag key and value with a default line choice and a list of selectable line choices.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ReportingResult implements Serializable {

    public String tag_key;
    public String tag_value;
    public ReportingLineResult default_data;
    public List<ReportingLineResult> can_choose_data;
}
