/*
 * Receives Umeng push payloads in a service and turns order events into a vibration, spoken
 * prompts and, for some events, a refresh of the driver's unread order list. onMessage vibrates
 * first, then parses the "body" extra and dispatches on the business type carried in the message's
 * custom field. New-order and voice messages go on to driverWaitReadOrderList. That method either
 * sets a flag on the application or fetches the list, then passes it to an already open order
 * screen by broadcast or opens PushOrderItemActivity. Two notification builders post system
 * notifications on CHANNEL_ID, which both channel-creation helpers register.
 */
package com.solraro.mifengtech.mmyueche.driver.umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;
import android.widget.RemoteViews;

import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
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

public class MyCustomMessageService extends UmengMessageService {

    /**
     * Source of notification ids for notifyNotification. It starts at 0 for each service instance
     * and advances by one per posted notification, so notifications from one instance do not
     * replace each other.
     */
    private AtomicInteger mAtomicInteger = new AtomicInteger(0);
    private static final String CHANNEL_ID = "tfx_push";
    private Vibrator vibrator;

    /**
     * Vibrates once on the notification audio usage. Any failure from the system service is logged
     * and swallowed, so message handling carries on.
     */
    public void triggerVibration() {
        Vibrator vibrator;
        try {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 1000, 1000};
            //先延时0毫秒震动1000毫秒，再停1000毫秒，不重复
            if (Build.VERSION.SDK_INT >= 21) {
                //新版本震动方法，要加setUsage参数
                AudioAttributes audioAttributes = new AudioAttributes.
                        Builder().
                        setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                        setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                // A repeat index of -1 plays the pattern a single time instead of looping from
                // that index.
                vibrator.vibrate(pattern, -1, audioAttributes);
            } else {
                vibrator.vibrate(pattern, -1);
            }
        } catch (Exception e) {
            CmLog.e("日志", "震动异常" + e.getMessage());

        }
    }

    /**
     * Runs for each payload Umeng hands to this service. Vibration happens before parsing, so a
     * payload that later fails still vibrates. A missing "body" extra or malformed JSON throws
     * inside the try and is only logged.
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            triggerVibration();
            String message = intent.getStringExtra("body");
            CmLog.e("日志", "执行了onMessage回调=>推送消息："+message);
            UMessage msg = new UMessage(new JSONObject(message));

            // Only the custom and notification display types carry an order message; any other
            // type is logged with its raw body and otherwise ignored.
            if ("custom".equals(msg.display_type) || "notification".equals(msg.display_type)) {
                OrderMessage orderMessage = JsonUtils.jsonToObject(msg.custom, OrderMessage.class);
                // A null result from the JSON conversion ends handling with no speech or list
                // refresh.
                if (orderMessage != null) {
                    if ("new_order".equals(orderMessage.business_type) ||
                            "cancel_order".equals(orderMessage.business_type)) {
                        // new_order and cancel_order both get a fixed spoken phrase from
                        // playAudio, but only new_order goes on to refresh the unread list.
                        playAudio(orderMessage.business_type);
                        if ("new_order".equals(orderMessage.business_type)) {
                            driverWaitReadOrderList();
                        }
                    } else if ("play_voice".equals(orderMessage.business_type)) {
                        // play_voice speaks the server-supplied content text as is, then refreshes
                        // the list like a new order.
                        SyntheticEngine.getInstance().synthetic(orderMessage.content);
                        driverWaitReadOrderList();
                    }else if ("cjgj_new_order".equals(orderMessage.business_type)){
                        // Speaks the ticket count followed by a fixed suffix, so a ticket_num of 3
                        // is spoken as "3人购票成功"; no list refresh follows.
                        SyntheticEngine.getInstance().synthetic(orderMessage.ticket_num+"人购票成功");
                    }
                }
            } else {
                CmLog.e("日志", "其他类型的消息" + message);
            }
        }catch (Exception e){
            CmLog.e("日志","推送异常"+e.getMessage());
        }
    }

    /**
     * Builds and posts a notification from msg's title, text and ticker; tapping it opens the main
     * screen through getClickPendingIntent.
     */
    public void notifyNotification(UMessage msg, String str) {

        // On Android 8 and later the channel must exist before a notification is posted on
        // CHANNEL_ID, otherwise the system does not show it.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(this);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        Notification notification;

        // Below API 16 Notification.Builder.build() is unavailable, so a Notification is filled in
        // by hand with a custom RemoteViews layout. Its time field is the internet time from
        // DateUtils, formatted as hours and minutes.
        if (Build.VERSION.SDK_INT < 16) {
            notification = new Notification();
            notification.icon = R.mipmap.icon_logo;
            notification.when = System.currentTimeMillis();
            notification.tickerText = msg.ticker;
            notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_view);

            notification.contentView.setOnClickPendingIntent(R.id.ll_notification, getClickPendingIntent(this));
            notification.contentView.setTextViewText(R.id.notification_title, msg.title);
            notification.contentView.setTextViewText(R.id.notification_text, msg.text);
            notification.contentView.setTextViewText(R.id.notification_time, DateUtils.formatHHMM(DateUtils.getInternetTime()));
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

        } else {
            Notification.Builder builder = null;
            if (Build.VERSION.SDK_INT >= 26) {
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(msg.title);
            builder.setContentText(msg.text);
            builder.setTicker(msg.ticker);
            builder.setAutoCancel(true);
            builder.setContentIntent(getClickPendingIntent(this));
            if (Build.VERSION.SDK_INT >= 16) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
        }
        // Reads the id before incrementing: the first call posts id 0, the second id 1, and so on.
        notificationManager.notify(mAtomicInteger.get(), notification);
        mAtomicInteger.incrementAndGet();
    }

    /**
     * Every click intent uses request code 0 with FLAG_UPDATE_CURRENT, so all notifications share
     * one PendingIntent whose contents follow the latest call. FLAG_IMMUTABLE is added only from
     * API 23, where that flag exists.
     */
    public PendingIntent getClickPendingIntent(Context mContext) {
        Intent intent = new Intent(mContext, IntercityCarMainActivity.class);
        intent.setFlags(0x00020000);//已存在的页面移到前台
        int requestCode = 0;
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    /**
     * Registers CHANNEL_ID at default importance. Re-creating an existing channel does not change
     * its importance, so whichever of the two channel helpers runs first on a device fixes it.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            CharSequence name = "订单提醒";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Fetches the driver's waiting-to-read orders only while the app is in the foreground. In the
     * background it only sets the application's isNewOrder flag and makes no request.
     */
    public void driverWaitReadOrderList() {
        if (!MmApplication.getInstance().isAppInForeground()) {
            CmLog.e("日志","应用在后台");
            MmApplication.getInstance().isNewOrder=true;
            return;
        }

        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        // Only onSuccess acts; the start, error and finish callbacks are empty, so a failed
        // request changes nothing.
        task.driverWaitReadOrderList(new SimpleCallback<BaseResponse<DriverWaitReadOrderListResult>>() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onSuccess(BaseResponse<DriverWaitReadOrderListResult> response, int requestCode) {
                // A null response, null result or empty result ends handling without any broadcast
                // or screen change.
                if (response != null && response.result != null && response.result.size() != 0) {
                    List<DriverWaitReadOrderListResult> list = response.result;
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    // Appends the fetched orders to the list held on the application object, which
                    // the order screens read from.
                    MmApplication.getInstance().WaitReadOrderList.addAll(list);

                    // When an order-message screen is already open, a "push.new.order.action"
                    // broadcast signals it, and no new screen is started.
                    if(MmApplication.getInstance().newOrderMsgActivitys!=null&&MmApplication.getInstance().newOrderMsgActivitys.size()>0) {
                        //直接发送广播到消息适配器
                        Intent msgIntent = new Intent("push.new.order.action");
                        sendBroadcast(msgIntent);
                        return;
                    } else {
                        // 先关闭订单消息页
                        MmApplication.getInstance().finishNewOrderMsgActivitys();
                        // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start the order screen from here.
                        Intent startIntent = new Intent(getApplicationContext(), PushOrderItemActivity.class);
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startIntent);
                    }
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {

            }

            @Override
            public void onFinish(int requestCode) {
            }

        });
    }

    /**
     * create a notification bar notice
     */
    public void addNotifyNotification(String title,String content) {
        //创建通知渠道
        createNotificationChannel();

        // Posts a high-priority notification with the given title and content under the fixed id
        // 1, so each call replaces the previous one instead of stacking. Tapping it opens the main
        // screen through an immutable PendingIntent.
        Intent intent = new Intent(this, IntercityCarMainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // Priority only affects display below Android 8; from Android 8 on, the channel's
        // importance decides.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(1, notification);
        }


    }

    /**
     * Uses the same CHANNEL_ID as the other helper but high importance and a description. If the
     * channel already exists, only its name and description are updated.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "订单提醒", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("提示新的订单信息");

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
    /**
     * Only new_order and cancel_order produce speech; any other type is ignored.
     */
    private void playAudio(String type){
        if("new_order".equals(type)){
            SyntheticEngine.getInstance().synthetic("您有新的订单");
        }else if("cancel_order".equals(type)){
            SyntheticEngine.getInstance().synthetic("订单已取消");
        }
    }
}
