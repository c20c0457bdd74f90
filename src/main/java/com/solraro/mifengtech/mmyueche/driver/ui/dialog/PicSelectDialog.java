/*
 * Bottom sheet offering camera, album or cancel; any tap closes it, and camera or album is then
 * passed to the action.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * 选择图片: 拍照 / 相册
 */
public class PicSelectDialog extends SimpleDialog implements View.OnClickListener {

    private PicSelectDialogAction action;

    public PicSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pic_select;
    }

    @Override
    protected void initView() {
        setFullScreenWidth();
        super.initView();
        findViewById(R.id.tv_take).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Vertical window offset equal to the screen height, used here and in the date dialog with
        // the same slide animation.
        params.y = ScreenUtils.getScreenHeight(getContext());
    }

    public void setAction(PicSelectDialogAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Every option closes the sheet, including cancel, before anything is reported; with no
        // action set, nothing else happens.
        dismiss();
        if (action == null) {
            return;
        }
        // tv_cancel has no case, so it only closes the sheet.
        switch (v.getId()) {
            case R.id.tv_take:
                action.take();
                break;
            case R.id.tv_album:
                action.album();
                break;
        }
    }

    public interface PicSelectDialogAction {
        void take();

        void album();
    }
}
