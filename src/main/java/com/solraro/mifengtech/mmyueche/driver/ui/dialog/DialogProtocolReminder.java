/*
 * Shows a notice with two tappable document titles and accept and decline buttons. initLoad builds
 * a SpannableStringBuilder from the fixed html text and marks the two titles with ClickableSpans.
 * Each span opens WebPageActivity with a title and the matching url from the UserInfoResult given
 * to the constructor. initLoad also colours the whole linked range and lets tv_content take link
 * taps. Button clicks reach onClick through DialogProtocolReminder_ViewBinding, and onClick
 * dismisses the dialog and then calls the callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.UserInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;

/**
 * 协议提醒弹窗
 * <p>
 */

public class DialogProtocolReminder extends DefaultDialog {


    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * May be null; both link handlers then return without opening anything.
     */
    private UserInfoResult mUserInfoResult;

    private DialogConfirmCallback dialogConfirmCallback;

    /**
     * Plain text despite the name. The span offsets in initLoad index into it, so changing the
     * wording means recomputing them.
     */
    String html = "我们非常重视对您个人的信息保护，承诺严格按照《天府行软件使用协议》、《隐私政策》处理您的信息，如若不同意该政策，很遗憾我们将无法提供服务。";


    public DialogProtocolReminder(Context context, UserInfoResult mUserInfoResult) {
        super(context);
        this.mUserInfoResult = mUserInfoResult;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        tv_content.setText(Html.fromHtml(html));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(html);
        // character offsets of the two linked titles in html
        int start = 22;
        int end = 33;
        int endPrivacy = 40;

        ClickableSpan protocolClickables = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Without user info there is no url to show, so the tap is ignored.
                if (mUserInfoResult == null) return;
                Intent intent = new Intent(getContext(), WebPageActivity.class);
                intent.putExtra("title", "天府行软件使用协议");
                intent.putExtra("url", mUserInfoResult.tfxing_use_protocol);
                getContext().startActivity(intent);
            }

        };
        ClickableSpan privacyClickables = new ClickableSpan() {

            @Override
            public void onClick(View v) {
                if (mUserInfoResult == null) return;
                Intent intent = new Intent(getContext(), WebPageActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", mUserInfoResult.tfxing_privacy_protocol);
                getContext().startActivity(intent);
            }
        };

        // The two clickable ranges meet at 33, so a tap on any character from 22 to 39 opens
        // exactly one of the two pages.
        ssb.setSpan(protocolClickables, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyClickables, end, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // One colour span covers characters 22 to 39, so both titles and the comma between them
        // get the same colour.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5F67EC")), start, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(ssb);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
        // The width is the screen width less the pixel value of 50 from dip2px, set after the
        // superclass so that it wins.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        // dismiss runs before either callback, and when no callback is set a tap only closes the
        // dialog.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.cancel();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.confirm();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol_reminder;
    }

    /**
     * 设置回调
     *
     * @param dialogConfirmCallback
     */
    public void setDialogConfirmCallback(DialogConfirmCallback dialogConfirmCallback) {
        this.dialogConfirmCallback = dialogConfirmCallback;
    }


    public interface DialogConfirmCallback {
        public void confirm();

        public void cancel();
    }

}
