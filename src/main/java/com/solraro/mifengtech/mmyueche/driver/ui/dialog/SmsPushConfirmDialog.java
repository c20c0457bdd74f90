/*
 * A confirmation dialog with a title, a message, two buttons and a close icon, whose taps are
 * forwarded to an OnMessageConfirmListener. Callers can go through Builder, which creates the
 * dialog, copies in only the values that were set and attaches the listener. Every tap first
 * dismisses the dialog and then, if a listener is set, reports which button was pressed; the close
 * icon reports nothing. Tapping outside does not cancel it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class SmsPushConfirmDialog extends DefaultDialog {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private OnMessageConfirmListener mOnMessageConfirmListener;


    public interface OnMessageConfirmListener {
        void onLeftClick();
        void onRightClick();
    }

    public void setOnMessageConfirmListener(OnMessageConfirmListener onMessageConfirmListener) {
        this.mOnMessageConfirmListener = onMessageConfirmListener;
    }



    public SmsPushConfirmDialog(Context context) {
        super(context);

    }



    /**
     * These setters write straight to the bound views, so they only work once ButterKnife has
     * bound them. setLeftText relabels the confirm button and setRightText relabels the cancel
     * button.
     */
    public void setTitle(String msg){
        tv_title.setText(msg);
    }

    public void setContent(String content){
        tv_content.setText(content);
    }

    public void setLeftText(String leftText){
        btn_confirm.setText(leftText);
    }

    public void setRightText(String rightText){
        btn_cancel.setText(rightText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_messageconfirm3;
    }


    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        // Outside taps are turned off after the base layout update, so only a button or the close
        // icon ends the dialog.
        setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.btn_confirm, R.id.btn_cancel, R.id.iv_close})
    public void onClick(View view) {
        // Dismisses before calling the listener, so the dialog is already closed when the callback
        // runs.
        dismiss();
        switch (view.getId()) {
            // Confirm reports onRightClick and cancel reports onLeftClick; the cancel case then
            // runs into the empty close case, which has no effect.
            case R.id.btn_confirm:
                if(mOnMessageConfirmListener!=null){
                    mOnMessageConfirmListener.onRightClick();
                }
                break;
            case R.id.btn_cancel:
                if(mOnMessageConfirmListener!=null){
                    mOnMessageConfirmListener.onLeftClick();
                }
            case R.id.iv_close:
                break;

        }
    }






    /**
     * Collects optional texts and a listener; any text left null keeps whatever the layout shows.
     */
    public static class Builder {
        private Context mContext;
        private OnMessageConfirmListener mOnMessageConfirmListener;
        private String mTitle;

        private String mLeftText;

        private String mRightText;

        private String mContent;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.mLeftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.mRightText = rightText;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setOnMessageConfirmListener(OnMessageConfirmListener onMessageConfirmListener) {
            this.mOnMessageConfirmListener = onMessageConfirmListener;
            return this;
        }

        /**
         * Each text is applied only when non-null. The listener is always passed on, so a null one
         * makes every tap just dismiss.
         */
        public SmsPushConfirmDialog build() {
            final SmsPushConfirmDialog dialog = new SmsPushConfirmDialog(mContext);

            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mContent != null) {
                dialog.setContent(mContent);
            }
            if (mLeftText != null) {
                dialog.setLeftText(mLeftText);
            }
            if (mRightText != null) {
                dialog.setRightText(mRightText);
            }
            dialog.setOnMessageConfirmListener(mOnMessageConfirmListener);

            return dialog;
        }

    }

}
