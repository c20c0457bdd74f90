/*
 * Base activity for the driver app's screens: it keeps the screen on, holds the font scale at the
 * default configuration, prepares default paging parameters in initData, and styles the shared
 * title-bar views (rl_nav, tv_title, iv_back, tv_right, iv_right) found in the subclass layout.
 * Network calls report through the inner callback classes, which show or hide one reused progress
 * dialog around a request, toast the error message, or hand completion to
 * completeRefreshOrLoading. onDestroy cancels the activity's HTTP requests, onResume and onPause
 * report to Umeng analytics, and the location helpers read from and shut down the application-wide
 * location managers.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.core.activity.SimpleActivity;
import com.common.core.dialog.CommonProgressDialog;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.HttpClientUtils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.manager.UserManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认Activity
 */

public abstract class DefaultActivity extends SimpleActivity {

    /**
     * app默认常用参数
     */
    protected BaseRequest.CommonParamBean mCommonParamBean;

    /**
     * 请求权限CODE
     * 读取通讯录权限
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1000;

    /**
     * 路径列表
     */
    protected List<String> pathList = new ArrayList<>();

    /**
     * The keep-screen-on flag is set on the window before super.onCreate runs, so it is already in
     * place when the base class and subclasses build their content, and it holds while this window
     * is visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean initData() {
        // Each call replaces the bean with fresh defaults: counting and paging on (value 1), 20
        // items per page, page index 1, so any page index advanced earlier goes back to 1.
        mCommonParamBean = new BaseRequest.CommonParamBean();
        mCommonParamBean.is_couting = 1;
        mCommonParamBean.is_paging = 1;
        mCommonParamBean.page_size = 20;
        mCommonParamBean.page_index = 1;
        return super.initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources() is called here only for its side effect of resetting the configuration;
        // its return value is dropped.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Resource lookups pass through here, so a system font scale other than 1 (for example
        // 1.3) is replaced before the Resources are returned, and text sizes follow the default
        // scale of 1.0 instead of the user's font setting. setToDefaults resets every field of the
        // new Configuration, and that whole configuration is applied, not only fontScale.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 显示默认标题栏(白色背景-默认返回按钮)
     *
     * @param title 标题
     */
    public void showNavTitleWhite(String title) {
        // Each title-bar view is looked up by its fixed id and skipped when it is missing, so a
        // layout without some of them just leaves that part unstyled. This variant gives a white
        // bar, black title and black back icon, and back finishes the screen with animation.
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.white));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.mipmap.icon_black_back_new);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnim();
                }
            });
        }
    }

    /**
     * 显示默认标题栏(默认背景-默认返回按钮)
     *
     * @param title 标题
     */
    public void showNavTitleDefault(String title) {
        // Default-colored bar with a white title; the back icon finishes the screen with
        // animation.
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.selector_back_btn);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnim();
                }
            });
        }
    }

    /**
     * 显示默认标题栏(默认背景-默认返回按钮)
     *
     * @param title   标题
     * @param onClick 返回事件
     */
    public void showNavTitleDefault(String title, View.OnClickListener onClick) {
        // Same styling as the one-argument version, but the back icon runs the caller's listener
        // instead of finishing, so the caller decides whether the screen closes.
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.selector_back_btn);
            ivBack.setOnClickListener(onClick);
        }
    }

    /**
     * 显示默认标题栏(默认背景-左边按钮)
     *
     * @param title   标题
     * @param onClick 返回事件
     */
    public void showNavTitleDefaultLeft(int iconId, String title, View.OnClickListener onClick) {
        // Like the listener variant, but the left icon comes from iconId instead of the default
        // back selector.
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(iconId);
            ivBack.setOnClickListener(onClick);
        }
    }

    /**
     * 显示默认标题栏(默认背景-默认返回按钮+右边按钮)
     *
     * @param title         标题
     * @param rightIconText 右边按钮文字
     */
    public void showNavTitleDefault(String title, String rightIconText, View.OnClickListener onClickRight) {
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.selector_back_btn);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnim();
                }
            });
        }
        // Only this method touches tv_right, and none of the title methods hide it again, so it
        // stays visible after a later call to another variant.
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(rightIconText);
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setOnClickListener(onClickRight);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示默认标题栏(默认背景-默认返回按钮+右边按钮)
     *
     * @param title       标题
     * @param iconId      图标
     * @param onClickRight 图标点击事件
     */
    public void showNavTitleRight(String title, int iconId, View.OnClickListener onClickRight) {
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.selector_back_btn);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnim();
                }
            });
        }
        // iv_right is shown only by the two showNavTitleRight methods and is never hidden by the
        // other variants.
        ImageView ivRight = findViewById(R.id.iv_right);
        if (ivRight != null) {
            ivRight.setOnClickListener(onClickRight);
            ivRight.setImageResource(iconId);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示默认标题栏(默认背景-默认返回按钮+右边按钮)
     *
     * @param title       标题
     * @param iconId      图标
     * @param onClickLeft  左键点击事件
     * @param onClickRight 图标点击事件
     */
    public void showNavTitleRight(String title, int iconId, View.OnClickListener onClickLeft, View.OnClickListener onClickRight) {
        // Both sides take caller listeners; the back icon does not finish the screen on its own.
        RelativeLayout rlNav = findViewById(R.id.rl_nav);
        if (rlNav != null) {
            rlNav.setBackgroundColor(getResources().getColor(R.color.color_nav_bg_default));
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.selector_back_btn);
            ivBack.setOnClickListener(onClickLeft);
        }
        ImageView ivRight = findViewById(R.id.iv_right);
        if (ivRight != null) {
            ivRight.setOnClickListener(onClickRight);
            ivRight.setImageResource(iconId);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示默认标题栏
     *
     * @param title 标题
     */
    public void showNavTitle(String title) {
        // Only the text and the back action are set; background, colors and icon stay as the
        // layout defines them. Unlike the other variants, back calls finishActivity instead of
        // finishWithAnim.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
    }

    /*************************************** 界面导航 ****************************************/

    /**
     * 跳转到网页
     *
     * @param title 标题
     * @param url   网址
     */
    public final void toWebActivityWithAnim(String title, String url) {
        // The page title and address are passed as the string extras "title" and "url".
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivityWithAnim(intent, false);
    }

    /**
     * 用浏览器打开网址; without an app that can show it, nothing opens.
     */
    public final void toBrowser(Uri uri) {
        // CATEGORY_BROWSABLE limits the match to activities that accept browsable links; when the
        // start fails, the exception is only printed and the caller gets no signal.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /*************************************** get  *********************************************/

    /**
     * 获取用户管理类
     */
    public UserManager getUserManager() {
        return MmApplication.getInstance().getUserManager();
    }

    /**
     * 获取应用程序
     */
    public MmApplication getMmApplication() {
        return MmApplication.getInstance();
    }

    /**
     * 得到最新一次位置信息.(先取定位,无法取到,再定位位置池)
     */
    public Location getLastLocation() {
        // The live location manager is asked first; only when it returns null is the pooled cache
        // used, and whatever the cache returns, including null, is passed on.
        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
        if (location != null) {
            return location;
        }
        //定位失败，取位置缓存
        return MmApplication.getInstance().getLocationPoolManager().getLastLocation();
    }

    /******************************************* 界面监听 ***************************************/

    private View.OnClickListener mFinishClickListener;

    /**
     * A non-null listener takes over the hardware Back key (see onKeyDown); passing null restores
     * the default Back handling.
     */
    public void setFinishClickListener(View.OnClickListener mFinishClickListener) {
        this.mFinishClickListener = mFinishClickListener;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a listener set, Back is consumed and the listener receives a null View, so it must
        // not use its argument; other keys, and Back with no listener, go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFinishClickListener != null) {
            mFinishClickListener.onClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always returns false after starting the animated finish, so callers can return its result
     * directly from a boolean method.
     */
    public boolean destroyActivity() {
        finishWithAnim();
        return false;
    }

    /**
     * 提示信息并关闭界面
     */
    public boolean destroyActivity(String errorMsg) {
        // The message is shown before the finish starts; this overload also always returns false.
        showToast(errorMsg);
        finishWithAnim();
        return false;
    }

    /******************************************* 请求流程封装 ***********************************/

    /**
     * 需要完成刷新或者加载(需要刷新或者加载的子类复写此方法实现停止刷新或者加载)
     */
    protected void completeRefreshOrLoading() {

    }

    /**
     * 异步请求回调(可以刷新或者加载)
     *
     * @param <T>
     */
    public abstract class SimpleDefaultCallBack<T extends BaseResponse> extends ProgressResponseCallback<T> {
        /**
         * onSuccess is final, so every success goes through onSuccessBack, which subclasses must
         * implement.
         */
        @Override
        public final void onSuccess(T response, int flag) {
            onSuccessBack(response, flag);
        }

        public abstract void onSuccessBack(T response, int flag);

        @Override
        public void onError(ResponseException ex, int flag) {
            showToast(ex.getResult_msg());
        }

        /**
         * Finishing calls the subclass hook that stops refresh or load-more; the progress dialog
         * is not dismissed here because this class's onStart never shows it.
         */
        @Override
        public void onFinish(int flag) {
            completeRefreshOrLoading();
        }

        /**
         * Overridden to do nothing, so requests using this callback show no progress dialog.
         */
        @Override
        public void onStart(int flag) {

        }
    }

    /**
     * 异步请求回调(普通)
     *
     * @param <T>
     */
    public class ProgressResponseCallback<T> implements ResponseCallback<T> {
        /**
         * Shows the reused progress dialog with the default text, and onFinish hides it. Both go
         * through the flag checks below, so a dialog opened with a nonzero flag is neither
         * replaced nor closed by these calls.
         */
        @Override
        public void onStart(int flag) {
            showProgressDialog();
        }

        /**
         * Does nothing by default; subclasses override it to use the response.
         */
        @Override
        public void onSuccess(T response, int flag) {

        }

        @Override
        public void onError(ResponseException ex, int flag) {
            // The toast text is the exception's result message; nothing else is done with the
            // error.
            showToast(ex.getResult_msg());
        }

        @Override
        public void onFinish(int flag) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled through HttpClientUtils, passing this activity, before the base
        // class tears down.
        HttpClientUtils.cancelHttpRequest(this);
        super.onDestroy();
    }

    /*******************************************加载转圈提示***********************************************/

    private CommonProgressDialog mCommonProgressDialog;

    /**
     * 弹出等待层.
     */
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * 弹出等待层
     *
     * @param msg 提示信息
     */
    protected void showProgressDialog(String msg) {
        // Flag 0 is the unmarked state, the only one that the no-argument dismissProgressDialog
        // can close.
        showProgressDialog(0, msg);
    }

    /**
     * 弹出等待层
     *
     * @param flag 标记
     * @param msg  提示信息
     */
    protected void showProgressDialog(int flag, String msg) {
        // The dialog is created once and reused; its dismiss listener resets the flag to 0 however
        // it is closed, so a leftover flag does not block the next show call.
        if (mCommonProgressDialog == null) {
            mCommonProgressDialog = new CommonProgressDialog(this);
            mCommonProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCommonProgressDialog.setFlag(0);
                }
            });
        }
        // A new show happens only when nothing is showing and the flag is 0; otherwise the call is
        // ignored and the message is not updated.
        if (!mCommonProgressDialog.isShowing() && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.setContent(msg);
            mCommonProgressDialog.show(flag);
        }
    }

    /**
     * Returns 0 when no dialog has been created yet, the same value as the unmarked flag.
     */
    protected int getProgressFlag() {
        if (mCommonProgressDialog != null) {
            return mCommonProgressDialog.getFlag();
        }
        return 0;
    }

    /**
     * 关闭等待层
     */
    public void dismissProgressDialog() {
        // Only an unmarked dialog is closed here; for example, if getFlag() reports 5, this call
        // does nothing and only dismissProgressDialog(5) closes it.
        if (mCommonProgressDialog != null && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.dismiss();
        }
    }

    /**
     * 关闭指定标记的等待层
     *
     * @param flag 标记
     */
    protected void dismissProgressDialog(int flag) {
        // The flag is cleared before dismiss so later plain show and dismiss calls work again; a
        // different flag, or no dialog, leaves everything unchanged.
        if (mCommonProgressDialog != null && mCommonProgressDialog.getFlag() == flag) {
            mCommonProgressDialog.setFlag(0);
            mCommonProgressDialog.dismiss();
        }
    }

    /**
     * 是否在显示中的ProgressDialog
     */
    protected boolean isShowProgressDialog() {
        // Returns false when no dialog was ever created.
        if (mCommonProgressDialog != null) {
            return mCommonProgressDialog.isShowing();
        }
        return false;
    }

    /**
     * 得到屏幕宽度和高度
     */
    public int[] getDisplaySize() {
        // Index 0 holds the width and index 1 the height, both in pixels from the default
        // display's metrics.
        int[] size = new int[2];
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking: the onResume and onPause reports are paired, each made after the
        // super call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示权限未打开的提示消息(默认)
     */
    protected void showToastPermissions() {
        // 提示 "您已拒绝了相关权限 请开启权限后再使用"
        ToastUtils.show(this, "您已拒绝了相关权限 请开启权限后再使用");
    }


    /**
     * 显示自定义的权限未打开的提示消息
     */
    protected void showToastPermissions(String content) {
        // Null or empty text shows nothing, unlike the no-argument version, which always shows its
        // fixed message.
        if (content != null && !"".equals(content)) {
            ToastUtils.show(this, content);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * 回收我们的位置服务
     *
     * @param locationListener 定位回调
     */
    protected void recycleMyLocation(LocationManager.LocationListener locationListener) {
        // Listener removal depends on a non-null argument, but stopping the navigation service and
        // destroying the location manager always happen. Both act on the application-wide
        // LocationManager, so the effect is not limited to this activity.
        if (locationListener != null) {
            //移除定位回调
            MmApplication.getInstance().getLocationManager().removeLocationListener(locationListener);
        }
        //关闭定位服务
        MmApplication.getInstance().getLocationManager().stopNavigationService();
        //销毁位置信息处理器
        MmApplication.getInstance().getLocationManager().onDestroy();
    }

}
