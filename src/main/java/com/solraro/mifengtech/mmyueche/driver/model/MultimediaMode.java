/*
 * Serializable media record: an int type, a local path and an oss path string.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

public class MultimediaMode implements Serializable {

    public int multimedia_type;
    public String multimedia_path;
    public String multimedia_oss_path;



}
