/*
 * Groups one vehicle's id and plate with its list of ClassesResult entries.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

public class ClassesListResult {
    public String vehicle_id;
    public String plate_num;
    public List<ClassesResult> classes_list;
}
