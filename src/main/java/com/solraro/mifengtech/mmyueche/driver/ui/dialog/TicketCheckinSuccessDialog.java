/*
 * Shows a ticket check-in result built from a CheckTicketResult: route, departure time, paid
 * amount, checked and sold counts, passenger breakdown and drop-off address. Only the constructor
 * that takes a result stores one, and initLoad fills the bound text views from it. Both buttons
 * close the dialog and then report to an optional AlertCallback. The window's vertical margin is
 * adjusted from the status bar height and a close-view dimension.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class TicketCheckinSuccessDialog extends DefaultDialog {

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ticket_num)
    TextView tv_ticket_num;
    @BindView(R.id.tv_send_date)
    TextView tv_send_date;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_have_val)
    TextView tv_have_val;
    @BindView(R.id.tv_surplus_val)
    TextView tv_surplus_val;
    @BindView(R.id.tv_endaddress)
    TextView tv_endaddress;

    private AlertCallback mAlertCallback;

    /**
     * Null when either of the other two constructors is used, in which case initLoad leaves every
     * text view as the layout defines it.
     */
    private CheckTicketResult checkTicketResult;

    /**
     * onAlertClick is reached through btn_ok and onExitCheckIn through btn_exit, each after the
     * dialog has been dismissed.
     */
    public static interface AlertCallback {
        void onAlertClick();
        void onExitCheckIn();
    }

    public void setAlertCallback(final AlertCallback cb) {
        mAlertCallback = cb;
    }

    public TicketCheckinSuccessDialog(Context context,CheckTicketResult checkTicketResult) {
        super(context);
        this.checkTicketResult = checkTicketResult;
    }

    public TicketCheckinSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    public TicketCheckinSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Without a result there is nothing to format, so the views keep their layout text.
        if(checkTicketResult==null){
            return;
        }
        tv_name.setText("购票线路: "+checkTicketResult.start_area_name+"-"+checkTicketResult.arrive_area_name);
        tv_send_date.setText("发车时间: "+checkTicketResult.send_time);
        tv_price.setText("支付金额: ￥"+checkTicketResult.pay_amount);
        // Appending "" turns the int into a String, because TextView.setText(int) would treat the
        // number as a string resource id.
        tv_have_val.setText(checkTicketResult.check_ticket_num+"");
        tv_surplus_val.setText(checkTicketResult.sell_num+"");
        // With neither baby nor child tickets on sale, only a total is shown, and it counts adults
        // plus children but not babies; for example, adult_num 2 and children_num 1 give "票数3人".
        if(checkTicketResult.is_sell_baby_ticket==0&&checkTicketResult.is_sell_children_ticket==0){
            tv_ticket_num.setText("乘车人数: 票数"+(checkTicketResult.adult_num+checkTicketResult.children_num)+"人");
        }else {
            // Only counts above zero are appended; for example, adults 2, babies 0 and children 1
            // give "成人*2 儿童*1".
            StringBuffer sb = new StringBuffer();
            if(checkTicketResult.adult_num>0){
                sb.append("成人*"+checkTicketResult.adult_num);
            }
            if(checkTicketResult.baby_num>0){
                sb.append(" 携童*"+checkTicketResult.baby_num);
            }
            if(checkTicketResult.children_num>0){
                sb.append(" 儿童*"+checkTicketResult.children_num);
            }
            tv_ticket_num.setText("乘车人数: "+sb.toString());
        }
        // A null address would otherwise be concatenated as the text "null", so only the label is
        // shown.
        if(checkTicketResult.get_down_address!=null){
            tv_endaddress.setText("目的地："+checkTicketResult.get_down_address);
        }else {
            tv_endaddress.setText("目的地：");
        }

    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowParams) {
        super.onUpdateWindowLayoutParams(windowParams);
        // verticalMargin is a fraction of the screen height, so half of (status bar height + close
        // view height) is divided by the screen height and negated; for example, (60 + 100) / 2 =
        // 80 on a 1920 px screen gives about -0.042.
        windowParams.verticalMargin = -((ScreenUtils.getStatusHeight(getContext()) + getContext().getResources().getDimension(R.dimen.close_view_height)) / 2.0f)
                / (float) ScreenUtils.getScreenHeight(getContext());

    }

    @OnClick({R.id.btn_exit, R.id.btn_ok})
    public void onClick(View v) {
        // Each case dismisses before it calls back, so the callback runs after the dialog has been
        // asked to close.
        switch (v.getId()) {
            case R.id.btn_exit:
                dismiss();
                if (null != mAlertCallback)
                    mAlertCallback.onExitCheckIn();
                break;
            case R.id.btn_ok:
                dismiss();
                if (null != mAlertCallback)
                    mAlertCallback.onAlertClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticketcheckin_success;
    }
}
