// Replacement for the maker's helper library com.common.core (not served): a small waiting dialog (spinner and
// message) with a flag that its callers use to decide who may show and dismiss it.
package com.common.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a spinner-and-message dialog in code in onCreate. Until then, setContent only stores the
 * text, and onCreate applies it. The flag is only stored for callers to read. showByGrabOrder
 * shows nothing when the activity is null or finishing.
 */
public class CommonProgressDialog extends Dialog {

    private String mContent = "加载中...";
    private int mFlag;
    private TextView mContentView;

    public CommonProgressDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(getContext()));
        mContentView = new TextView(getContext());
        mContentView.setTextColor(Color.WHITE);
        mContentView.setPadding(0, padding / 2, 0, 0);
        mContentView.setText(mContent);
        layout.addView(mContentView);
        setContentView(layout);
    }

    public void setContent(String content) {
        mContent = content;
        if (mContentView != null) {
            mContentView.setText(content);
        }
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    /** Shows the dialog marked with flag. */
    public void show(int flag) {
        mFlag = flag;
        show();
    }

    /** Like show(flag), but only while the activity is still alive. */
    public void showByGrabOrder(int flag, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(flag);
    }
}
