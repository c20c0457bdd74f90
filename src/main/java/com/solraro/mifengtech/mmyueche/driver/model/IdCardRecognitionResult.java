/*
 * Holds name, gender, ID number and birth date as plain strings, all null until filled.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

public class IdCardRecognitionResult {

    /**
     * 身份证正面
     */
    public String name;
    public String gender;
    public String idNumber;
    public String birthDate;
}
