/*
 * Offers a full-width list of navigation apps and reports the choice to an
 * OnOperationClickListener as an application package-name string. Every bound tap dismisses the
 * dialog first; only the three app rows then call the listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;

public class NavigationChooseDialog extends SimpleDialog {

    @BindView(R.id.tv_tengxun)
    TextView tv_tengxun;
    @BindView(R.id.tv_baidu)
    TextView tv_baidu;
    @BindView(R.id.tv_lbs)
    TextView tv_lbs;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line2)
    View view_line2;
    /**
     * Public as well as settable through the setter. It must be set before an app row is tapped,
     * because onClick calls it directly.
     */
    public OnOperationClickListener<String> mOnOperationClickListener;

    public void setOnOperationClickListener(OnOperationClickListener<String> onOperationClickListener) {
        this.mOnOperationClickListener = onOperationClickListener;
    }

    public NavigationChooseDialog(Context context) {
        super(context);

    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Sets only the vertical offset to the screen height, then the full-width flag; the base
        // class's version of this method is not called.
        params.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    // the first id only dismisses the dialog
    @OnClick({2131230872, R.id.tv_baidu, R.id.tv_lbs, R.id.tv_tengxun})
    public void onClick(View view) {
        // Dismissing before the switch means every bound id closes the dialog, whether or not a
        // case below matches it.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_tengxun://腾讯地图
                // Each row passes its own fixed package-name string, which the listener receives
                // as the chosen app.
                mOnOperationClickListener.onOperationItemClick("com.tencent.map");
                break;

            case R.id.tv_baidu://百度导航地图
                mOnOperationClickListener.onOperationItemClick("com.baidu.BaiduMap");
                break;

            case R.id.tv_lbs://高德地图
                mOnOperationClickListener.onOperationItemClick("com.autonavi.minimap");
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_navigation_choose;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }


}
