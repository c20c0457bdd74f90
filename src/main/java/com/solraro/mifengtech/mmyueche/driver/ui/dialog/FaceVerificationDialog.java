/*
 * Shows the outcome of a face check as an icon and a message, with an optional text colour. The
 * dialog is as wide as the screen less 50dp. The four-argument constructor supplies all of these
 * values, and initLoad pushes them into the bound views. There are no setters, so the one-argument
 * constructor leaves the icon id at 0 and the message and colour null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class FaceVerificationDialog extends DefaultDialog {

    private Context mContext;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;

    private int resId;
    private String message;
    private String color;


    public FaceVerificationDialog(Context context) {
        super(context);
        mContext = context;
    }

    public FaceVerificationDialog(Context context, int resId, String message, String color) {
        super(context);
        this.mContext = context;
        this.resId = resId;
        this.message = message;
        this.color = color;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        iv_result.setImageResource(resId);
        tv_result.setText(message);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A null
        // colour skips recolouring and keeps the layout's text colour.
        if (color != null) {
            tv_result.setTextColor(Color.parseColor(color));
        }
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        params.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_face_verification_result;
    }

}
