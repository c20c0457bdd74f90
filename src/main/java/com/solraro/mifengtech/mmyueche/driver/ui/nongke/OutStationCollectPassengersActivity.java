/*
 * Records passengers who board outside a station: the driver picks a boarding site and an
 * alighting site, sets a head count, and submits an order. After location permission is granted,
 * the first usable location fix stops tracking and fetches the site list for this task and class.
 * Picking a start site rebuilds the end-site chips. Picking an end site stores its unit price in
 * tv_amount's tag, and every count change multiplies that price into the total shown. After a
 * successful submit, the driver can continue: the count goes back to 1 and the sites are fetched
 * again with the saved fix.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.MoneyCalculateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.nk.SiteSelectionResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NkMessageDialog;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 站外乘客录入
 */
public class OutStationCollectPassengersActivity extends DefaultActivity {
    @BindView(R.id.tv_adult_count)
    EditText tv_adult_count;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.wll_start)
    WarpLinearLayout wll_start;

    @BindView(R.id.wll_end)
    WarpLinearLayout wll_end;

    /**
     * Both ids come from the launching intent, and every site fetch and order submission sends
     * them.
     */
    private String classes_id;
    private String task_id;

    //站点列表
    List<SiteSelectionResult> siteList = new ArrayList<SiteSelectionResult>();

    //起点站
    private String get_on_site_id;
    /**
     * The site names are used only to build the text of the success dialog.
     */
    private String get_on_site_name;

    //终点站
    private String get_down_site_id;
    private String get_down_site_name;

    /**
     * These hold the currently highlighted chips, so a new pick can restore the old chip's default
     * look; null means nothing is picked.
     */
    private TextView startSiteTextView;
    private TextView endSiteTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_outstation_collect_passengers;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("站外乘客录入");
        // The watcher keeps the count field to positive integers and recomputes the total on every
        // valid edit, including edits made by the plus and minus buttons.
        tv_adult_count.addTextChangedListener(new IntegerTextWatcher(tv_adult_count));

        task_id = getIntent().getStringExtra("task_id");
        classes_id = getIntent().getStringExtra("classes_id");

        // Sites are fetched only after a location fix arrives, so nothing is loaded until
        // permission is granted.
        openLocationPermission();
    }

    private void openLocationPermission() {
        PermissionCheck.PermissionCheckCallback(1, this,
                "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {

                    @Override
                    public void checkSuccessTodo() {
                        // The progress dialog stays up until the site request's onFinish dismisses
                        // it.
                        showProgressDialog();
                        MmApplication.getInstance()
                                .getLocationManager()
                                .startLocation(geoLocationObserver, 1000);
                    }

                    @Override
                    public void checkErrorTodo() {
                        // The page can't work without a location, so refusing permission closes
                        // it.
                        showToast("请允许位置权限");
                        finishActivity();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_adult_subtract, R.id.iv_adult_plus, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_adult_subtract:
                String adult_count = tv_adult_count.getText().toString();
                // The count never goes below 1. For example, "1" stays "1", and "3" becomes "2".
                if(Utils.toInt(adult_count) <=1) return;
                adult_count = String.valueOf(Utils.toInt(adult_count) - 1);
                tv_adult_count.setText(adult_count);

                // A null tag means no end site is picked yet, so there is no unit price and the
                // total is left as is.
                if (tv_amount.getTag() != null) {
                    int price = Utils.toInt(tv_amount.getTag().toString());
                    tv_amount.setText("￥" + MoneyCalculateUtils.multiply(adult_count, getPriceStr(price)));
                }
                break;

            case R.id.iv_adult_plus:
                adult_count = String.valueOf(Utils.toInt(tv_adult_count.getText().toString()) + 1);
                tv_adult_count.setText(adult_count);
                if (tv_amount.getTag() != null) {
                    int price = Utils.toInt(tv_amount.getTag().toString());
                    tv_amount.setText("￥" + MoneyCalculateUtils.multiply(adult_count, getPriceStr(price)));
                }
                break;

            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.btn_confirm:
                // Checks run in this order: start site, end site, then a count above zero. The
                // first failing check shows its toast and stops the submit.
                if (TextUtils.isEmpty(get_on_site_id)) {
                    showToast("请选择上车站点");
                    return;
                }

                if (TextUtils.isEmpty(get_down_site_id)) {
                    showToast("请选择下车站点");
                    return;
                }

                //人数
                String adultLoadCount = tv_adult_count.getText().toString();
                if (Utils.toInt(adultLoadCount) <= 0) {
                    showToast("请填写人数");
                    return;
                }

                // The fee sent is the tag, which holds the unit price in the integer units
                // getPriceStr divides by 100, not the displayed total. It falls back to "0" when
                // no end site is picked.
                String tag = "0";
                if (tv_amount.getTag() != null) {
                    tag = tv_amount.getTag().toString();
                }
                //费用
                String longOrderFee = tag;

                driverCreateOrderCountryside(MmApplication.getInstance().getUserManager().getDriverId(),
                        task_id,
                        classes_id,
                        adultLoadCount,
                        longOrderFee,
                        get_on_site_id,
                        get_down_site_id);
                break;
        }
    }

    /**
     * The last accepted fix is kept so that "continue" after a submit can fetch sites again
     * without restarting location.
     */
    private TencentLocation mTencentLocation;
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
            // Null fixes are ignored, and so are fixes whose longitude is exactly 0, so location
            // keeps running until a usable fix arrives.
            if (geoLocation == null || geoLocation.getLocation() == null) {
                return;
            }
            mTencentLocation = geoLocation.getLocation();
            if (mTencentLocation.getLongitude() == 0) return;
            //停止定位
            MmApplication.getInstance()
                    .getLocationManager()
                    .stopLocation(geoLocationObserver);
            // The location is sent as "longitude,latitude", with longitude first.
            String location = mTencentLocation.getLongitude() + "," + mTencentLocation.getLatitude();

            driverRoadForm(task_id, classes_id, location);
        }
    };

    //获取站点
    public void driverRoadForm(String task_id, String classes_id, String location) {
        // The site request shows a progress dialog when it starts and hides it when it finishes.
        // On success it rebuilds the start-site chips, and on error it closes the page.
        final InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);

        interCityCarServiceTask.driverRoadForm(classes_id,
                task_id,
                1,
                location,
                new SimpleDefaultCallBack<BaseResponse<SiteSelectionResult>>() {
                    @Override
                    public void onStart(int taskId) {
                        super.onStart(taskId);
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(int taskId) {
                        super.onFinish(taskId);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccessBack(BaseResponse<SiteSelectionResult> response,
                                              int taskId) {
                        // Every response first clears all previous selections, chips and the
                        // end-site area, including the total, so a reload starts from a blank
                        // state.
                        SiteSelectionResult result = response.getResult();
                        siteList.clear();
                        wll_start.removeAllViews();
                        wll_end.removeAllViews();
                        get_on_site_id = null;
                        get_on_site_name = null;
                        startSiteTextView = null;
                        setEndSiteLayout(null);
                        tv_message.setVisibility(View.GONE);

                        // When the response has no start sites, the page is left without chips and
                        // ll_page's visibility is not changed.
                        if (result != null && result.start_site_list != null
                                && result.start_site_list.size() > 0) {
                            siteList.addAll(result.start_site_list);
                            // Padding is given in dp and converted with dpToPx; for example, 12dp
                            // becomes 24px at density 2.0.
                            int horizontalPadding = dpToPx(12);
                            int verticalPadding = dpToPx(6);

                            for (SiteSelectionResult site_int : siteList) {
                                TextView tv_site = new TextView(OutStationCollectPassengersActivity.this);
                                tv_site.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding); // 设置内边距
                                tv_site.setTextSize(16); // 设置字体大小
                                tv_site.setGravity(Gravity.CENTER); // 设置文本居中对齐
                                tv_site.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体加粗
                                tv_site.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the chip that is already selected does nothing,
                                        // so it doesn't reset the end site or the total.
                                        if (tv_site == startSiteTextView) return;
                                        if (startSiteTextView != null) {
                                            startSiteTextView.setBackgroundResource(R.drawable.rounded_site_default);
                                            startSiteTextView.setTextColor(Color.parseColor("#000000"));
                                        }
                                        tv_site.setBackgroundResource(R.drawable.rounded_site_activity_start);
                                        tv_site.setTextColor(Color.parseColor("#FFFFFF"));
                                        startSiteTextView = tv_site;

                                        get_on_site_id = site_int.site_id;
                                        get_on_site_name = site_int.site_name;

                                        String text = "本站已记录：" + site_int.site_passenger_num +
                                                "人，共" + getPriceStr(site_int.site_passenger_price) + "元";
                                        tv_message.setText(text);
                                        tv_message.setVisibility(View.VISIBLE);

                                        // A new start site replaces the end-site chips, and with
                                        // them the end choice and the total.
                                        setEndSiteLayout(site_int.end_site_list);
                                    }
                                });

                                // The chip whose id matches the server's current site is
                                // preselected, with the same effects as tapping it.
                                if (result.current_site_id != null && result.current_site_id.equals(site_int.site_id)) {
                                    tv_site.setBackgroundResource(R.drawable.rounded_site_activity_start);
                                    tv_site.setTextColor(Color.parseColor("#FFFFFF"));
                                    startSiteTextView = tv_site;

                                    get_on_site_id = site_int.site_id;
                                    get_on_site_name = site_int.site_name;

                                    setEndSiteLayout(site_int.end_site_list);

                                    String text = "本站已记录：" + site_int.site_passenger_num +
                                            "人，共" + getPriceStr(site_int.site_passenger_price) + "元";
                                    tv_message.setText(text);
                                    tv_message.setVisibility(View.VISIBLE);
                                } else {
                                    tv_site.setBackgroundResource(R.drawable.rounded_site_default);
                                    tv_site.setTextColor(Color.parseColor("#000000"));
                                }

                                tv_site.setText(site_int.site_name);
                                wll_start.addView(tv_site);
                            }
                            // The site area becomes visible only once at least one start chip
                            // exists.
                            ll_page.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int taskId) {
                        super.onError(e, taskId);
                        showToast(e.getResult_msg());
                        // Without a site list nothing can be recorded, so a failed fetch shows the
                        // server's message and closes the page.
                        finishActivity();
                    }
                });
    }

    /**
     * Rebuilds the end-site chips for one start site. It clears the end choice, the price tag and
     * the total first, so a null or empty list leaves no end site picked and no amount shown.
     */
    private void setEndSiteLayout(List<SiteSelectionResult> end_site_list) {
        wll_end.removeAllViews();
        get_down_site_id = null;
        get_down_site_name = null;
        endSiteTextView = null;
        tv_amount.setTag(null);
        tv_amount.setText("");

        int horizontalPadding = dpToPx(24);
        int verticalPadding = dpToPx(12);

        if (end_site_list != null && end_site_list.size() > 0) {
            boolean isFirst = true;
            for (SiteSelectionResult site_end : end_site_list) {
                TextView tv_end_site = new TextView(OutStationCollectPassengersActivity.this);
                tv_end_site.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding); // 设置内边距
                tv_end_site.setTextSize(16); // 设置字体大小
                tv_end_site.setGravity(Gravity.CENTER); // 设置文本居中对齐
                tv_end_site.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体加粗
                tv_end_site.setText(site_end.site_name);
                tv_end_site.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_end_site == endSiteTextView) return;
                        if (endSiteTextView != null) {
                            endSiteTextView.setBackgroundResource(R.drawable.rounded_site_default);
                            endSiteTextView.setTextColor(Color.parseColor("#000000"));
                        }
                        tv_end_site.setBackgroundResource(R.drawable.rounded_site_activity_end);
                        tv_end_site.setTextColor(Color.parseColor("#FFFFFF"));
                        endSiteTextView = tv_end_site;

                        get_down_site_id = site_end.site_id;
                        get_down_site_name = site_end.site_name;

                        // The tag stores the unit price for later recomputation. The text shows
                        // the count times that price, e.g. count "2" with price 1500 gives 2 ×
                        // "15.00".
                        tv_amount.setTag(site_end.price);
                        tv_amount.setText("￥" + MoneyCalculateUtils.multiply(
                                tv_adult_count.getText().toString(),
                                getPriceStr(site_end.price)
                        ));
                    }
                });
                // isFirst is true only for the first chip, so when the list holds exactly one end
                // site, that site is picked automatically. With two or more, all start unpicked.
                if (isFirst && end_site_list.size() == 1) {
                    tv_end_site.setBackgroundResource(R.drawable.rounded_site_activity_end);
                    tv_end_site.setTextColor(Color.parseColor("#FFFFFF"));
                    endSiteTextView = tv_end_site;

                    get_down_site_id = site_end.site_id;
                    get_down_site_name = site_end.site_name;

                    tv_amount.setTag(site_end.price);
                    tv_amount.setText("￥" + MoneyCalculateUtils.multiply(
                            tv_adult_count.getText().toString(),
                            getPriceStr(site_end.price)
                    ));
                } else {
                    tv_end_site.setBackgroundResource(R.drawable.rounded_site_default);
                    tv_end_site.setTextColor(Color.parseColor("#000000"));
                }
                wll_end.addView(tv_end_site);
                isFirst = false;
            }
        }
    }


    /**
     * Submits the order with the values checked in onClick. On success, a dialog lets the driver
     * record more passengers or close the page; on error, only a toast is shown, so the driver can
     * retry.
     */
    public void driverCreateOrderCountryside(String driver_id, String task_id, String classes_id,
                                             String adult_count, String longOrderFee, String get_on_site_id
            , String get_down_site_id) {
        final InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);

        interCityCarServiceTask.driverCreateOrderCountryside(driver_id,
                task_id,
                classes_id,
                adult_count,
                longOrderFee,
                get_on_site_id,
                get_down_site_id,
                new SimpleDefaultCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(int taskId) {
                        super.onStart(taskId);
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(int taskId) {
                        super.onFinish(taskId);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccessBack(BaseResponse<String> response, int taskId) {
                        NkMessageDialog dialog = new NkMessageDialog(getActivity());
                        // The message reuses the displayed total, with the currency sign removed,
                        // so it matches what the driver saw.
                        String price = tv_amount.getText().toString();
                        price = price.replace("￥", "");
                        dialog.setMessage("录入成功", null,
                                get_on_site_name + " - " + get_down_site_name +
                                        " " + adult_count + "人 " + price + "元", "继续录入", null);
                        dialog.setAction(new NkMessageDialog.NkMessageDialogAction() {
                            @Override
                            public void btnConfirm() {
                                // Continuing resets the count to 1 and fetches the sites again,
                                // which also clears both selections. With no saved fix, only the
                                // count is reset.
                                tv_adult_count.setText("1");
                                if(mTencentLocation != null) {
                                    String location = mTencentLocation.getLongitude() + "," + mTencentLocation.getLatitude();
                                    driverRoadForm(OutStationCollectPassengersActivity.this.task_id, classes_id, location);
                                }
                            }

                            @Override
                            public void close() {
                                finishActivity();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(ResponseException e, int taskId) {
                        super.onError(e, taskId);
                        showToast(e.getResult_msg());
                    }
                });
    }

    /**
     * Converts an integer amount to a two-decimal string by dividing by 100, e.g. 1250 gives
     * "12.50". Zero gives "0" instead of "0.00".
     */
    private String getPriceStr(int fen) {
        if (fen == 0) return "0";
        double yuan = fen / 100.00;
        return String.format("%.2f", yuan);
    }

    /**
     * Rounds to the nearest pixel, e.g. 24dp at density 2.75 is 66.0 + 0.5, truncated to 66.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped here too, because the observer only stops itself after a usable fix,
        // which may never have arrived.
        if(geoLocationObserver != null) {
            MmApplication.getInstance()
                    .getLocationManager()
                    .stopLocation(geoLocationObserver);
        }
    }

    /**
     * Rejects any edit that isn't a positive integer by restoring the last valid text. An empty
     * field is allowed while typing.
     */
    private class IntegerTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * This is the value restored after an invalid edit; it starts at 1, matching the count's
         * starting value.
         */
        private String previousValue = "1"; // 默认设置为1

        public IntegerTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 不需要处理
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 不需要处理
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // The pattern accepts only digits with a nonzero first digit, so "0", "05", "-1" and
            // "2a" are all reverted.
            if (!input.isEmpty() && !input.matches("^[1-9]\\d*$")) {
                // 移除监听器以避免递归调用
                editText.removeTextChangedListener(this);
                // 设置输入内容为之前的合法值
                editText.setText(previousValue);
                // 重新设置光标到末尾
                editText.setSelection(editText.getText().length());
                // 重新添加监听器
                editText.addTextChangedListener(this);
            } else {
                // 保存合法的输入值
                previousValue = input.isEmpty() ? "1" : input; // 如果输入为空，设置为默认值1
                // An empty field leaves the total unchanged, and so does having no end site
                // picked.
                if (!input.isEmpty() && tv_amount.getTag() != null) {
                    int price = Utils.toInt(tv_amount.getTag().toString());
                    tv_amount.setText("￥" + MoneyCalculateUtils.multiply(input, getPriceStr(price)));
                }
                // 根据输入是否为空来设置文本样式
                if (!TextUtils.isEmpty(input)) {
                    // The text is bold when the field holds a number and normal when it is empty.
                    editText.setTypeface(null, Typeface.BOLD); // 设置为粗体
                } else {
                    editText.setTypeface(null, Typeface.NORMAL); // 设置为正常字体
                }
            }
        }
    }
}
