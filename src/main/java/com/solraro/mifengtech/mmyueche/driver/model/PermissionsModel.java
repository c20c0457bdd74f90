/*
 * Pairs an int number with a permissions string; both public and unset by default.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

public class PermissionsModel {

    public int number;
    public String permissions;


}
