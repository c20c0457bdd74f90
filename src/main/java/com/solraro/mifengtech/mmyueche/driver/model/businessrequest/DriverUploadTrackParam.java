/*
 * Groups a batch of track points under one driver, shift, vehicle and business type for upload.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.List;

public class DriverUploadTrackParam extends BaseRequest.BusinessParamBean {
    public String driver_id;

    public String classes_id;

    public String vehicle_id;

    public int business_type;

    /**
     * Each TrackParam entry carries its own position, speed and time; the list stays null until a
     * caller assigns one.
     */
    public List<TrackParam> track_list;
}
