/*
 * Carries the result of a position update: a position string plus latitude and longitude as
 * doubles that default to 0.0.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 位置更新返回结果
 */
public class DriverPositionUpdateResult {
        public String position;

        /**
         * 纬度，浮点，32
         */
        public double latitude;

        /**
         * 经度，浮点，32
         */
        public double longitude;
}
