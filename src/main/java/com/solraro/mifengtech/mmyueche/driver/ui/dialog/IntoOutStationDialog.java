/*
 * Announces a stop for boarding or for drop-off, showing the stop name, a passenger count, a time
 * line and a tip, and closes itself after a countdown. initLoad reads the SiteResult passed to the
 * two-argument constructor, picks colours and texts by site_type, and starts the timer. Every
 * dismiss also stops the timer, whether it comes from the close button, the timer or a caller. The
 * one-argument constructor leaves the site null, so that dialog dismisses itself as soon as it
 * loads.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class IntoOutStationDialog extends DefaultDialog {

    @BindView(R.id.tv_datetime)
    TextView tv_datetime;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_count_lable)
    TextView tv_count_lable;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout ll_bottom_bg;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;

    private CountDownTimer countDownTimer;
    private Context mContext;

    private SiteResult mSiteResult;

    public IntoOutStationDialog(Context context) {
        super(context);
    }

    public IntoOutStationDialog(Context context, SiteResult siteResult) {
        super(context);
        mContext = context;
        mSiteResult = siteResult;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        this.setCancelable(true);
        // Returning here skips the timer, so nothing keeps ticking for a dialog that has already
        // closed.
        if (mSiteResult == null) {
            dismiss();
            return;
        }
        // Types 1 and 2 get their own backgrounds. Any other value keeps the layout's backgrounds,
        // count and label, and shows an empty time line, but the stop name is still set and the
        // timer still runs.
        if (mSiteResult.site_type == 1) {
            tv_countdown.setBackgroundResource(R.drawable.rounded_left0_3cbca3_bg);
            ll_bottom_bg.setBackgroundResource(R.drawable.rounded_top0_3cbca3_bg);
        } else if (mSiteResult.site_type == 2) {
            tv_countdown.setBackgroundResource(R.drawable.rounded_left0_ff9f29_bg);
            ll_bottom_bg.setBackgroundResource(R.drawable.rounded_top0_ff9f29_bg);
        }
        String content = "";
        if (mSiteResult.site_type == 1) {
            tv_count_lable.setText("上车");
            // Appending an empty string makes the count a String, so setText takes it as text.
            tv_count.setText(mSiteResult.get_on_num + "");
            tv_count.setTextColor(Color.parseColor("#5F67EC"));
            // Html.fromHtml turns &nbsp; into spaces and the font tag into the coloured time.
            content = "请在&nbsp;&nbsp;<font color='#5F67EC'>" + mSiteResult.send_time + "</font>&nbsp;&nbsp;准时发车！";
            tv_tips.setText("请确认该站点所有乘客已上车！");
        } else if (mSiteResult.site_type == 2) {
            tv_count_lable.setText("下车");
            tv_count.setText(mSiteResult.get_down_num + "");
            tv_count.setTextColor(Color.parseColor("#FF56B3"));
            content = "预计&nbsp;&nbsp;<font color='#FF56B3'>" + mSiteResult.send_time + "</font>&nbsp;&nbsp;到站！";
            tv_tips.setText("请确认该站点所有乘客已下车！");
        }
        tv_address.setText(mSiteResult.site_name);
        tv_datetime.setText(Html.fromHtml(content));

        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // Cancelling any earlier timer stops a second call from leaving two timers ticking into
        // the same view.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs 16 seconds with a tick each second. The shown value is truncated, so a tick with
        // 15,400 ms left shows 15秒.
        countDownTimer = new CountDownTimer(16000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_countdown.setText((millisUntilFinished / 1000) + "秒");
            }

            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
    }

    @Override
    public void dismiss() {
        // Cancelling after super.dismiss stops ticks from updating a closed dialog. When onFinish
        // triggers the dismiss, the timer has already ended, so the cancel has nothing to stop and
        // the field is cleared.
        super.dismiss();
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_into_out_station;
    }

    @OnClick({R.id.ib_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
        }
    }


}
