/*
 * Receives push messages from the Umeng push SDK and turns them into spoken prompts, system
 * notifications or a fetch of the waiting-order list. onMessage parses the "body" extra into a
 * UMessage and branches on its display type. Custom messages are decoded into an OrderMessage,
 * whose business type decides what is spoken and whether driverWaitReadOrderList runs;
 * notification messages go to notifyNotification. driverWaitReadOrderList posts a fixed-id
 * notification when the app is in the background. Otherwise it fetches waiting orders, stores them
 * in the application object, and either broadcasts or opens PushOrderItemActivity. On Android 8.0
 * and later, both notification paths rely on createNotificationChannel having registered
 * CHANNEL_ID.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.broadcast.CommonBroadcastReceiver;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.pushmessage.OrderMessage;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PushOrderItemActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 友盟消息推送处理，
 * 消息处理在onMessage方法里
 * 自定义和通知推送
 */
public class MmPushIntentService6 extends UmengMessageService {
    /**
     * Starts as a Messenger around this service's own handler. A WHAT_BIND_APPSERVICE message
     * replaces it with the sender's replyTo, and sendMsg sets it to null after a RemoteException.
     */
    protected Messenger mAppMessenger;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service and
     * forwards every message to handleMessage below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            MmPushIntentService6.this.handleMessage(message);
        }
    };
    /**
     * Supplies the id for each notification posted by notifyNotification; it is read and then
     * incremented, so ids go 0, 1, 2 and so on.
     */
    private AtomicInteger mAtomicInteger = new AtomicInteger(0);
    private MediaPlayManager mMediaPlayManager;
    /**
     * Message code whose replyTo becomes the target of sendMsg.
     */
    public static final int WHAT_BIND_APPSERVICE = 39321;
    private static final String CHANNEL_ID = "tfx_driver_channel_id";

    public MmPushIntentService6() {
        this.mAppMessenger = new Messenger(this.mHandler);
    }

    /**
     * Only WHAT_BIND_APPSERVICE is acted on and other codes are ignored. A bind message without
     * replyTo leaves mAppMessenger null, which makes sendMsg do nothing.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
            case WHAT_BIND_APPSERVICE:
                this.mAppMessenger = message.replyTo;
                break;

        }
    }

    /**
     * Sends nothing until a Messenger is set, and overwrites arg1 with a fixed value before
     * sending. A RemoteException means the receiving side is gone, so the Messenger is dropped and
     * later calls do nothing until a new bind message arrives.
     */
    public final void sendMsg(Message message) {
        try {
            if (this.mAppMessenger != null) {
                message.arg1 = 22;
                this.mAppMessenger.send(message);
            }
        } catch (RemoteException e) {
            this.mAppMessenger = null;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks a fixed phrase for new and cancelled orders through SyntheticEngine; any other type
     * stays silent.
     */
    private void playAudio(final String businessType) {
        if ("new_order".equals(businessType)) {
            SyntheticEngine.getInstance().synthetic("您有新的订单");
        } else if ("cancel_order".equals(businessType)) {
            SyntheticEngine.getInstance().synthetic("订单已取消");
        }

    }

    /**
     * Called by the Umeng SDK for each delivered message. Every failure, including a body that is
     * not valid JSON, is caught and logged, so no exception leaves this method.
     */
    public void onMessage(Context context, Intent intent) {

        try {

            CmLog.e("日志", "友盟推送");
            String message = intent.getStringExtra("body");
            CmLog.e("日志", "消息推送来了：" + message);
            UMessage msg = new UMessage(new JSONObject(message));//body是服务端返回的字符串形式的json对象，通过此方法来进行解析
            if ("custom".equals(msg.display_type)) {
                String custom = msg.custom;
                OrderMessage orderMessage = null;
                try {
                    // A custom payload that fails to decode leaves orderMessage null, which skips
                    // every branch below without speaking or fetching.
                    orderMessage = JsonUtils.jsonToObject(custom, OrderMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, business_type "cancel_order" speaks its phrase and stops there,
                // while "new_order" speaks and then fetches the waiting-order list.
                if ((null != orderMessage && "new_order".equals(orderMessage.business_type)) || (null != orderMessage && "cancel_order".equals(orderMessage.business_type))) {
                    playAudio(orderMessage.business_type);
                    if ("new_order".equals(orderMessage.business_type)) {
                        //获取待接订单列表
                        driverWaitReadOrderList();
                    }
                } else if (null != orderMessage && "play_voice".equals(orderMessage.business_type)) {
                    // play_voice speaks the server-supplied content text rather than a fixed
                    // phrase, and then also fetches the list.
                    SyntheticEngine.getInstance().synthetic(orderMessage.content);
                    //获取待接订单列表
                    driverWaitReadOrderList();
                }

            } else if ("notification".equals(msg.display_type)) {
                notifyNotification(msg);//自定义的通知
            } else {
                CmLog.e("日志", "其他类型的消息" + message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            CmLog.e("日志", e.getMessage());
        }
    }

    /**
     * 自定的通知
     *
     * @param msg
     */
    public void notifyNotification(UMessage msg) {
        // Below API 16 the notification is assembled by hand with a custom RemoteViews layout;
        // from API 16 on, the standard builder is used.
        if (Build.VERSION.SDK_INT < 16) {
            Notification notify = new Notification();
            notify.icon = R.mipmap.icon_logo;//小图标
            notify.when = System.currentTimeMillis();//时间
            notify.tickerText = msg.ticker;//状态栏 文字
            RemoteViews customview = new RemoteViews(getPackageName(), R.layout.notification_view);
            // A tap goes to CommonBroadcastReceiver with the message's after_open value in the
            // goto_activity extra, rather than opening a screen directly.
            Intent mintent = new Intent(this, CommonBroadcastReceiver.class);//自定义广播接收器
            mintent.putExtra("goto_activity", msg.after_open);
            customview.setOnClickPendingIntent(R.id.ll_notification, PendingIntent.getBroadcast(this, 0, mintent, PendingIntent.FLAG_CANCEL_CURRENT));//点击事件
            customview.setTextViewText(R.id.notification_title, msg.title);
            customview.setTextViewText(R.id.notification_text, msg.text);
            // The time shown in the layout comes from DateUtils.getInternetTime, not from the
            // notify.when field.
            customview.setTextViewText(R.id.notification_time, DateUtils.formatHHMM(DateUtils.getInternetTime()));
            notify.contentView = customview;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manger.notify(mAtomicInteger.get(), notify);

        } else {
            Notification.Builder builder = new Notification.Builder(this);
            // On Android 8.0 and later a notification without a registered channel is not shown,
            // so the channel is created before its id is set on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
                builder.setChannelId(CHANNEL_ID);
            }
            Intent mintent = new Intent(this, CommonBroadcastReceiver.class);
            mintent.putExtra("goto_activity", msg.after_open);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setTicker(msg.ticker)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(this, 0, mintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manger.notify(mAtomicInteger.get(), builder.build());
        }

        // Incrementing after posting keeps each push notification under its own id, so a new
        // message adds an entry instead of replacing the previous one.
        mAtomicInteger.incrementAndGet();
    }

    /**
     * 获取待接订单列表
     */
    public void driverWaitReadOrderList() {

        // In the background no request is made; the driver only sees a notification that opens the
        // main screen.
        boolean appInForeground = MmApplication.getInstance().isAppInForeground();
        if (!appInForeground) {
            CmLog.e("日志", "应用在后台");
            addNotifyNotification(getResources().getString(R.string.app_name), "您有新的订单!");
            return;
        }
        CmLog.e("日志", "应用在前台=======");
        new InterCityCarServiceTask(this).driverWaitReadOrderList(new SimpleCallback<BaseResponse<DriverWaitReadOrderListResult>>() {
            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(BaseResponse<DriverWaitReadOrderListResult> response, int requestCode) {
                // An empty or missing result does nothing: nothing is appended, broadcast or
                // opened.
                if (null != response && null != response.result && response.result.size() != 0) {
                    List<DriverWaitReadOrderListResult> result = response.result;
                    if (null != result && result.size() != 0) {
                        // Results are appended to the shared list rather than replacing it, so
                        // repeated pushes accumulate entries there.
                        MmApplication.getInstance().WaitReadOrderList.addAll(result);
                        // When order screens are already registered, they are told through the
                        // "push.new.order.action" broadcast instead of a new screen being started.
                        if (MmApplication.getInstance().newOrderMsgActivitys != null && MmApplication.getInstance().newOrderMsgActivitys.size() > 0) {
                            Intent intent = new Intent("push.new.order.action");
                            sendBroadcast(intent);
                            return;
                        } else {
                            MmApplication.getInstance().finishNewOrderMsgActivitys();
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a service context, which has no task of its own.
                            Intent intent = new Intent(getApplicationContext(), PushOrderItemActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }
            }
            // Request errors are dropped silently, leaving the stored list unchanged.
            @Override
            public void onError(ResponseException exception, int requestCode) {

            }
            @Override
            public void onFinish(int requestCode) {

            }

        });

    }
    /**
     * 添加通知栏
     * @param title
     * @param content
     */
    public void addNotifyNotification(String title, String content) {
        // Used for background new-order pushes. Every call posts under id 1, so a later call
        // replaces the earlier notification rather than adding another.
        Context context = this;
        // 创建通知渠道
        createNotificationChannel();

        // 创建通知点击后的意图，打开应用
        Intent intent = new Intent(context, IntercityCarMainActivity.class);
        // A tap opens IntercityCarMainActivity; the PendingIntent carries an explicit immutability
        // flag, which newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 创建通知
        Notification notification;
        // On Android 8.0 and later the builder takes CHANNEL_ID, and the channel's IMPORTANCE_HIGH
        // governs how the notification appears. On older versions setPriority(PRIORITY_HIGH) plays
        // that role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH) // 高优先级
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
        } else {
            notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 显示通知
        if (notificationManager != null) {
            notificationManager.notify(1, notification);
        }
    }
    /**
     * 创建通知渠道（仅 Android 8.0 及以上有效）
     */
    private void createNotificationChannel() {
        // Registering a channel whose id already exists creates no duplicate, so calling this
        // before every notification keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建渠道
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "消息提醒", // 渠道名称，用户在系统设置中看到的名字
                    NotificationManager.IMPORTANCE_HIGH // 重要性
            );
            channel.setDescription("提示新的订单信息"); // 渠道描述

            // 获取 NotificationManager，注册渠道
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
