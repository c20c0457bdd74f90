/*
 * Shows a read-only summary of one vehicle, taken from the VehicleResult given to the constructor,
 * and closes when its close button is tapped. initLoad copies the vehicle's fields into the bound
 * text views. It then uses car_seniority to choose the type label and which optional rows are
 * visible.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class CarInformationDialogIc extends DefaultDialog {

    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_area_name)
    TextView tv_area_name;
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;
    @BindView(R.id.tv_passenger_seats)
    TextView tv_passenger_seats;
    @BindView(R.id.tv_vehicle_color)
    TextView tv_vehicle_color;
    @BindView(R.id.tv_fuel_type)
    TextView tv_fuel_type;
    @BindView(R.id.ll_fuel)
    LinearLayout ll_fuel;
    @BindView(R.id.ll_color)
    LinearLayout ll_color;
    @BindView(R.id.ll_passenger_seats)
    LinearLayout ll_passenger_seats;
    @BindView(R.id.tv_line_type_lable)
    TextView tv_line_type_lable;


    /**
     * Must not be null, because initLoad reads it without a check.
     */
    private VehicleResult vehicleResult;

    public CarInformationDialogIc(Context context, VehicleResult vehicleResult) {
        super(context);
        this.vehicleResult = vehicleResult;
    }

    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        if (view.getId() == R.id.ib_close) {
            dismiss();
        }
    }

    @Override
    protected void initView() {
        super.initView();


    }

    @Override
    protected void initLoad() {
        // trimStr turns null strings into empty text. passenger_seats becomes text by
        // concatenation with an empty string.
        super.initLoad();

        tv_plate_num.setText(trimStr(vehicleResult.plate_num));
        tv_brand_name.setText(trimStr(vehicleResult.brand_name));
        tv_area_name.setText(trimStr(vehicleResult.area_name));
        tv_passenger_seats.setText(trimStr(vehicleResult.passenger_seats + ""));
        tv_fuel_type.setText(trimStr(vehicleResult.fuel_type));
        tv_vehicle_color.setText(trimStr(vehicleResult.vehicle_color));

        // Value 1 sets the qualification label to ride-hailing and makes the color and fuel rows
        // visible. Values 2 and 3 set a scheduling label with line or other type and leave row
        // visibility as the layout defines it. Any other value changes neither label.
        if (vehicleResult.car_seniority == 1) {//网约
            tv_line_type_lable.setText("车辆资质：");
            tv_line_type.setText("网约");
            ll_color.setVisibility(View.VISIBLE);
            ll_fuel.setVisibility(View.VISIBLE);
        } else if (vehicleResult.car_seniority == 2) {//班线
            tv_line_type_lable.setText("排班类型：");
            tv_line_type.setText("班线");
        } else if (vehicleResult.car_seniority == 3) {//其他
            tv_line_type_lable.setText("排班类型：");
            tv_line_type.setText("其他");
        }


    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
    }

    /**
     * Maps null to an empty string so setText never gets null. Any other string passes through
     * unchanged, with no whitespace trimming.
     */
    private String trimStr(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_car_information_ic;
    }
}
