/*
 * Shows a full-width menu for the current trip with close, other-navigation and cancel-order
 * buttons. The order passed to the constructor only decides, in initLoad, whether the cancel
 * button is shown. The other constructors leave the order null, so the button keeps the visibility
 * set in the layout. Each tap goes to the NavMensCallback set by the caller and then dismisses the
 * dialog.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class NavMenusDialog extends DefaultDialog {

    @BindView(R.id.btn_close)
    Button btn_close;
    @BindView(R.id.btn_other_nav)
    Button btn_other_nav;
    @BindView(R.id.btn_cancel_order)
    Button btn_cancel_order;
    private NavMensCallback navMensCallback;

    /**
     * Null when one of the constructors without an order is used.
     */
    private KcOrderInfoResult mKcOrderInfoResult;

    public NavMenusDialog(Context context, KcOrderInfoResult mKcOrderInfoResult) {
        super(context);
        this.mKcOrderInfoResult=mKcOrderInfoResult;
    }

    public NavMenusDialog(Context context) {
        super(context);
    }

    public NavMenusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NavMenusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        // The full-width setting is applied before the base initView runs.
        setFullScreenWidth();
        super.initView();

    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Sets only the vertical offset, to the screen height; the base class's window adjustment
        // is not called here.
        params.y = ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    protected void initLoad() {
        super.initLoad();


        // The cancel button is made visible only for an order whose order_status is 1, 2 or 3. A
        // null order or any other status leaves it as the layout defines it.
        if(mKcOrderInfoResult!=null&&(mKcOrderInfoResult.order_status==1
                ||mKcOrderInfoResult.order_status==2
                ||mKcOrderInfoResult.order_status==3)){
            btn_cancel_order.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_other_nav, R.id.btn_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_order://取消订单

                // The callback runs before dismiss; with no callback set, the tap only closes the
                // dialog.
                if(navMensCallback!=null){
                    navMensCallback.cancelOrder();
                }
                dismiss();

                break;

            case R.id.btn_close://关闭

                dismiss();

                break;
            case R.id.btn_other_nav://其他导航
                if(navMensCallback!=null){
                    navMensCallback.otherNav();
                }
                dismiss();
                break;

        }
    }

    public void setNavMensCallback(NavMensCallback navMensCallback) {
        this.navMensCallback = navMensCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_nav_menus;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }


    /**
     * Implemented by the caller to act on the cancel-order and other-navigation choices.
     */
    public interface NavMensCallback {
        void cancelOrder();

        void otherNav();
    }


}
