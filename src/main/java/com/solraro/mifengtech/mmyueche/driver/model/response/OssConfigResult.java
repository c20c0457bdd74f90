/*
 * Object storage connection settings: endpoint, bucket, region, provider, an access key pair, a
 * security token and an expiration.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class OssConfigResult implements Serializable {

    public String endpoint;
    public String access_key_id;
    public String access_key_secret;
    public String security_token;
    public String bucketName;
    public String provider;
    public String region;
    public String expiration;

}
