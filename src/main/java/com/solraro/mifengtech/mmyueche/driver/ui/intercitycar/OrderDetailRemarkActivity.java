/*
 * Shows the remarks and flight details of an order passed in the "mOrderResult" intent extra, and
 * lets the driver copy any non-empty remark to the clipboard. initLoad sets visibility in stages.
 * First, each of the customer, dispather and driver remark blocks is shown only when its text is
 * non-null and non-empty. Next, the enclosing ll_remark and the view_fg and view_driver views are
 * derived from those three results. Finally, each flight field row is toggled on its own. onClick
 * and copyTxt use the same mOrderResult, so copying works only after initLoad has stored it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.FlightResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * @desp 个性化需求等信息
 */
public class OrderDetailRemarkActivity extends DefaultActivity {

    @BindView(R.id.tv_customer_remark)
    TextView tv_customer_remark;
    @BindView(R.id.tv_dispather_remark)
    TextView tv_dispather_remark;

    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.tv_ll_flight_no)
    TextView tv_ll_flight_no;
    @BindView(R.id.tv_flight_date)
    TextView tv_flight_date;
    @BindView(R.id.tv_flight_arrive_datetime)
    TextView tv_flight_arrive_datetime;
    @BindView(R.id.tv_flight_leave_airport)
    TextView tv_flight_leave_airport;
    @BindView(R.id.tv_flight_arrive_airport)
    TextView tv_flight_arrive_airport;

    @BindView(R.id.ll_customer_remark)
    LinearLayout ll_customer_remark;
    @BindView(R.id.ll_dispather_remark)
    LinearLayout ll_dispather_remark;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.view_fg)
    View view_fg;
    @BindView(R.id.view_driver)
    View view_driver;
    @BindView(R.id.ll_driver_remark)
    LinearLayout ll_driver_remark;
    @BindView(R.id.driver_remark_copy)
    LinearLayout driver_remark_copy;
    @BindView(R.id.tv_driver_remark)
    TextView tv_driver_remark;

    /**
     * Null until initLoad reads the extra. onClick checks it before each copy, so a click before
     * loading does nothing.
     */
    private OrderResult mOrderResult;

    @OnClick({R.id.ll_dispather_remark_copy, R.id.customer_remark_copy, R.id.driver_remark_copy, R.id.tv_close})
    public void onClick(View v) {
        // Each copy case repeats the non-null, non-empty test that initLoad uses for visibility.
        // An empty remark therefore copies nothing and shows no toast.
        switch (v.getId()) {
            case R.id.customer_remark_copy:
                if (mOrderResult != null) {
                    if (mOrderResult.customer_remark != null && !"".equals(mOrderResult.customer_remark)) {
                        copyTxt(mOrderResult.customer_remark);
                    }
                }
                break;
            case R.id.ll_dispather_remark_copy:
                if (mOrderResult != null) {
                    if (mOrderResult.dispather_remark != null && !"".equals(mOrderResult.dispather_remark)) {
                        copyTxt(mOrderResult.dispather_remark);
                    }
                }
                break;
            case R.id.driver_remark_copy:
                if (mOrderResult != null) {
                    if (mOrderResult.driver_remark != null && !"".equals(mOrderResult.driver_remark)) {
                        copyTxt(mOrderResult.driver_remark);
                    }
                }
                break;
            // Closes the screen only; nothing is copied or sent.
            case R.id.tv_close:
                finishActivity();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_remark;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("订单详情");
        // A missing extra closes the screen before any view is filled.
        if (getIntent().getSerializableExtra("mOrderResult") == null) {
            finishActivity();
            return;
        }
        mOrderResult = (OrderResult) getIntent().getSerializableExtra("mOrderResult");
        if (mOrderResult == null) {
            finishActivity();
            return;
        }


        // Only this branch makes tv_customer_remark visible. The else branch hides the container
        // but leaves the text view's own visibility as the layout set it.
        if (mOrderResult.customer_remark != null && !"".equals(mOrderResult.customer_remark)) {
            tv_customer_remark.setText(mOrderResult.customer_remark);
            ll_customer_remark.setVisibility(View.VISIBLE);
            tv_customer_remark.setVisibility(View.VISIBLE);
        } else {
            ll_customer_remark.setVisibility(View.GONE);
        }

        if (mOrderResult.dispather_remark != null && !"".equals(mOrderResult.dispather_remark)) {
            tv_dispather_remark.setText(mOrderResult.dispather_remark);
            ll_dispather_remark.setVisibility(View.VISIBLE);
            tv_dispather_remark.setVisibility(View.VISIBLE);
        } else {
            // Unlike the customer branch, this one hides the text view along with its container.
            ll_dispather_remark.setVisibility(View.GONE);
            tv_dispather_remark.setVisibility(View.GONE);
        }

        if (mOrderResult.driver_remark != null && !"".equals(mOrderResult.driver_remark)) {
            tv_driver_remark.setText(mOrderResult.driver_remark);
            ll_driver_remark.setVisibility(View.VISIBLE);
        } else {
            ll_driver_remark.setVisibility(View.GONE);
        }

        // The section holding all remarks is hidden only when all three containers are GONE. The
        // check reads back the visibility set by the three branches above, so it must run after
        // them.
        if (ll_customer_remark.getVisibility() == View.GONE && ll_dispather_remark.getVisibility() == View.GONE && ll_driver_remark.getVisibility() == View.GONE) {
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
        }

        // view_fg shows only when both the customer and dispather blocks show. For example,
        // customer "A", dispather "" and driver "B" give ll_remark VISIBLE, view_fg GONE and
        // view_driver VISIBLE.
        if (ll_customer_remark.getVisibility() == View.VISIBLE && ll_dispather_remark.getVisibility() == View.VISIBLE) {
            view_fg.setVisibility(View.VISIBLE);
        } else {
            view_fg.setVisibility(View.GONE);
        }

        // view_driver is only switched on here. When the condition fails, it keeps the visibility
        // given by the layout.
        if ((ll_customer_remark.getVisibility() == View.VISIBLE || ll_dispather_remark.getVisibility() == View.VISIBLE) && ll_driver_remark.getVisibility() == View.VISIBLE) {
            view_driver.setVisibility(View.VISIBLE);
        }

        // The flight block opens when flight_info exists with a non-null flight_no, even an empty
        // one. Each row inside is then hidden on its own when its field is null or empty. For
        // example, a flight_no of "" shows ll_flight_info with the flight-number row hidden.
        if (mOrderResult.flight_info != null && mOrderResult.flight_info.flight_no != null) {
            FlightResult flightResult = mOrderResult.flight_info;
            if (flightResult.flight_no != null && !"".equals(flightResult.flight_no)) {
                tv_ll_flight_no.setText(flightResult.flight_no);
                ll_flight_no.setVisibility(View.VISIBLE);
            } else {
                ll_flight_no.setVisibility(View.GONE);
            }
            if (flightResult.flight_date != null && !"".equals(flightResult.flight_date)) {
                tv_flight_date.setText(flightResult.flight_date);
                ll_flight_date.setVisibility(View.VISIBLE);
            } else {
                ll_flight_date.setVisibility(View.GONE);
            }

            if (flightResult.flight_arrive_datetime != null && !"".equals(flightResult.flight_arrive_datetime)) {
                tv_flight_arrive_datetime.setText(flightResult.flight_arrive_datetime);
                ll_flight_arrive_datetime.setVisibility(View.VISIBLE);
            } else {
                ll_flight_arrive_datetime.setVisibility(View.GONE);
            }

            if (flightResult.flight_leave_airport != null && !"".equals(flightResult.flight_leave_airport)) {
                tv_flight_leave_airport.setText(flightResult.flight_leave_airport);
                ll_flight_leave_airport.setVisibility(View.VISIBLE);
            } else {
                ll_flight_leave_airport.setVisibility(View.GONE);
            }

            if (flightResult.flight_arrive_airport != null && !"".equals(flightResult.flight_arrive_airport)) {
                tv_flight_arrive_airport.setText(flightResult.flight_arrive_airport);
                ll_flight_arrive_airport.setVisibility(View.VISIBLE);
            } else {
                ll_flight_arrive_airport.setVisibility(View.GONE);
            }

            // The container is shown even if every row inside it was hidden.
            ll_flight_info.setVisibility(View.VISIBLE);
        } else {
            ll_flight_info.setVisibility(View.GONE);
        }
    }


    /**
     * Row containers for the flight fields. They are bound like the fields above even though they
     * are declared after initLoad.
     */
    @BindView(R.id.ll_flight_no)
    LinearLayout ll_flight_no;
    @BindView(R.id.ll_flight_date)
    LinearLayout ll_flight_date;
    @BindView(R.id.ll_flight_arrive_datetime)
    LinearLayout ll_flight_arrive_datetime;
    @BindView(R.id.ll_flight_leave_airport)
    LinearLayout ll_flight_leave_airport;
    @BindView(R.id.ll_flight_arrive_airport)
    LinearLayout ll_flight_arrive_airport;


    /**
     * Puts content on the system clipboard as plain text labelled "text", replacing the current
     * clip, then confirms with a toast. The callers in onClick pass only non-empty strings.
     */
    public void copyTxt(String content) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 把值赋给clip
        ClipData clip = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(clip);
        showToast("复制成功!");
    }
}
