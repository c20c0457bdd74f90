/*
 * Gives subclass screens a driving-mode navigation map that follows the activity lifecycle.
 * onCreate sets the subclass layout, creates the navigator, inflates the map stub into a root
 * layer, adds a UI layer and binds the root to the navigator. It then configures voice, map
 * following, locator icons, route markers and visible UI parts. Each lifecycle callback is then
 * passed on to the root layer, and onDestroy removes the layer, unbinds the view and stops voice
 * and navigation. Alongside this sit a reusable progress dialog, a transparent full-screen window
 * mode and a listener that only logs sync results.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.common.core.activity.BaseActivity;
import com.common.core.dialog.CommonProgressDialog;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.map.lsdriver.lsd.listener.DriDataListener;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.config.BitmapCreator;
import com.tencent.navix.api.config.LocatorStyleConfig;
import com.tencent.navix.api.config.RouteMarkerStyleConfig;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.layer.NavigatorViewStub;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.tts.DefaultTTSPlayer;
import com.tencent.navix.tts.api.TTSPlayer;
import com.tencent.navix.ui.NavigatorLayerViewDrive;
import com.tencent.navix.ui.api.config.EnlargedMapUIConfig;
import com.tencent.navix.ui.api.config.UIComponentConfig;

import java.util.List;

public abstract class NavBaseActivity2 extends BaseActivity {

    /**
     * Stays null until the first showProgressDialog call creates it; later calls reuse the same
     * dialog.
     */
    private CommonProgressDialog mCommonProgressDialog;

    /**
     * 导航器
     */
    protected NavigatorDrive navigatorDrive;
    /**
     * Set in onCreate from the inflated stub and used by every lifecycle override, so subclasses
     * overriding onCreate must call super before anything touches it.
     */
    protected NavigatorLayerRootDrive layerRootDrive;
    /**
     * Lives as a layer of layerRootDrive from onCreate until onDestroy removes it; the UI configs
     * are set on this instance.
     */
    protected NavigatorLayerViewDrive layerViewDrive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before findViewById, and the layout has to hold a NavigatorViewStub with id
        // navigator_view_stub.
        setContentView(getLayoutId());

        // Obtained through the application context, not the activity.
        navigatorDrive = NavigatorZygote.with(getApplicationContext())
                .navigator(NavigatorDrive.class);
        // 初始化地图控件
        NavigatorViewStub locationViewStub = findViewById(R.id.navigator_view_stub);
        // 开车导航模式
        locationViewStub.setTravelMode(NavRouteReqParam.TravelMode.TravelModeDriving);
        // Travel mode is set first, and inflate must come before getNavigatorView returns the map
        // view.
        locationViewStub.inflate();
        // The cast depends on the stub yielding the driving root layer, in line with the driving
        // mode chosen above.
        layerRootDrive = (NavigatorLayerRootDrive) locationViewStub.getNavigatorView();
        layerViewDrive = new NavigatorLayerViewDrive(this);
        // The UI layer is attached before binding, so the bound root already carries it.
        layerRootDrive.addViewLayer(layerViewDrive);
        // 绑定地图控件到导航器
        navigatorDrive.bindView(layerRootDrive);

        // 设置语音播报器
        navigatorDrive.setTTSPlayer(new DefaultTTSPlayer());

        // 配置放大地图UI的宽高比
        layerViewDrive.setEnlargedMapUIConfig(EnlargedMapUIConfig.builder()
                .setAspectRatio(2.5F)
                .build());
        // 地图跟随位置点
        layerRootDrive.setFollowed(true);
        // 配置定位标志
        layerRootDrive.setLocatorStyleConfig(LocatorStyleConfig.builder()
                /* 是否允许使用指南针 */
                .setCompassEnable(true)
                /* 配置白天的定位标志 */
                .setDayLocatorStyle(LocatorStyleConfig.LocatorStyle.builder()
                        /* 配置正常精度下的定位标志 */
                        .setLocator(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_car))
                        /* 配置弱GPS模式下的定位标志 */
                        .setLocatorForWeakGps(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_car))
                        .build())
                /* 配置夜晚的定位标志，和白天一样，不再赘述 */
                .setNightLocatorStyle(LocatorStyleConfig.LocatorStyle.builder()
                        .setLocator(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_car))
                        .setLocatorForWeakGps(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_car))
                        .build())
                .build());
        layerRootDrive.setRouteMarkerStyleConfig(RouteMarkerStyleConfig.builder()
                .setDefaultMakerOfStart(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_nav_qd), new BitmapCreator.NullBitmapCreator())
                .setDefaultMarkerOfDest(new BitmapCreator.ResourceBitmapCreator(R.mipmap.icon_kc_nav_zd), new BitmapCreator.NullBitmapCreator())
                .build());

        // 关闭所有UI组件，只显示放大图信息
        layerViewDrive.setUIComponentConfig(UIComponentConfig.builder().setAllComponentVisibility(false)
                .setComponentVisibility(UIComponentConfig.UIComponent.ENLARGE_INFO_VIEW, true).build());
    }

    /**
     * Every lifecycle override calls super and then passes the same event to the root map layer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        layerRootDrive.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        layerRootDrive.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        layerRootDrive.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        layerRootDrive.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        layerRootDrive.onStop();
    }

    /**
     * After super, the root layer is destroyed, the UI layer removed, the root unbound, the voice
     * player stopped and navigation stopped, in that order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        layerRootDrive.onDestroy();
        layerRootDrive.removeViewLayer(layerViewDrive);
        // 解绑地图控件
        navigatorDrive.unbindView(layerRootDrive);
        NavigatorTTSPlayer player = navigatorDrive.getTTSPlayer();
        // Only a player that is also a TTSPlayer can be stopped here; any other NavigatorTTSPlayer
        // is left running as it is.
        if (player instanceof TTSPlayer) {
            ((TTSPlayer) player).stop();
        }
        navigatorDrive.stopNavigation();
    }

    /**
     * 显示进度对话框
     * @param message 显示内容
     */
    protected void showProgressDialog(String message) {
        // Made once; its dismiss listener resets the flag to 0 each time the dialog closes, which
        // re-enables later show and dismiss calls.
        if (mCommonProgressDialog == null) {
            mCommonProgressDialog = new CommonProgressDialog(this);
            mCommonProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCommonProgressDialog.setFlag(0);
                }
            });
        }
        // The message is dropped, not queued, when the activity is finishing, the dialog is
        // already visible or its flag is not 0.
        if (!isFinishing() && !mCommonProgressDialog.isShowing() && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.setContent(message);
            mCommonProgressDialog.show(0);
        }
    }

    /**
     * 取消进度对话框
     */
    protected void dismissProgressDialog() {
        // A no-op before any dialog exists or while its flag is not 0.
        if (mCommonProgressDialog != null && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.dismiss();
        }
    }

    @Override
    protected void setFullscreen() {
        // From API 21 the whole system UI visibility value is replaced by stable full-screen
        // layout flags and both bars turn transparent, so content draws beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // From API 23 immersive sticky is ORed onto the current flags, keeping the layout
            // flags set above.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Writes push and pull outcomes to the log under 日志 and ignores destination and route
     * notifications; it is built with the instance, before onCreate, and this class never
     * registers it.
     */
    protected DriDataListener.ITLSDriverListener simplePsgDataListener = new DriDataListener.ITLSDriverListener() {
        @Override
        public void onNewDestinationNotify(TLSLatlng tlsLatlng, long l) {

        }

        @Override
        public void onSelectedRouteWantToChangeNotify(TLSBRoute tlsbRoute) {

        }

        @Override
        public void onSelectedRouteNotFoundNotify(String s) {

        }

        @Override
        public void onPushRouteSuc() {
            CmLog.e("日志", "上传路线成功。");
        }

        @Override
        public void onPushRouteFail(int errCode, String errMsg) {
            CmLog.e("日志", "上传路线失败。" + errMsg);
        }

        @Override
        public void onPushPositionSuc() {
            CmLog.e("日志", "上传轨迹成功");
        }

        @Override
        public void onPushPositionFail(int errCode, String errMsg) {
            CmLog.e("日志", "上传轨迹失败");
        }

        @Override
        public void onPullLsInfoSuc(String s) {
            CmLog.e("日志", "拉取乘客信息成功" + s);
        }

        @Override
        public void onPullLsInfoFail(int errCode, String errMsg) {
            CmLog.e("日志", "拉取乘客信息失败" + errMsg);
        }

        @Override
        public void onPullLsInfoSuc(List<TLSBPosition> list) {
            CmLog.e("日志", "拉取乘客端轨迹点成功。");
        }

        @Override
        public void onDestinationChangeResult(int i, String s) {

        }
    };

    /**
     * Layout set at the start of onCreate; it must include the navigator_view_stub view.
     */
    public abstract int getLayoutId();
}
