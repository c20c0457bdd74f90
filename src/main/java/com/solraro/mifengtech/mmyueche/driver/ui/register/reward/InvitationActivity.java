/*
 * Shows a driver's invitation screen with a user tab and a driver tab. The user tab fetches a
 * type-2 invite link, shows its image and loads invite counts. The driver tab fetches a type-1
 * link and shows the invite code and its image. Each tab click restyles the tabs, hides both
 * content layouts and queries again, so content reappears only when a response arrives. The last
 * link result is kept for the download button, whose background thread saves the image to a file,
 * copies it into the media store and reports 200 or 500 through mHandler to handleMessage.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.common.core.utils.GlideUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.constant.Directory;
import com.solraro.mifengtech.mmyueche.driver.model.response.QueryDriverInviteLinkResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 奖励邀请
 */
public class InvitationActivity extends DefaultActivity {
    /**
     * 名片
     */
    @BindView(R.id.iv_barcode)
    ImageView iv_barcode;
    /**
     * 邀请码
     */
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    /**
     * 名片布局
     */
    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;

    /**
     * 用户布局
     */
    @BindView(R.id.ll_invite_user)
    LinearLayout ll_invite_user;

    /**
     * 用户tab
     */
    @BindView(R.id.tv_user)
    TextView tv_user;
    /**
     * 用户tab指示器
     */
    @BindView(R.id.v_user_indicator)
    View v_user_indicator;
    /**
     * 司机tab
     */
    @BindView(R.id.tv_driver)
    TextView tv_driver;

    /**
     * 司机tab指示器
     */
    @BindView(R.id.v_driver_indicator)
    View v_driver_indicator;

    /**
     * 用户邀请码
     */
    @BindView(R.id.iv_user_code)
    ImageView iv_user_code;

    /**
     * 有效邀请数
     */
    @BindView(R.id.tv_invite_customer_num)
    TextView tv_invite_customer_num;
    /**
     * 邀请订单数
     */
    @BindView(R.id.tv_invite_kc_order_num)
    TextView tv_invite_kc_order_num;
    /**
     * 数据
     */
    private QueryDriverInviteLinkResult mQueryDriverInviteLinkResult;

    /**
     * The layout must contain every id bound in InvitationActivity_ViewBinding, since each one is
     * looked up as required there.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    /**
     * Sends the same two requests as a user-tab click: the type-2 link and the invite counts. The
     * screen therefore opens showing user-tab content.
     */
    @Override
    public void initLoad() {
        showNavTitleDefault("邀请");
        queryDriverInviteLink(2);
        queryDriverInviteStat();
    }

