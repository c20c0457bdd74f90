/*
 * Configures Umeng push for the app and binds or unbinds the logged-in user's push alias and tags.
 * setting wires the library's handlers, which mostly log after delegating to the default
 * behaviour, and routes message payloads to MyCustomMessageService. registerDevicePush registers
 * each vendor push channel with the credentials from PushConstants. bindPushAlias and
 * unBindPushAlias choose the alias values by the user manager's login type and read state shared
 * on the application object. unBindPushAlias can call bindPushAlias again once alias deletion
 * reports back.
 */
package com.solraro.mifengtech.mmyueche.driver.umeng.helper;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.umeng.MyCustomMessageService;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushConnectStateListener;
import com.umeng.message.api.UPushInAppMessageCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    /**
     * Created lazily by getInstance on first use; the class keeps no other instance state.
     */
    private static PushHelper instance;
    public static final  String TAG = "友盟";

    public static PushHelper getInstance(){
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    /**
     * 友盟配置
     *
     * @param pushAgent
     */
    public static void setting(PushAgent pushAgent) {
        //更改R文件资源路径
        pushAgent.setResourcePackageName("com.solraro.mifengtech.mmyueche.driver");
        // 显示一个应用存在多少通知栏的消息
        pushAgent.setDisplayNotificationNumber(0);
        // 设置消息回调
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            // Each message-handler override calls the library default first, so notification
            // display and custom-message handling stay the library's. The overrides only add
            // logging, and getNotification returns the default notification unchanged.
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                CmLog.e(TAG, "dealWithNotificationMessage notification receiver:\n" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                CmLog.e(TAG, "dealWithCustomMessage custom receiver:\n" + uMessage.getRaw().toString());
            }
        });
        // 设置点击回调
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            // The click callbacks likewise keep the default action (open activity, launch app,
            // open link, dismiss) and then log the raw payload.
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click open activity:\n" + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                CmLog.e(TAG, "click launch app:\n" + uMessage.getRaw().toString());
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                CmLog.e(TAG, "click open deeplink:\n" + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                CmLog.e(TAG, "dismissNotification:\n" + uMessage.getRaw().toString());
            }
        });

        //自定义接受服务（主用）
        pushAgent.setPushIntentServiceClass(MyCustomMessageService.class);

        //设置厂商回调
        pushAgent.setThirdTokenCallback(new UPushThirdTokenCallback() {
            // Logs the vendor channel type and its token; the token is not stored anywhere here.
            @Override
            public void onToken(String platformType, String token) {
                CmLog.e(TAG, "push type:" + platformType + " token:" + token);
            }
        });
        // 应用内消息
        pushAgent.setInAppMessageCallback(new UPushInAppMessageCallback() {
            @Override
            public void onShow(Context context, UMessage uMessage) {
                Log.i(TAG, "inapp message show:" + uMessage.getRaw().toString());
            }

            @Override
            public void onClick(Context context, UMessage uMessage) {
                Log.i(TAG, "inapp message click:" + uMessage.getRaw().toString());
            }

            @Override
            public void onDismiss(Context context, UMessage uMessage) {
                Log.i(TAG, "inapp message dismiss:" + uMessage.getRaw().toString());
            }
        });

        //监听socket连接状态。
        pushAgent.setConnectStateListener(new UPushConnectStateListener() {
            // Only logs connection changes; nothing here reacts to a lost connection.
            @Override
            public void onConnectStateChanged(boolean connected) {
                Log.i(TAG, "connect state changed: " + connected);
            }
        });
    }

    /**
     * 厂商推送
     * @param context
     */
    public static void registerDevicePush(Context context) {
        // 注册小米推送
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        // 注册华为推送
        HuaWeiRegister.register(context);
        // 注册OPPO推送
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        // 注册VIVO推送
        VivoRegister.register(context);
        // 注册荣耀推送
        HonorRegister.register(context);
    }

    /**
     * app推送绑定别名
     */
    public void bindPushAlias() {
        // Reads the Umeng registration id. With no id yet, nothing is bound, so this has to be
        // called after registration has produced one.
        final PushAgent pushAgent = PushAgent.getInstance(MmApplication.getInstance());
        //获取友盟的deviceToken
        String deviceToken = pushAgent.getRegistrationId();
        if (deviceToken == null || "".equals(deviceToken))
            return;
        // Login types 1 and 4 bind the user manager's sn under the alias type from
        // mUmKeySecretResult, and both must be present. Type 2 uses the inter-city driver record
        // instead, and any other login type binds nothing.
        if(MmApplication.getInstance().getUserManager().getLoginType() == 1){//专车用户
            if(TextUtils.isEmpty(deviceToken)) return;
            if(MmApplication.getInstance().mUmKeySecretResult==null||TextUtils.isEmpty(MmApplication.getInstance().getUserManager().getSn())){
                return;
            }
            pushAgent.addAlias(MmApplication.getInstance().getUserManager().getSn(), MmApplication.getInstance().mUmKeySecretResult.umeng_alias_type, new UTrack.ICallBack() {

                @Override
                public void onMessage(boolean b, String s) {

                    CmLog.e(TAG,"专车->友盟绑定别名="+MmApplication.getInstance().getUserManager().getSn()+":"+b);

                }

            });
        }else if(MmApplication.getInstance().getUserManager().getLoginType() == 2){
            //跨城司机
            final DriverLoginResult driverLoginResult = MmApplication.getInstance().getUserManager().getInterCityUser();
            // A missing inter-city driver record skips both the tags and the alias.
            if (driverLoginResult == null)return;

            //绑定标签
            if (driverLoginResult.pms_tag!= null&&!"".equals(driverLoginResult.pms_tag)){
                // pms_tag is a comma-separated list, so "a,b" becomes the two tags a and b, added
                // in one call whose result is only logged.
                String [] tagArray = driverLoginResult.pms_tag.split(",");
                if(tagArray!=null&&tagArray.length>0) {
                    TagManager tagManager = pushAgent.getTagManager();
                    tagManager.addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            if (result!=null)
                           CmLog.e("日志",driverLoginResult.pms_tag+"友盟添加标签"+b+"===="+result);
                            else
                            CmLog.e("日志",driverLoginResult.pms_tag+"友盟添加标签"+b);

                        }
                    }, tagArray);
                }
            }

            // Type 2 binds the driver record's sn under its own pms_alias_type and does not depend
            // on mUmKeySecretResult; the callback only logs the outcome.
            pushAgent.addAlias(driverLoginResult.sn, driverLoginResult.pms_alias_type, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                    CmLog.e(TAG,"城际->友盟绑定别名="+driverLoginResult.sn+":"+b);

                }
            });

        } else if(MmApplication.getInstance().getUserManager().getLoginType() == 4){//公交用户
            if(TextUtils.isEmpty(deviceToken)) return;
            if(MmApplication.getInstance().mUmKeySecretResult==null||TextUtils.isEmpty(MmApplication.getInstance().getUserManager().getSn())){
                return;
            }
            pushAgent.addAlias(MmApplication.getInstance().getUserManager().getSn(), MmApplication.getInstance().mUmKeySecretResult.umeng_alias_type, new UTrack.ICallBack() {

                @Override
                public void onMessage(boolean b, String s) {
                    CmLog.e(TAG,"公交->友盟绑定别名="+MmApplication.getInstance().getUserManager().getSn()+":"+b);
                }

            });
        }
    }

    /**
     * Unbinds without binding again afterwards.
     */
    public void unBindPushAlias(){
        unBindPushAlias(false);
    }
    /**
     * 解绑别名
     */
    public void unBindPushAlias(final boolean isAgenBindPush) {
        PushAgent pushAgent = PushAgent.getInstance(MmApplication.getInstance());
        // When rebinding is requested, bindPushAlias runs whenever the delete callback fires,
        // whatever isSuccess says, so a failed delete is still followed by a bind attempt.
        UTrack.ICallBack callBack = new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isAgenBindPush) {
                    bindPushAlias();
                }
            }
        };

        // Mirrors bindPushAlias for type 2: it deletes the driver record's alias and its
        // comma-separated tags. Only the alias deletion carries the rebind callback; the tag
        // result is just logged.
        if(MmApplication.getInstance().getUserManager().getLoginType() == 2){
            //跨城司机
            final DriverLoginResult driverLoginResult = MmApplication.getInstance().getUserManager().getInterCityUser();
            if (driverLoginResult == null)return;

            //解绑别名
            pushAgent.deleteAlias(driverLoginResult.sn, driverLoginResult.pms_alias_type, callBack);


            //解绑标签
            if (driverLoginResult.pms_tag!= null&&!"".equals(driverLoginResult.pms_tag)){
                String [] tagArray = driverLoginResult.pms_tag.split(",");
                if(tagArray!=null&&tagArray.length>0) {
                    TagManager tagManager = pushAgent.getTagManager();
                    tagManager.deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            CmLog.e("日志",driverLoginResult.pms_tag+"解绑标签"+b);
                        }
                    }, tagArray);
                }
            }
        }else {
            // Every other login type deletes the sn alias under mUmKeySecretResult's alias type.
            // If that config or the sn is missing, it returns before deleteAlias, so the callback
            // never fires and no rebind happens even when isAgenBindPush is true.
            if (MmApplication.getInstance().mUmKeySecretResult == null) {
                return;
            }
            if(TextUtils.isEmpty(MmApplication.getInstance().getUserManager().getSn()))return;
            pushAgent.deleteAlias(MmApplication.getInstance().getUserManager().getSn(), MmApplication.getInstance().mUmKeySecretResult.umeng_alias_type, callBack);
        }
    }



}
