/*
 * Connects the vehicle wheel dialog to the activity. When a row is picked, its attached object is
 * cast to VehicleInfoResult and its vehicle_sn is passed to changeDefaultVehicle. Any exception,
 * such as a failed cast or a null result, is printed and otherwise ignored, so a bad pick leaves
 * the default vehicle unchanged.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.WheelViewSingleDialog;

class VehicleWheelSelectListener implements WheelViewSingleDialog.OnWheelViewSelectListener {

    DriverInformationActivity activity;

    VehicleWheelSelectListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelViewSelect(WheelSingleBean wheelSingleBean) {
        try {
            VehicleInfoResult vehicleInfoResult = (VehicleInfoResult) wheelSingleBean.getObj();
            activity.changeDefaultVehicle(vehicleInfoResult.vehicle_sn);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
