package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 系统im配置信息
 */
public class ImConfig implements Serializable {

    /**
     * app_key
     */
    public String app_key;
    /**
     * 地址
     */
    public String app_service_address;
    /**
     * 端口
     */
    public int app_service_port;
    /**
     * 组
     */
    public String skill_group;
    /**
     * web页面
     */
    public String web_url;
    /**
     * http地址
     */
    public String app_http_url;
}
