/*
 * Keeps a draggable overlay window that shows the driver's working status and lets the driver go
 * on or off duty without opening the app. onCreate builds the view and layout params, attaches the
 * window hidden when overlay permission exists, and registers a receiver for the DISPLAY and
 * HIDDEN actions. DISPLAY attaches the window if needed and fetches the driver's main-page info;
 * on success showDrivingStatus updates the text, starts or stops location upload and makes the
 * window visible. A tap in the lower part sends a dispatch or call-back request chosen by the last
 * fetched status, and isLock blocks further taps until that request finishes. The window position
 * is kept in MmApplication's lastX/lastY so it survives service restarts.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.core.utils.CmLog;
import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverDispatchVehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverDispatchVehicleResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMainpageInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;

import java.util.List;

/**
 * Stays alive through START_STICKY, and in-process clients reach it through LocalBinder to call
 * showDrivingStatus directly.
 */
public class FloatingService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception during setup is logged and swallowed, so fields assigned after the failing
        // step stay null; the receiver and onDestroy check them for null before use.
        try {
            mFloatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
            // TYPE_APPLICATION_OVERLAY needs API 26 or later and the draw-over-other-apps
            // permission, and FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath.
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
            iv_floating_border_circle_gif_bg = (ImageView) mFloatingView.findViewById(R.id.iv_floating_border_circle_gif_bg);
            iv_floating_circle_bg = (ImageView) mFloatingView.findViewById(R.id.iv_floating_circle_bg);
            icon_floating_mf = (ImageView) mFloatingView.findViewById(R.id.icon_floating_mf);
            floationg_layout = (LinearLayout) mFloatingView.findViewById(R.id.floationg_layout);
            tv_driving_status = (TextView) mFloatingView.findViewById(R.id.tv_driving_status);
            tv_driving_tips = (TextView) mFloatingView.findViewById(R.id.tv_driving_tips);


            mWM = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

            // Only x is tested, so a saved x of exactly 0 counts as no saved position and the
            // fixed default offset is used instead.
            if (MmApplication.getInstance().lastX != 0) {
                params.x = MmApplication.getInstance().lastX;
                params.y = MmApplication.getInstance().lastY;
            } else {
                params.x = -418;
                params.y = -1096;
            }
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // Without overlay permission addView is skipped and isAddView stays false, so a later
            // DISPLAY broadcast can still attach the window.
            boolean canDraw = Settings.canDrawOverlays(getApplicationContext());
            if (canDraw) {
                isAddView = true;
                mWM.addView(mFloatingView, params);
            }
            // The window starts hidden and only becomes visible once showDrivingStatus runs after
            // a successful status fetch.
            mFloatingView.setVisibility(View.GONE);


            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("BROADCASTRECEIVER_KC_FLOATINGSERVICE_DISPLAY");
            mIntentFilter.addAction("BROADCASTRECEIVER_KC_FLOATINGSERVICE_HIDDEN");
            mfloatingServiceReceiver = new FloatingServiceReceiver();
            // This registration is undone in onDestroy; both actions are handled by
            // FloatingServiceReceiver.
            registerReceiver(mfloatingServiceReceiver, mIntentFilter);
            mFloatingView.findViewById(R.id.floationg_layout).setOnTouchListener(new View.OnTouchListener() {
                // mInitX/mInitY hold the window position at ACTION_DOWN and mRowX/mRowY the
                // finger's screen position.
                private int mInitX;
                private int mInitY;
                private float mRowX;
                private float mRowY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mInitX = params.x;
                            mInitY = params.y;
                            mRowX = event.getRawX();
                            mRowY = event.getRawY();
                            CmLog.e("日志", "y===" + event.getY());
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The offset is relative to touch-down: with the window at x=100 and
                            // the finger at rawX=500 on DOWN, a MOVE to rawX=530 puts the window
                            // at x=130. Every MOVE also stores the position in MmApplication.
                            params.x = mInitX + (int) (event.getRawX() - mRowX);
                            params.y = mInitY + (int) (event.getRawY() - mRowY);
                            MmApplication.getInstance().lastX = params.x;
                            MmApplication.getInstance().lastY = params.y;
                            mWM.updateViewLayout(mFloatingView, params);
                            break;
                        case MotionEvent.ACTION_UP:
                            // A release counts as a tap only when the window has not moved since
                            // touch-down; any drag does nothing. Taps with y <= 120 inside the view
                            // open the app, and lower taps act on the current driving status.
                            if (params.x == mInitX && params.y == mInitY && event.getY() <= 120) {
                                goHome();
                            } else if (params.x == mInitX && params.y == mInitY && event.getY() > 120 && mDriverMainpageInfoSelectResult != null) {
                                // While a request is in flight, further taps are consumed without
                                // effect; the lock clears in the request's onFinish, or straight
                                // away when dispatch finds no location.
                                if (isLock) return true;
                                // Status 0 (shown as resting) sends the dispatch request, 1
                                // (listening for orders) sends the call-back request, and 2 (on a
                                // trip) only opens the app; any other value does nothing.
                                if (mDriverMainpageInfoSelectResult.driving_status == 0) {
                                    isLock = true;
                                    httpDriver_dispatch_vehicle();
                                } else if (mDriverMainpageInfoSelectResult.driving_status == 1) {
                                    isLock = true;
                                    httpDriver_allback_vehicle();
                                } else if (mDriverMainpageInfoSelectResult.driving_status == 2) {
                                    goHome();
                                }
                            }
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged, so the service keeps running with no window.
            CmLog.e("日志", "浮窗异常=" + e.getMessage());
        }

    }

    /**
     * Brings the app to the front from the overlay. It walks the running tasks and restarts the
     * top activity of the first task belonging to this package; SINGLE_TOP reuses that activity if
     * it is already on top, and NEW_TASK is needed because a Service has no activity task of its
     * own. If no such task is found, NewMainActivity is started fresh.
     */
    public void goHome() {
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5.0, getRunningTasks returns only the caller's own tasks, which is enough
        // here because only this package's tasks are looked for.
        List<ActivityManager.RunningTaskInfo> recentTasks = mActivityManager.getRunningTasks(100);//获得正在运行的任务
        for (ActivityManager.RunningTaskInfo task : recentTasks) {
            //当前界面是本App页面
            if (task.topActivity.getPackageName().equals(this.getPackageName())) {
                if (task.topActivity.getPackageName().equals(this.getPackageName())) {
                    try {
                        // The top activity's class is loaded by name so the same screen the driver
                        // left is brought back.
                        Intent intent = new Intent(getApplicationContext(), Class.forName(task.topActivity.getClassName()));
                        //注意本行的FLAG设置
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // The method returns after the first matching task, even when the class lookup
                // fails.
                return;
            }
        }
        //若没找到运行的task，用户结束了task或被系统释放，则重新启动mainactivity
        Intent intent = new Intent(getApplication(), NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeView is only called when addView ran, since removing a view that was never
        // attached throws.
        if (mWM != null && mFloatingView != null && isAddView)
            mWM.removeView(mFloatingView);
        if (mfloatingServiceReceiver != null) unregisterReceiver(mfloatingServiceReceiver);
    }


    /**
     * Returns the outer service instance, so it only works for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public FloatingService getService() {
            return FloatingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, which runs
        // onCreate again and re-adds the window at the saved position.
        return START_STICKY;
    }

    private final IBinder iBinder = new LocalBinder();
    private View mFloatingView;
    private WindowManager mWM;
    private WindowManager.LayoutParams params;
    /**
     * Set to true before each addView call; the receiver checks it so the same view is never added
     * twice, which WindowManager would reject.
     */
    private boolean isAddView = false;
    private FloatingServiceReceiver mfloatingServiceReceiver;
    private ImageView iv_floating_border_circle_gif_bg, iv_floating_circle_bg, icon_floating_mf;
    private LinearLayout floationg_layout;
    private TextView tv_driving_status, tv_driving_tips;

    /**
     * Records the status in MmApplication, then sets the labels, background and border image for
     * status 0, 1 or 2 and starts or stops location upload. For any other value only the centre
     * icon and visibility change. It always ends by showing the window, even after a HIDDEN
     * broadcast.
     */
    public void showDrivingStatus(int driving_status, String vehicleId) {
        MmApplication.getInstance().driving_status = driving_status;
        GlideUtils.loadImageGif(getApplicationContext(), R.mipmap.icon_floating_mf_gif, icon_floating_mf);
        if (driving_status == 0) {
            tv_driving_status.setText("休息中");
            tv_driving_tips.setText("点击出车");
            iv_floating_circle_bg.setBackgroundResource(R.drawable.circle_background);
            GlideUtils.loadImageGif(getApplicationContext(), R.mipmap.icon_floating_circle_png_bg, iv_floating_border_circle_gif_bg);
            // 停止位置上传
            MmApplication.getInstance().getLocationPoolManager().stopUploadPosition();

        } else if (driving_status == 1) {
            tv_driving_status.setText("听单中");
            tv_driving_tips.setText("点击休息");
            iv_floating_circle_bg.setBackgroundResource(R.drawable.circle_background);
            GlideUtils.loadImageGif(getApplicationContext(), R.mipmap.icon_floating_circle_gif_bg, iv_floating_border_circle_gif_bg);
            MmApplication.getInstance().getLocationPoolManager().startUploadPosition(null, vehicleId, null);
        } else if (driving_status == 2) {
            tv_driving_status.setText("行程中");
            tv_driving_tips.setText("点击查看");
            // The trip state changes the circle background but leaves the border image from the
            // previous state.
            iv_floating_circle_bg.setBackgroundResource(R.drawable.circle_journey_background);
            MmApplication.getInstance().getLocationPoolManager().startUploadPosition(null, vehicleId, null);
        }
        floationg_layout.setVisibility(View.VISIBLE);
        mFloatingView.setVisibility(View.VISIBLE);
    }


    /**
     * DISPLAY acts only when GlobalData grants floating permission. It attaches the window if that
     * has not happened yet, then refreshes the status, and the window becomes visible when that
     * refresh succeeds. HIDDEN only sets the view to GONE; the window stays attached.
     */
    public class FloatingServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && "BROADCASTRECEIVER_KC_FLOATINGSERVICE_DISPLAY".equals(intent.getAction())) {
                if (GlobalData.getInstance().getFloatingAuthority()) {
                    //显示悬浮球
                    if (!isAddView && mWM != null && mFloatingView != null && mFloatingView.getWindowToken() == null && params != null) {
                        isAddView = true;
                        mWM.addView(mFloatingView, params);
                    }
                    httpDriver_mainpage_info_select();
                }
            } else if (intent.getAction() != null && "BROADCASTRECEIVER_KC_FLOATINGSERVICE_HIDDEN".equals(intent.getAction())) {
                //隐藏悬浮球
                if (mFloatingView != null) {
                    mFloatingView.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Sends the go-on-duty request with the driver's sn and last known coordinates. With no
     * location it shows a toast and unlocks without sending. On success it starts the navigation
     * service, and on both success and error it refreshes the status so the window matches the
     * server.
     */
    private void httpDriver_dispatch_vehicle() {

        DriverDispatchVehicleParam mDriverDispatchVehicleParam = new DriverDispatchVehicleParam();
        mDriverDispatchVehicleParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        Location location = getLastLocation();
        if (location == null) {
            showToast("获取定位中,请稍后再试。");
            isLock = false;
            return;
        }
        if (location != null) {
            mDriverDispatchVehicleParam.latitude = String.valueOf(location.getLatitude());
            mDriverDispatchVehicleParam.longitude = String.valueOf(location.getLongitude());
        }
        new MainFlowServiceTask(this).driver_dispatch_vehicle(mDriverDispatchVehicleParam,
                new ResponseCallback<BaseResponse<DriverDispatchVehicleResult>>() {
                    @Override
                    public void onStart(int i) {

                    }

                    @Override
                    public void onFinish(int i) {
                        isLock = false;
                    }

                    @Override
                    public void onSuccess(BaseResponse<DriverDispatchVehicleResult> baseResponse, int i) {

                        //开启服务
                        MmApplication.getInstance().getLocationManager().startNavigationService();
                        DriverDispatchVehicleResult result = baseResponse.getResult();
                        // is_perfect_info values 1, 2 or 3 send the driver into the app instead of
                        // refreshing the window and playing the start sound.
                        if (result.is_perfect_info == 1 || result.is_perfect_info == 2 || result.is_perfect_info == 3) {
                            goHome();
                        } else {
                            httpDriver_mainpage_info_select();
                            playAudio();
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int i) {
                        showToast(e.getResult_msg());
                        httpDriver_mainpage_info_select();
                    }

                });
    }

    /**
     * Sends the go-off-duty request. Unlike dispatch, the coordinates are optional, so the request
     * goes out without them when no location is known. On success it stops the navigation service,
     * closes the grab-order screen, clears new_callSn and refreshes the status.
     */
    private void httpDriver_allback_vehicle() {
        DriverDispatchVehicleParam mDriverDispatchVehicleParam = new DriverDispatchVehicleParam();
        mDriverDispatchVehicleParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        Location location = getLastLocation();
        if (location != null) {
            mDriverDispatchVehicleParam.latitude = String.valueOf(location.getLatitude());
            mDriverDispatchVehicleParam.longitude = String.valueOf(location.getLongitude());
        }
        MainFlowServiceTask task = new MainFlowServiceTask(this);
        MmApplication.getInstance().getUserManager().getSn();
        task.driver_allback_vehicle(mDriverDispatchVehicleParam, new ResponseCallback() {
                            @Override
                            public void onStart(int i) {

                            }

                            @Override
                            public void onFinish(int i) {
                                isLock = false;
                            }

                            @Override
                            public void onSuccess(Object o, int i) {
                                //关闭位置服务
                                MmApplication.getInstance().getLocationManager().stopNavigationService();
                                MmApplication.getInstance().finishAddGrabOrderActivity();
                                MmApplication.new_callSn = null;
                                httpDriver_mainpage_info_select();
                            }

                            @Override
                            public void onError(ResponseException e, int i) {
                                showToast(e.getResult_msg());
                                httpDriver_mainpage_info_select();
                            }

                        });


    }

    /**
     * Fetches the driver's main-page info and stores it for the tap handler before showing it.
     * Errors are ignored, so the window keeps its previous state, and until the first success taps
     * in the lower area do nothing because the stored result is null.
     */
    private void httpDriver_mainpage_info_select() {
        new MainFlowServiceTask(this).driver_mainpage_info_select(MmApplication.getInstance().getUserManager().getSn(),
                new ResponseCallback<BaseResponse<DriverMainpageInfoSelectResult>>() {
                    @Override
                    public void onStart(int i) {

                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<DriverMainpageInfoSelectResult> baseResponse, int i) {
                        mDriverMainpageInfoSelectResult = baseResponse.getResult();
                        showDrivingStatus(mDriverMainpageInfoSelectResult.driving_status, mDriverMainpageInfoSelectResult.vehicle_id);
                    }

                    @Override
                    public void onError(ResponseException e, int i) {

                    }
                });
    }

    private DriverMainpageInfoSelectResult mDriverMainpageInfoSelectResult;

    /**
     * The MediaPlayManager is created on first use and then reused for later plays.
     */
    private void playAudio() {
        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        mMediaPlayManager.play("kc_start_order.mp3");
    }

    private MediaPlayManager mMediaPlayManager;

    /**
     * 获取最后定位
     */
    public Location getLastLocation() {
        Location lastLocation = MmApplication.getInstance().getLocationManager().getLastLocation();
        if (lastLocation != null) return lastLocation;
        return MmApplication.getInstance().getLocationPoolManager().getLastLocation();
    }

    /**
     * Bound to the main looper so showToast works when called from any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    private void showToast(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FloatingService.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isLock = false;
}
