/*
 * A serializable goods description with a type key and a display value, weight, volume, two image
 * paths and a remark, all kept as strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.cjss;

import java.io.Serializable;

public class GoodsInfoModel implements Serializable{

    public String goods_type_key;
    public String goods_type_value;
    public String weight;
    public String volume;
    public String goods_img_path;
    public String collection_img_path;
    public String remark;
}
