/*
 * One driver-side configuration entry, as a system_key and value pair.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 司机端系统配置实体类
 */
public class GetSystemConfigResult {
        public String system_key;
        public String value;
}
