/*
 * Lets a new driver choose a registration type. On load it asks the server for the offered types.
 * For each register_type from 1 to 4, it shows the matching row and stores that type's materials
 * URL as the row's tag. Tapping a row passes the phone from the incoming intent, the row's type
 * number and the stored URL to AptitudesExplainActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.List;

/**
 * 司机类型选择
 */

public class DriverTypeActivity extends DefaultActivity {

    /**
     * Rows map to register_type values: ll_no_car is 1, ll_car 2, ll_taxi 3 and ll_taxi_nocar 4.
     */
    @BindView(R.id.ll_no_car)
    LinearLayout ll_no_car;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    @BindView(R.id.ll_taxi)
    LinearLayout ll_taxi;
    @BindView(R.id.ll_taxi_nocar)
    LinearLayout ll_taxi_nocar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_type;
    }

    @Override
    public void initLoad() {
        driver_join_in_type();
    }

    @OnClick({R.id.ll_no_car, R.id.ll_car,R.id.ll_taxi,R.id.ll_taxi_nocar})
    public void onClick(View view) {
        // Built before the switch so every branch shares the phone extra.
        Intent intent = new Intent(this, AptitudesExplainActivity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        switch (view.getId()) {
            case R.id.ll_no_car:
                // Each branch starts the next screen only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    intent.putExtra("register_type", 1);
                    // The tag holds the URL stored by driver_join_in_type, so a row is meant to be
                    // tapped after the response has made it visible.
                    intent.putExtra("register_materials_url", ll_no_car.getTag().toString());
                    startActivityWithAnim(intent, false);
                }
                break;
            case R.id.ll_car:
                if (Utils.isFastClick()) {
                    intent.putExtra("register_type", 2);
                    intent.putExtra("register_materials_url", ll_car.getTag().toString());
                    startActivityWithAnim(intent, false);
                }
                break;
            case R.id.ll_taxi:
                if (Utils.isFastClick()) {
                    intent.putExtra("register_type", 3);
                    intent.putExtra("register_materials_url", ll_taxi.getTag().toString());
                    startActivityWithAnim(intent, false);
                }
                break;
            case R.id.ll_taxi_nocar:
                if (Utils.isFastClick()) {
                    intent.putExtra("register_type", 4);
                    intent.putExtra("register_materials_url", ll_taxi_nocar.getTag().toString());
                    startActivityWithAnim(intent, false);
                }
                break;
        }
    }

    /**
     * 司机入驻 APP 呈现入驻类型说明等
     */
    public void driver_join_in_type() {
        // The request takes no parameters; the rows are updated in the success callback.
        new KcActivityTask(this).driver_join_in_type(new SimpleDefaultCallBack<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ActivityResult> response, int requestCode) {

                List<ActivityResult> result = response.result;
                // A null or empty list changes no row.
                if (result != null && result.size() > 0) {
                    for (ActivityResult activityType : result) {
                        // For example, an entry with register_type 3 and URL u shows ll_taxi and
                        // tags it with u; tapping the row then sends type 3 and u.
                        if (activityType.register_type == 1) {
                            ll_no_car.setVisibility(View.VISIBLE);
                            ll_no_car.setTag(activityType.register_materials_url);
                        } else if (activityType.register_type == 2) {
                            ll_car.setVisibility(View.VISIBLE);
                            ll_car.setTag(activityType.register_materials_url);
                        }else if (activityType.register_type == 3) {
                            ll_taxi.setVisibility(View.VISIBLE);
                            ll_taxi.setTag(activityType.register_materials_url);
                        }else if (activityType.register_type == 4) {
                            ll_taxi_nocar.setVisibility(View.VISIBLE);
                            ll_taxi_nocar.setTag(activityType.register_materials_url);
                        }
                    }
                }
            }
        });
    }


}
