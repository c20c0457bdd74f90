/*
 * Shows the vehicles bound to the signed-in driver and lets them choose a default vehicle, invite
 * a co-driver, or unbind a driver or a vehicle. initLoad sets the title and calls
 * query_driver_vehicles, which clears both containers and rebuilds one row per returned vehicle.
 * Type 1 vehicles go into ll_driver_item_layout with their other drivers nested beneath them;
 * every other type goes into ll_flexible_item. Each row's controls open a dialog or call
 * unbind_driver_vehicle, changeDefaultVehicle or invite_auxiliary_driver, and each of these calls
 * query_driver_vehicles again on success so the rows match the server. Every request carries the
 * current user's sn from MmApplication's user manager.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverVehiclesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BindingPhoneDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmTwoDialog;

public class VehicleSelectedActivity extends DefaultActivity {
    /**
     * Holds the rows for vehicles whose type is 1. Each row nests its own list of other drivers.
     */
    @BindView(R.id.ll_driver_item_layout)
    LinearLayout ll_driver_item_layout;
    /**
     * Holds the rows for vehicles of any type other than 1.
     */
    @BindView(R.id.ll_flexible_item)
    LinearLayout ll_flexible_item;
    /**
     * At most one invite dialog is referenced at a time. It is replaced on each tap of an invite
     * button and dismissed after a successful invite.
     */
    private BindingPhoneDialog mBindingPhoneDialog;

    @Override
    public void initLoad() {
        showNavTitleDefault("运营车辆选择");
        query_driver_vehicles();
    }

    //解绑司机端车辆
    private void unbind_driver_vehicle(String driver_sn,String vehicle_sn) {
        // driver_sn chooses whose binding is removed. A co-driver row passes that co-driver's sn,
        // and a flexible-vehicle row passes the signed-in user's own sn. On success the toast is
        // posted through runOnUiThread and the list is then reloaded; on error the server's result
        // message is shown.
        new DriverServiceTask(this).unbind_driver_vehicle(MmApplication.getInstance().getUserManager().getSn(), driver_sn, vehicle_sn, new ProgressResponseCallback<BaseResponse<DriverVehiclesResult>>() {
            @Override
            public void onSuccess(final BaseResponse<DriverVehiclesResult> response, final int index) {
                runOnUiThread(()->{
                 showToast("解绑成功!");

                });
                query_driver_vehicles();//查询运营中车辆
            }

            @Override
            public void onError(final ResponseException e, final int index) {
                runOnUiThread(()->{
                    showToast(e.getResult_msg());

                });
            }
        });
    }

    //查询司机端绑定车辆
    private void query_driver_vehicles() {
        // The success callback rebuilds the whole list from scratch. No onError is overridden
        // here, so a failed query leaves the previous rows on screen.
        new DriverServiceTask(this).query_driver_vehicles(MmApplication.getInstance().getUserManager().getSn(), new ProgressResponseCallback<BaseResponse<DriverVehiclesResult>>() {
            @Override
            public void onSuccess(final BaseResponse<DriverVehiclesResult> response, final int index) {
                // Both containers are emptied first so that each reload replaces the rows instead
                // of appending a second copy of every vehicle.
                ll_driver_item_layout.removeAllViews();
                ll_flexible_item.removeAllViews();
                if (response!=null&&response.result!=null){
                    for (DriverVehiclesResult driverVehiclesResult : response.result) {
                        if (driverVehiclesResult.type==1){
                            // The layout is inflated with a null parent, so the root's layout
                            // parameters from the XML are dropped. Full width and wrap-content
                            // height are therefore set explicitly.
                            LinearLayout final_ll = (LinearLayout) LayoutInflater.from(VehicleSelectedActivity.this).inflate(R.layout.include_driver_main_layout, null);
                            final_ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                            ((LinearLayout)final_ll.findViewById(R.id.ll_invite)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A dialog left over from an earlier tap is dismissed before a
                                    // new one replaces the reference.
                                    if (mBindingPhoneDialog != null) {
                                        mBindingPhoneDialog.dismiss();
                                    }
                                    mBindingPhoneDialog = new BindingPhoneDialog(VehicleSelectedActivity.this);
                                    // ADJUST_RESIZE makes the dialog's window resize when the soft
                                    // keyboard opens for the phone entry.
                                    mBindingPhoneDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    mBindingPhoneDialog.setBindingPhoneDialogListener(new BindingPhoneDialog.BindingPhoneDialogListener() {
                                        @Override
                                        public void confirm(String phone) {
                                            // The enhanced-for variable is effectively final, so
                                            // each row's dialog invites to that row's own
                                            // vehicle_sn.
                                            invite_auxiliary_driver(phone,driverVehiclesResult.vehicle_sn);
                                        }
                                    });
                                    mBindingPhoneDialog.show();
                                }
                            });//邀请副驾
                            ((TextView)final_ll.findViewById(R.id.tv_platenumber)).setText(driverVehiclesResult.plate_number);
                            CheckBox cb_selected = (CheckBox) final_ll.findViewById(R.id.cb_selected);
                            // The default vehicle's box is checked and disabled, so it cannot be
                            // unchecked. A different default is chosen only by checking another
                            // row.
                            if (driverVehiclesResult.is_default==1){ //默认选择
                                cb_selected.setChecked(true);
                                cb_selected.setEnabled(false);
                            }else{
                                cb_selected.setChecked(false);
                                cb_selected.setEnabled(true);
                                // The listener is attached after setChecked(false), so building
                                // the row does not fire a change request.
                                cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // Unchecking sends nothing. Checking asks the server to
                                        // make this vehicle the default, and the reload then
                                        // redraws it as checked and disabled.
                                        if (isChecked) {
                                            changeDefaultVehicle(driverVehiclesResult.vehicle_sn); //设为默认车辆
                                        }
                                    }
                                });
                            }
                            ll_driver_item_layout.addView(final_ll);
                            TextView tv_binding_lable = (TextView) final_ll.findViewById(R.id.tv_binding_lable);
                            final LinearLayout ll_personnel_item = (LinearLayout) final_ll.findViewById(R.id.ll_personnel_item);
                            // The bound-drivers label and list appear only when the vehicle has at
                            // least one other driver. A null or empty list hides both.
                            if (driverVehiclesResult.other_drivers!=null&&driverVehiclesResult.other_drivers.size()>0) {
                                tv_binding_lable.setVisibility(View.VISIBLE);
                                // Clears any child views the inflated template already holds
                                // before the co-driver rows are added.
                                ll_personnel_item.removeAllViews();
                                for (final DriverVehiclesResult result : driverVehiclesResult.other_drivers) {
                                    LinearLayout include_ll = (LinearLayout) LayoutInflater.from(VehicleSelectedActivity.this).inflate(R.layout.include_driver_personnel_selected, null);
                                    TextView tv_status_str = (TextView) include_ll.findViewById(R.id.tv_status_str);
                                    // Only statuses 1 and 2 show a label, each with its own text.
                                    // Any other value, including 0, hides the label.
                                    if (result.driving_status==1) { //出车
                                        tv_status_str.setText("已出车");
                                        tv_status_str.setVisibility(View.VISIBLE);
                                    }else if (result.driving_status==2) { //2行程中
                                        tv_status_str.setText("行程中");
                                        tv_status_str.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_status_str.setVisibility(View.GONE);
                                    }
                                    ((TextView)include_ll.findViewById(R.id.tv_name)).setText(result.driver_name);
                                    ((TextView)include_ll.findViewById(R.id.tv_phone)).setText(result.driver_phone);
                                    TextView tv_untie = (TextView) include_ll.findViewById(R.id.tv_untie);
                                    // The unbind button appears only when can_unbind equals 1. Any
                                    // other value hides it and attaches no handler.
                                    if (result.can_unbind==1) {
                                        tv_untie.setVisibility(View.VISIBLE);
                                        tv_untie.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                KcConfirmTwoDialog cardDialog = new KcConfirmTwoDialog(VehicleSelectedActivity.this);
                                                cardDialog.setMsg("是否解绑该驾驶员？", "", "确定", "取消");
                                                cardDialog.setAction(new KcConfirmTwoDialog.CancelAccountDialogAction() {
                                                    @Override
                                                    public void btnConfirm() {
                                                        // Removes the co-driver in this row
                                                        // (result.driver_sn) from the enclosing row's
                                                        // vehicle.
                                                        unbind_driver_vehicle(result.driver_sn,driverVehiclesResult.vehicle_sn);
                                                    }

                                                    @Override
                                                    public void btnCancel() {

                                                    }
                                                });
                                                cardDialog.show();
                                            }
                                        });//是否可解绑
                                    }else{
                                        tv_untie.setVisibility(View.GONE);
                                    }
                                    ll_personnel_item.addView(include_ll);
                                }
                                ll_personnel_item.setVisibility(View.VISIBLE);
                            }else{
                                tv_binding_lable.setVisibility(View.GONE);
                                ll_personnel_item.setVisibility(View.GONE);
                            }
                            // Visibility is set for each type 1 row. If the response has no type 1
                            // vehicle, this container keeps whatever visibility it already had.
                            ll_driver_item_layout.setVisibility(View.VISIBLE);
                        }else{
                            LinearLayout include_ll = (LinearLayout) LayoutInflater.from(VehicleSelectedActivity.this).inflate(R.layout.include_driver_vehicle_selected, null);
                            ((TextView)include_ll.findViewById(R.id.tv_platenumber)).setText(driverVehiclesResult.plate_number); //车牌号
                            TextView tv_untie = (TextView) include_ll.findViewById(R.id.tv_untie);
                            if (driverVehiclesResult.can_unbind==1) {
                                tv_untie.setVisibility(View.VISIBLE);
                                tv_untie.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        KcConfirmTwoDialog cardDialog = new KcConfirmTwoDialog(VehicleSelectedActivity.this);
                                        cardDialog.setMsg("是否解绑该车辆吗？", "", "确定", "取消");
                                        cardDialog.setAction(new KcConfirmTwoDialog.CancelAccountDialogAction() {
                                            @Override
                                            public void btnConfirm() {
                                                // Passes the signed-in user's sn as driver_sn, so
                                                // this removes the current driver's own binding to
                                                // the vehicle.
                                                unbind_driver_vehicle(getUserManager().getSn(),driverVehiclesResult.vehicle_sn);
                                            }

                                            @Override
                                            public void btnCancel() {

                                            }
                                        });
                                        cardDialog.show();
                                    }
                                });//是否可解绑
                            }else{
                                tv_untie.setVisibility(View.GONE);
                            }
                            CheckBox cb_selected = (CheckBox) include_ll.findViewById(R.id.cb_selected);
                            final boolean is_default = driverVehiclesResult.is_default==1;
                            if (is_default){ //默认选择
                                cb_selected.setChecked(true);
                                cb_selected.setEnabled(false);
                            }else{
                                cb_selected.setChecked(false);
                                cb_selected.setEnabled(true);
                            }
                            // The size check counts every vehicle in the response, of both types.
                            // With one vehicle in total, that flexible row is checked and locked
                            // even when is_default is 0. With one type 1 and one flexible vehicle,
                            // size is 2, so the listener is attached; on a default row it still
                            // never fires because the box is disabled.
                            if (response.result.size()==1){ //只有一辆车时,该车默认选择。
                                cb_selected.setChecked(true);
                                cb_selected.setEnabled(false);
                            }else{
                                // As with type 1 rows, the listener is attached after the initial
                                // check state, so drawing the row sends no request.
                                cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            changeDefaultVehicle(driverVehiclesResult.vehicle_sn); //可灵活调度车辆默认选择
                                        }
                                    }
                                });
                            }
                            ll_flexible_item.addView(include_ll);
                            // Set once per flexible row. When a response has no such vehicles, the
                            // container stays empty and keeps its earlier visibility.
                            ll_flexible_item.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // A null response or null result leaves both containers empty and hides only
                    // the flexible one.
                    ll_flexible_item.setVisibility(View.GONE);
                }
            }
        });
    }

    private void changeDefaultVehicle(String change_vehicle_sn) { //调整车辆
        // Sends the user's sn and the chosen vehicle's sn; the response body is not read. On error
        // only the message is shown and no reload runs, so the box the user just checked stays
        // checked and enabled.
        new KcActivityTask(this).changeDefaultVehicle(
                MmApplication.getInstance().getUserManager().getSn(),
                change_vehicle_sn,
                new ProgressResponseCallback<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onSuccess(final BaseResponse<JourneyListResult> response, final int index) {
                        runOnUiThread(()->{
                            showToast("切换成功!");
                        });
                        query_driver_vehicles();
                    }

                    @Override
                    public void onError(final ResponseException e, final int index) {
                        runOnUiThread(()->{
                            showToast(e.getResult_msg());
                        });
                    }
                });
    }

    //邀请
    private void invite_auxiliary_driver(String phone,String vehicle_sn) {
        // The phone number comes from the dialog's confirm callback. On success the dialog is
        // dismissed, a toast is shown and the list is reloaded. On error only the message is shown
        // and the dialog remains open.
        new DriverServiceTask(this).invite_auxiliary_driver(MmApplication.getInstance().getUserManager().getSn(), phone, vehicle_sn, new ProgressResponseCallback<BaseResponse<DriverVehiclesResult>>() {
            @Override
            public void onSuccess(final BaseResponse<DriverVehiclesResult> response, final int index) {
                if (mBindingPhoneDialog!=null){
                    mBindingPhoneDialog.dismiss();
                }
                runOnUiThread(()->{
                    showToast("邀请成功");
                });
                query_driver_vehicles();
            }

            @Override
            public void onError(final ResponseException e, final int index) {
                runOnUiThread(()->{
                    showToast(e.getResult_msg());

                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain both ll_driver_item_layout and ll_flexible_item, or binding
        // throws.
        return R.layout.activity_driver_vehicle_selected;
    }
}