    /**
     * One handler serves all six clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_copy, R.id.tv_invitation_detail, R.id.ll_invite_user_layout, R.id.ll_invite_driver_layout, R.id.tv_download_code, R.id.tv_invite_detail_user})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Copies whatever the invite-code view currently shows. Only a type-1 link response
            // writes to that view.
            case R.id.iv_copy:
                //复制
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_invitecode.getText().toString());
                showToast("复制成功!");
                break;
            case R.id.tv_invitation_detail:
                //邀请明细实例(司机)
                toActivityWithAnim(InvitationListActivity.class);
                break;
            // User tab: highlight it, dim the driver tab and hide both layouts. Then query the
            // type-2 link and the counts again; the success callback shows ll_invite_user.
            case R.id.ll_invite_user_layout:
                //用户邀请
                //显示邀请码布局。
                tv_user.setTextColor(Color.parseColor("#FF56B3"));
                v_user_indicator.setVisibility(View.VISIBLE);
                tv_driver.setTextColor(Color.parseColor("#6F747D"));
                v_driver_indicator.setVisibility(View.INVISIBLE);
                ll_invite_user.setVisibility(View.GONE);
                ll_invite.setVisibility(View.GONE);
                queryDriverInviteLink(2);
                queryDriverInviteStat();
                break;
            // Driver tab: mirrors the user case, but only the type-1 link is fetched. The count
            // views keep their last values because no count query is made.
            case R.id.ll_invite_driver_layout:
                tv_driver.setTextColor(Color.parseColor("#FF56B3"));
                v_driver_indicator.setVisibility(View.VISIBLE);
                tv_user.setTextColor(Color.parseColor("#6F747D"));
                v_user_indicator.setVisibility(View.INVISIBLE);
                ll_invite_user.setVisibility(View.GONE);
                ll_invite.setVisibility(View.GONE);
                //司机邀请
                queryDriverInviteLink(1);
                break;
            case R.id.tv_download_code:
                // The result field holds the most recent link response of either type, so the
                // image downloaded is from whichever tab was queried last.
                if(mQueryDriverInviteLinkResult==null||mQueryDriverInviteLinkResult.img_download_url==null){
                    //没有数据,不能下载。
                    return;
                }
                //下载二维码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PermissionCheck.PermissionCheckCallback(1, this,
                                "\"天府行\"请求获取\"读取文件\"权限，是否同意？用于存储二维码图片。", new PermissionCheck.CheckCallback() {
                                    @Override
                                    public void checkSuccessTodo() {
                                        downloadQRCode(mQueryDriverInviteLinkResult.img_download_url);
                                    }

                                    @Override
                                    public void checkErrorTodo() {
                                        ToastUtils.show(InvitationActivity.this, R.string.notpermession);
                                    }
                                });
                    } catch (Exception e) {
                        // A failure while starting the check is only logged, and no toast tells
                        // the user.
                        CmLog.e("日志", e.getMessage());
                    }
                }else{
                    //小于6.0
                    downloadQRCode(mQueryDriverInviteLinkResult.img_download_url);
                }
                break;
            // Opens the same list screen as tv_invitation_detail, but adds invite_type 2 to the
            // intent.
            case R.id.tv_invite_detail_user:
                //用户的邀请详情
                intent = new Intent(this, InvitationListActivity.class);
                intent.putExtra("invite_type",2);
                startActivityWithAnim(intent,false);
                break;
        }
    }

    /**
     * 查询邀请码
     */
    private void queryDriverInviteLink(final int type) {
        // type picks both the link the server returns and which views the success callback fills:
        // 1 for the driver card, 2 for the user image. The values 5 and 1 are passed through
        // unchanged.
        DriverServiceTask task = new DriverServiceTask(this);
        DriverInfoSelectParam driver = new DriverInfoSelectParam();
        driver.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        // The serial number from the user manager identifies the driver. The progress dialog is
        // shown on start and dismissed on finish.
        task.queryDriverInviteLink(MmApplication.getInstance().getUserManager().getSn(), type, 5, 1, new SimpleDefaultCallBack<BaseResponse<QueryDriverInviteLinkResult>>() {

            @Override
            public void onStart(int actionId) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int actionId) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<QueryDriverInviteLinkResult> response, int actionId) {
                // The result is stored before the null check. A response without a result
                // therefore clears the earlier link, and downloads do nothing until a later query
                // succeeds.
                mQueryDriverInviteLinkResult = response.getResult();
                if (mQueryDriverInviteLinkResult == null) {
                    return;
                }
                //显示邀请码布局。
                if (type==1){
                    ll_invite.setVisibility(View.VISIBLE);
                    ll_invite_user.setVisibility(View.GONE);
                    //显示邀请码。
                    tv_invitecode.setText(mQueryDriverInviteLinkResult.invite_code + "");
                    GlideUtils.loadImageOss(InvitationActivity.this, mQueryDriverInviteLinkResult.img_url, iv_barcode);
                }else if(type==2) {
                    //显示邀请图片。
                    GlideUtils.loadImageOss(InvitationActivity.this, mQueryDriverInviteLinkResult.img_url, iv_user_code);
                    ll_invite_user.setVisibility(View.VISIBLE);
                    ll_invite.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 邀请统计
     */
    private void queryDriverInviteStat() {
        // Loads the invitation counts. The response reuses the link result type, and only its two
        // count fields are read.
        DriverServiceTask task = new DriverServiceTask(this);
        DriverInfoSelectParam driver = new DriverInfoSelectParam();
        driver.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        task.queryDriverInviteStat(MmApplication.getInstance().getUserManager().getSn(), 1, new SimpleDefaultCallBack<BaseResponse<QueryDriverInviteLinkResult>>() {

            @Override
            public void onStart(int actionId) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int actionId) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<QueryDriverInviteLinkResult> response, int actionId) {
                QueryDriverInviteLinkResult queryDriverInviteStatResult = response.getResult();
                // A missing result resets both counts to 0 instead of leaving the earlier numbers
                // on screen.
                if(queryDriverInviteStatResult!=null){
                    tv_invite_customer_num.setText(queryDriverInviteStatResult.invite_customer_num+"");
                    tv_invite_kc_order_num.setText(queryDriverInviteStatResult.invite_kc_order_num+"");
                }else{
                    tv_invite_customer_num.setText("0");
                    tv_invite_kc_order_num.setText("0");
                }
            }
        });
    }


    /**
     * Turns the worker thread's outcome into a toast: 200 after the file is written and inserted,
     * 500 after any caught exception. Other codes are left to the base class.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200:
                ToastUtils.show(getApplicationContext(), "下载成功!");
                break;
            case 500:
                ToastUtils.show(getApplicationContext(), "下载失败!");
                break;
        }
    }

    /**
     * 下载二维码
     *
     * @param url 二维码图片地址
     */
    private void downloadQRCode(final String url) {
        // Runs a second permission check and, if it passes, does the network and disk work on a
        // new thread. A denied check does nothing here, unlike the first check in onClick, which
        // shows a toast.
        PermissionCheck.PermissionCheckCallback(3, this,
                "\"天府行\"请求获取\"文件读写\"权限，是否同意？用于保存图片到系统相册。", new PermissionCheck.CheckCallback() {

                    @Override
                    public void checkSuccessTodo() {
                        //下载网络图片到本地存储路径，并插入相册，通知提示完成。
                        new Thread(() -> {
                            // The connection opens in the resource header, before the body runs.
                            // All three streams close when the block exits, whether it finishes or
                            // fails.
                            try (InputStream in = new URL(url).openStream();
                                 BufferedInputStream bis = new BufferedInputStream(in, 8192);
                                 ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                                if (url == null || url.isEmpty()) {
                                    throw new IllegalArgumentException("URL不能为空");
                                }
                                CmLog.e("日志", "开始下载: " + url);
                                // 1. 读取图片数据
                                byte[] data = new byte[8192];
                                int count;
                                // Reads in chunks of up to 8192 bytes until end of stream and
                                // keeps the whole image in memory before writing. For example, a
                                // 20,000-byte image takes three full reads of 8192, 8192 and 3616
                                // bytes.
                                while ((count = bis.read(data)) != -1) {
                                    buffer.write(data, 0, count);
                                }
                                byte[] imgBytes = buffer.toByteArray();

                                // 2. 构建保存路径
                                String apkDirPath = Directory.getApkDirPath(InvitationActivity.this);
                                String fileName = "天府行乘客邀请码.jpg";
                                // The name is appended straight onto the directory path, so that
                                // path has to end with a separator. The fixed name makes each
                                // download overwrite the previous local copy.
                                String targetPath = apkDirPath + fileName;
                                File targetFile = new File(targetPath);

                                // 3. 确保父目录存在
                                if (!targetFile.getParentFile().exists()) {
                                    if (!targetFile.getParentFile().mkdirs()) {
                                        throw new IOException("无法创建父目录: " + targetFile.getParent());
                                    }
                                }

                                // 4. 使用try-with-resources写入文件
                                try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                                    fos.write(imgBytes);
                                }
                                // insertImage runs on this worker thread and only logs its own I/O
                                // failures. A failed gallery insert can therefore still be
                                // followed by message 200.
                                insertImage(InvitationActivity.this, targetFile, fileName, "天府行乘客邀请码");
                                // The posted runnable itself sends the message, so code 200
                                // reaches handleMessage only after the runnable has run on
                                // mHandler's queue.
                                mHandler.post(() -> mHandler.sendEmptyMessage(200));
                                CmLog.e("日志", "下载成功: " + targetPath);
                            } catch (MalformedURLException e) {
                                CmLog.e("日志", "无效的URL: " + url + ", 错误信息: " + e.getMessage());
                                mHandler.post(() -> mHandler.sendEmptyMessage(500));
                            } catch (IOException e) {
                                CmLog.e("日志", "I/O异常: " + e.getMessage());
                                mHandler.post(() -> mHandler.sendEmptyMessage(500));
                            } catch (Exception e) {
                                CmLog.e("日志", "未知异常: " + e.getMessage());
                                mHandler.post(() -> mHandler.sendEmptyMessage(500));
                                e.printStackTrace();
                            }
                        }).start();
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });


    }


    /**
     * Copies a file that is already written into the shared image collection. On API 29 (Q) and
     * later it inserts a row under Pictures/tfx and streams the file into the returned Uri in
     * 1024-byte chunks. Below that it passes the file path to the older insertImage call. Both
     * branches finish by broadcasting a media scan request.
     */
    public static void insertImage(Context context, File targetFile, String fileName, String imgName) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, imgName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "tfx");
        Uri uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // Only this branch uses uri and the RELATIVE_PATH value; the older branch ignores them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver localContentResolver = context.getContentResolver();
            Uri localUri = localContentResolver.insert(uri, values);
            // When insert returns null, nothing is copied and no scan broadcast is sent. No error
            // is logged or reported.
            if (localUri != null) {
                try (OutputStream localOutputStream = localContentResolver.openOutputStream(localUri);
                     InputStream localFileInputStream = new FileInputStream(targetFile)
                ) {
                    byte[] arrayOfByte = new byte[1024];
                    int j;
                    while ((j = localFileInputStream.read(arrayOfByte)) != -1) {
                        localOutputStream.write(arrayOfByte, 0, j);
                    }
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //兼容Android Q以下版本
            try {
                // The older call takes the file path, a title and a description. A
                // FileNotFoundException skips the scan broadcast and is only logged.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), targetFile.getAbsolutePath(), fileName, imgName);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri1 = Uri.fromFile(targetFile);
                intent.setData(uri1);
                context.sendBroadcast(intent);
            } catch (FileNotFoundException localFileNotFoundException) {
                localFileNotFoundException.printStackTrace();
                CmLog.e("日志", "异常了====" + localFileNotFoundException.getMessage());
            }
        }

    }
}
