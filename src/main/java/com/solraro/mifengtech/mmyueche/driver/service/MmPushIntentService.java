/*
 * Receives push messages through UmengMessageService and routes them by display type. "custom"
 * payloads go into a Bundle and are sent through a Messenger to an app-side component, which must
 * first register by sending WHAT_BIND_APPSERVICE with its own Messenger in replyTo. "notification"
 * payloads become system notifications whose tap sends the after_open value as the goto_activity
 * extra to CommonBroadcastReceiver. Each notification takes the next id from an atomic counter, so
 * new ones do not replace earlier ones.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.broadcast.CommonBroadcastReceiver;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class MmPushIntentService extends UmengMessageService {
    private static final String TAG = "MmPushIntentService";
    private static final String PUSH_CHANNEL_ID = "push";

    public static final int WHAT_BIND_APPSERVICE = 0x9999;
    /**
     * Created with no looper argument, this Handler binds to the thread that builds the service,
     * which is the main thread, and forwards every incoming message to handleMessage.
     */
    private Handler mHandler = new Handler() {             // handler
        @Override
        public void handleMessage(Message msg) {
            MmPushIntentService.this.handleMessage(msg);
        }
    };
    private Messenger mMessenger = new Messenger(mHandler);  //handler对象的Messenger

    protected Messenger mAppMessenger; // MessengerService的Messenger对象

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get this Messenger's binder, so messages they send arrive at mHandler.
        return mMessenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 接收MessengerService回调消息
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_BIND_APPSERVICE:
                // MessengerService绑定成功,初始化Messenger对象
                mAppMessenger = msg.replyTo;
                break;
            default:
                break;
        }
    }

    /**
     * 发送消息到UI入口实例
     */
    public final void sendMsg(Message msg) {
        try {
            if (mAppMessenger != null) {
                // 设置发送的消息内容
                msg.arg1 = 22;
                // 将消息发送到UI主入口实例
                mAppMessenger.send(msg);
            }
        } catch (RemoteException e) {
            // 置空Messenger
            mAppMessenger = null;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            CmLog.e("日志", "友盟推送");
            String message = intent.getStringExtra("body");
            CmLog.e("日志", "消息推送来了：" + message);
            UMessage msg = new UMessage(new JSONObject(message));
            if ("custom".equals(msg.display_type)) {
                Message message1 = Message.obtain();

                // A Bundle is Parcelable, so it can travel in obj through a Messenger even across
                // processes, unlike an arbitrary object.
                Bundle bundle = new Bundle();
                bundle.putString("custom", msg.custom);
                message1.obj = bundle;
                sendMsg(message1);
            } else if ("notification".equals(msg.display_type)) {
                try {
                    notifyNotification(msg);
                } catch (Exception ex) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            CmLog.e("日志", e.getMessage());
        }
    }

    /**
     * Below API 16 the notification uses a custom RemoteViews layout showing title, text and the
     * network time; on newer versions it uses the builder, with a channel on API 26 and later.
     * Both paths use request code 0 with FLAG_CANCEL_CURRENT, so each new notification replaces
     * the shared PendingIntent and its goto_activity extra.
     */
    public void notifyNotification(UMessage msg) {
//        自定义通知栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = new Notification();
            notification.icon = R.mipmap.icon_logo;                         // 通知图标
            notification.when = System.currentTimeMillis(); // 通知产生的时间
            notification.tickerText = msg.ticker; // 通知时在状态栏显示的内容

            notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_view); // 通知的布局
            Intent intent = new Intent(this, CommonBroadcastReceiver.class);
            intent.putExtra("goto_activity", msg.after_open);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notification.contentView.setOnClickPendingIntent(R.id.ll_notification, pendingIntent);
            notification.contentView.setTextViewText(R.id.notification_title, msg.title);
            notification.contentView.setTextViewText(R.id.notification_text, msg.text);
            notification.contentView.setTextViewText(R.id.notification_time, DateUtils.formatHHMM(DateUtils.getInternetTime()));
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.notify(mAtomicInteger.get(), notification); // 通知一下才会生效哦
        } else {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager channelManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists does not create a new one, so calling
                // this for every message keeps a single "push" channel.
                channelManager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID,
                        getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(MmPushIntentService.this, PUSH_CHANNEL_ID);
            } else {
                builder = new Notification.Builder(MmPushIntentService.this);
            }
            Intent intent = new Intent(this, CommonBroadcastReceiver.class);
            intent.putExtra("goto_activity", msg.after_open);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setSmallIcon(R.mipmap.ic_launcher).
                    setWhen(System.currentTimeMillis()).
                    setContentTitle(msg.title).
                    setContentText(msg.text).setTicker(msg.ticker).setAutoCancel(true).setContentIntent(pendingIntent);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.notify(mAtomicInteger.get(), builder.build()); // 通知一下才会生效哦
        }
        // The id is advanced after posting, so the first notification uses id 0, the next id 1,
        // and so on.
        mAtomicInteger.incrementAndGet();
    }

    private AtomicInteger mAtomicInteger = new AtomicInteger(0);
}
