/*
 * Shows the driver's emergency screen: a list of contacts grouped by organisation, an optional
 * platform customer service number, an accident report entry and a one-tap notification. initLoad
 * sets up the list over mDatas and the service phone row from the system configuration, then
 * starts driverEmergencyEnter, whose callback refills mDatas in place and tells the adapter to
 * redraw. Tapping a call button in the list or the service phone icon goes through
 * startPhoneActivity with the chosen number. The notification request runs only after the driver
 * confirms a dialog, and its success closes the screen. Both requests send the user's sn and the
 * value from getBusinessType.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ContactInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SystemConfig;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.ContactGroupAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.EmergencyCenterAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.SmsPushConfirmDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.reporting.AccidentReportingActivity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyCenterActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_service_phone)
    LinearLayout ll_service_phone;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_center_name)
    TextView tv_center_name;


    /**
     * Backing list handed to the adapter at construction; the request callback clears and refills
     * this same list and then calls notifyDataSetChanged, rather than giving the adapter a new
     * list.
     */
    private List<ContactInfoResult> mDatas = new ArrayList<>();
    private ContactGroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_center;
    }

    @Override
    public void initLoad() {
        setFullscreen();
        showNavTitleDefault("应急中心");
        adapter = new ContactGroupAdapter(mDatas);
        adapter.setEmergencyCenterAdapterListener(new EmergencyCenterAdapter.EmergencyCenterAdapterListener() {
            @Override
            public void onCallClick(ContactInfoResult contactInfoResult) {
                startPhoneActivity(contactInfoResult.phone_num);
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        SystemConfig systemConfig = SystemConfigManager.getInstance().getSystemConfig();
        // The service phone row is shown only when a configuration exists and has a customer
        // service number; otherwise it is hidden entirely.
        if (systemConfig != null && systemConfig.customer_service_phone != null) {
            tv_phone_number.setText(systemConfig.customer_service_phone);
            tv_center_name.setText(systemConfig.platform_name + "客服");
            ll_service_phone.setVisibility(View.VISIBLE);
        } else {
            ll_service_phone.setVisibility(View.GONE);
        }
        driverEmergencyEnter();
    }

    @OnClick({R.id.iv_back, R.id.iv_pt_service_phone, R.id.ll_accident_reporting, R.id.ll_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_pt_service_phone:
                // Reads the configuration again at click time and does nothing if the number is
                // missing.
                SystemConfig systemConfig = SystemConfigManager.getInstance().getSystemConfig();
                if (systemConfig != null && systemConfig.customer_service_phone != null) {
                    startPhoneActivity(systemConfig.customer_service_phone);
                }
                break;
            case R.id.ll_accident_reporting:
                toActivity(AccidentReportingActivity.class);
                break;
            case R.id.ll_notification:
                // The notification is sent only from the dialog's right button; the left button
                // does nothing in this screen.
                SmsPushConfirmDialog dialog = new SmsPushConfirmDialog(getActivity());
                dialog.setOnMessageConfirmListener(new SmsPushConfirmDialog.OnMessageConfirmListener() {
                    @Override
                    public void onRightClick() {
                        oneClickNotification();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /*
     * 调度中心
     * 车属公司
     * 车管单位
     * */
    public void driverEmergencyEnter() {
        new CommonServiceTask(this).driverEmergencyEnter(getUserManager().getSn(), getBusinessType(), new SimpleDefaultCallBack<BaseResponse<ContactInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ContactInfoResult> response, int requestId) {
                // Clearing first keeps a repeated load from duplicating entries, and a null or
                // empty result leaves the list empty.
                mDatas.clear();
                if (response.result != null && response.result.size() > 0) {
                    // Flattens each returned entity into one list: for every non-empty group a
                    // header entry with type 1 and the group's name is added, followed by that
                    // group's contacts. Example: an entity with two operating_company contacts, no
                    // vehicle_company contacts and one manage_vehicle_company contact yields five
                    // rows: header, two contacts, header, one contact.
                    for (ContactInfoResult entity : response.result) {
                        if (entity.operating_company != null && entity.operating_company.size() > 0) {
                            ContactInfoResult groupEntity = new ContactInfoResult();
                            groupEntity.name = "调度中心";
                            groupEntity.type = 1;
                            mDatas.add(groupEntity);
                            mDatas.addAll(entity.operating_company);
                        }
                        if (entity.vehicle_company != null && entity.vehicle_company.size() > 0) {
                            ContactInfoResult groupEntity = new ContactInfoResult();
                            groupEntity.name = "车属公司";
                            groupEntity.type = 1;
                            mDatas.add(groupEntity);
                            mDatas.addAll(entity.vehicle_company);
                        }
                        if (entity.manage_vehicle_company != null && entity.manage_vehicle_company.size() > 0) {
                            ContactInfoResult groupEntity = new ContactInfoResult();
                            groupEntity.name = "车管单位";
                            groupEntity.type = 1;
                            mDatas.add(groupEntity);
                            mDatas.addAll(entity.manage_vehicle_company);
                        }
                    }
                }
                // Runs even when nothing was added, so a previous list is cleared from the screen.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a progress dialog for the length of the request; on failure it toasts the server's
     * message and keeps the screen open, and on success it toasts and closes the screen.
     */
    public void oneClickNotification() {
        new CommonServiceTask(this).oneClickNotification(getUserManager().getSn(), getBusinessType(), new SimpleDefaultCallBack<BaseResponse<ContactInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ContactInfoResult> response, int requestId) {
                showToast("操作成功!");
                finishActivity();
            }

            @Override
            public void onError(ResponseException e, int requestId) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onStart(int requestId) {
                super.onStart(requestId);
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestId) {
                super.onFinish(requestId);
                dismissProgressDialog();
            }
        });
    }

    /*获取业务类型*/
    public int getBusinessType() {
        // Maps login type to the business type sent with both requests: 2 gives 1, 4 gives 10, and
        // every other type, including 1, gives 0.
        int loginType = getUserManager().getLoginType();
        if (2 == loginType) {
            return 1;
        } else if (4 == loginType) {
            return 10;
        }
        return 0;
    }
}
