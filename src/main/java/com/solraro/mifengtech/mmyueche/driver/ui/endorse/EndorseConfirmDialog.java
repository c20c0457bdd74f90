/*
 * Shows an intercity order's start and arrival areas, departure date and time, and passenger
 * counts in a centred, full-width, cancelable dialog, and asks for confirmation. The order comes
 * in through a constructor, and initLoad copies it into the text views. Tapping submit dismisses
 * the dialog and then runs the callback registered with setConfirmDialogAction. Tapping close or
 * cancel only dismisses.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.response.InterCityCarOrdersInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class EndorseConfirmDialog extends DefaultDialog {

    @BindView(R.id.cv_stroke_child_notice_close)
    ImageView mCloseView;

    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;

    @BindView(R.id.tv_arrive_area_name)
    TextView tv_arrive_area_name;

    @BindView(R.id.tv_send_date)
    TextView tv_send_date;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Optional. When it is null, submit only dismisses the dialog.
     */
    private EndorseConfirmDialogAction confirmDialogAction;
    private Context mContext;

    public EndorseConfirmDialog(Context context) {
        super(context);
        mContext = context;
    }

    public EndorseConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * This is the only constructor that sets the order. initLoad reads the order without a null
     * check, so the dialog must be built with this constructor.
     */
    public EndorseConfirmDialog(Context context, InterCityCarOrdersInfoResult result) {
        super(context);
        mContext = context;
        mInterCityCarOrdersInfoResult = result;
    }

    public EndorseConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_endorseconfirm;
    }

    private InterCityCarOrdersInfoResult mInterCityCarOrdersInfoResult;

    @Override
    protected void initLoad() {
        super.initLoad();
        tv_start_area_name.setText(mInterCityCarOrdersInfoResult.start_area_name);
        tv_arrive_area_name.setText(mInterCityCarOrdersInfoResult.arrive_area_name);

        // The date and time are joined by two spaces, and a null part is skipped. With no date,
        // the text starts with the two spaces.
        String text = "";
        if (mInterCityCarOrdersInfoResult.send_date != null){
            text = mInterCityCarOrdersInfoResult.send_date;
        }
        if (mInterCityCarOrdersInfoResult.send_time != null){
            text += "  " + mInterCityCarOrdersInfoResult.send_time;
        }
        tv_send_date.setText(text);

        text = "";
        // Only counts above zero are listed, each added part after the first preceded by two
        // spaces. For example, adult_num 2, children_num 1 and baby_num 0 give "成人 2人  儿童 1人".
        if (Utils.toInt(mInterCityCarOrdersInfoResult.adult_num) > 0){
            text = "成人 " + mInterCityCarOrdersInfoResult.adult_num + "人";
        }

        if (Utils.toInt(mInterCityCarOrdersInfoResult.children_num) > 0){
            text += "  " + "儿童 " + mInterCityCarOrdersInfoResult.children_num + "人";
        }

        if (Utils.toInt(mInterCityCarOrdersInfoResult.baby_num) > 0){
            text += "  " + "携童 " + mInterCityCarOrdersInfoResult.baby_num + "人";
        }

        tv_tips.setText(text);


    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        setFullScreenWidth();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
        }
    }

    @OnClick({R.id.cv_stroke_child_notice_close, R.id.btn_two_btn_tip_cancel, R.id.btn_two_btn_tip_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_stroke_child_notice_close:
                dismiss();
                break;
            case R.id.btn_two_btn_tip_cancel:
                dismiss();
                break;
            case R.id.btn_two_btn_tip_submit:
                // Dismisses before calling back, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (confirmDialogAction != null){
                    confirmDialogAction.callback();
                }
                break;
        }
    }

    public void setConfirmDialogAction(EndorseConfirmDialogAction confirmDialogAction) {
        this.confirmDialogAction = confirmDialogAction;
    }

    /**
     * Receives the submit tap. It takes no arguments, so callers must keep their own reference to
     * the order.
     */
    public interface EndorseConfirmDialogAction {
        void callback();
    }
}
