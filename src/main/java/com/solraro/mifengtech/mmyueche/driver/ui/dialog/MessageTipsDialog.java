/*
 * Shows a dialog with the customer-service phone number from the system configuration, and closes
 * it when either of two close controls is tapped. It overrides DefaultDialog hooks for each part
 * of its work: initLoad fills in the number, onUpdateWindowLayoutParams shifts the window
 * vertically, and the two getters supply the layout and the window animation.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 *  消息提醒页面
 */
public class MessageTipsDialog extends DefaultDialog {



    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;

    public MessageTipsDialog(Context context) {
        super(context);
    }

    public MessageTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void initLoad() {
        // Reads the number from the SystemConfigManager singleton whenever this hook runs. The
        // TextView must already be bound by then, or setText throws.
        tv_contact_phone.setText(SystemConfigManager.getInstance().getCustomer_service_phone());
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        float closeHeight=getContext().getResources().getDimension(R.dimen.close_view_height);
        int statusHeight= ScreenUtils.getStatusHeight(getContext());
        // Half the combined close-view and status-bar heights, negated. verticalMargin is a
        // fraction of the screen height, so a 48px close view and a 72px status bar give -60px,
        // which on a 1920px screen becomes -60/1920 = -0.03125.
        float marginTop=-((closeHeight+statusHeight)/2);
        params.verticalMargin=marginTop/ScreenUtils.getScreenHeight(getContext());
    }


    @OnClick({R.id.btn_close,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both close controls fall through to the same dismiss.
            case R.id.btn_close://关闭
            case R.id.iv_close://关闭
                dismiss();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_messagetips;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }


}
