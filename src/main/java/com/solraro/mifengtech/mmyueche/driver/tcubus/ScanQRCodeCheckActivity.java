/*
 * Scans ticket codes with the camera and checks them against the departure whose ID arrives in the
 * "dt_id" intent extra. A decoded string that parses as a JSON object goes straight to
 * tqCreateQrCodeOrder. Any other string is first checked with checkTicketValid and, if it passes,
 * submitted with check_ticket, after a confirmation dialog when the order is a rebooking. Both
 * submit paths share one callback factory that fills the success or error panel and enqueues an
 * audio clip. Most outcomes then post message 100 to mHandler after a delay, and handleMessage
 * hides both panels and restarts spotting.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.MediaPlaySenqueueUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.zxing.core.BGAQRCodeUtil;
import com.solraro.zxing.core.QRCodeView;
import com.solraro.zxing.core.ZXingView;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Implements QRCodeView.Delegate so mZXingView reports decoded text and camera errors back to this
 * activity.
 */
public class ScanQRCodeCheckActivity extends DefaultActivity implements QRCodeView.Delegate {


    /**
     * Camera preview and decoder: started in onStart, stopped in onStop and destroyed in
     * onDestroy, so the camera is held only while the activity is visible.
     */
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    /**
     * Its icon is swapped in onClick so it matches the current torch state.
     */
    @BindView(R.id.iv_flashlight)
    ImageView iv_flashlight;

    /**
     * The layout must contain every view ID bound in this class, because each binding is a
     * required lookup.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_tcubus_ticketchecking;
    }

    /**
     * Error panel; each result handler shows it together with hiding ll_success_layout, or the
     * reverse, and handleMessage hides both.
     */
    @BindView(R.id.ll_err_layout)
    LinearLayout ll_err_layout;

    @BindView(R.id.tv_err_msg)
    TextView tv_err_msg;

    @BindView(R.id.tv_err_title)
    TextView tv_err_title;

    //验票是否成功布局
    @BindView(R.id.ll_success_layout)
    LinearLayout ll_success_layout;

    //姓名
    @BindView(R.id.tv_name)
    TextView tv_name;
    //证件号
    @BindView(R.id.tv_id_num)
    TextView tv_id_num;
    //用户类型
    @BindView(R.id.tv_type)
    TextView tv_type;
    //是否有孩童
    @BindView(R.id.tv_is_get_baby)
    TextView tv_is_get_baby;
    //上车站点名称
    @BindView(R.id.tv_get_on_site_name)
    TextView tv_get_on_site_name;
    //下车站点
    @BindView(R.id.tv_get_down_site_name)
    TextView tv_get_down_site_name;
    //座位号
    @BindView(R.id.tv_seat_no)
    TextView tv_seat_no;

    /**
     * Summary line of passenger counts and seat numbers, used only when the result carries no
     * passenger name.
     */
    @BindView(R.id.tv_seat_tips)
    TextView tv_seat_tips;
    //验票标题
    @BindView(R.id.tv_check_title)
    TextView tv_check_title;

    //企业名字
    @BindView(R.id.tv_enterprise_name)
    TextView tv_enterprise_name;


    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    /**
     * Gives a 200 ms buzz as feedback each time a code is decoded.
     */
    private void vibrate() {
        //震动相关 Vibrator
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("验票");
        Intent intent = getIntent();
        // The field's "" default is replaced here, so dt_id becomes null when the extra is absent.
        dt_id = intent.getStringExtra("dt_id");
    }

    private String dt_id = "";//发车ID

    /**
     * Created in initLoad and released in onDestroy; it plays the named result clips passed to
     * enqueue.
     */
    private MediaPlaySenqueueUtil mMediaPlaySenqueueUtil;

    /**
     * mZXingView must already be bound when super.onCreate returns, because the delegate is set on
     * it right afterwards.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        //设置为开发模式，打印日志
        BGAQRCodeUtil.setDebug(true);
        mZXingView.setDelegate(this);
    }

    @Override
    public void initLoad() {
        // The scan box is widened to the full display width, and the beep player is prepared once
        // here.
        mMediaPlaySenqueueUtil = new MediaPlaySenqueueUtil(this);
        mZXingView.getScanBoxView().setRectWidth(DisplayUtil.getDisplayWidth
                (this));//设置扫描区域的宽度
        initBeepSound();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startCamera opens the preview, then startSpotAndShowRect begins decoding and draws the
        // scan box.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }


    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    /**
     * Releases the scanner, the beep player and the audio queue before the base class tears down;
     * the mediaPlayer null check covers a failed initBeepSound.
     */
    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mMediaPlaySenqueueUtil != null) {
            mMediaPlaySenqueueUtil.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Toggles the torch and keeps the button icon in step with isFlashlightOn.
     */
    @OnClick({R.id.iv_flashlight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flashlight:
                if (mZXingView.isFlashlightOn()) {
                    mZXingView.closeFlashlight();
                    iv_flashlight.setImageResource(R.mipmap.icon_shoudian);
                } else {
                    mZXingView.openFlashlight();
                    iv_flashlight.setImageResource(R.mipmap.icon_shoudianl);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns true only for non-empty text that org.json accepts as an object. For example
     * "{\"a\":1}" gives true, while "[1]", "abc", "" and null give false, because the JSONObject
     * constructor throws for arrays and plain text.
     */
    private boolean isJson(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            JSONObject jsonStr = new JSONObject(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Routes a decoded code: a JSON object goes to order creation, and anything else goes to the
     * validity pre-check.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if (isJson(result)) {
            httpCreateQrCodeOrder(result);
        } else {
            httpCheckTicketValid(result);
        }
    }

    /**
     * The JSON payload is passed as the fourth argument, and the shared callback runs with
     * IsRebookOrder false, so there is no prior validity check or rebook dialog on this path.
     */
    private void httpCreateQrCodeOrder(String result) {
        TcuBusServiceTask task = new TcuBusServiceTask(this);
        task.tqCreateQrCodeOrder(getUserManager().getInterCityUser().id, dt_id, null, result, createCheckTicketCallback(false));
    }

    /**
     * Ambient brightness changes are ignored; the torch is switched only by hand.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("===", "打开相机出错");
    }

    /**
     * Spotting is restarted whenever any started activity returns, whatever the request or result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mZXingView.startSpotAndShowRect();

    }


    /**
     * 调接口判断是否可以通行
     *
     * @param result
     */
    private void httpCheckTicketValid(final String result) {
        // Pre-check before submitting. A null result only schedules the reset. A pass with
        // is_rebook_order 1 opens the confirmation dialog, a plain pass submits at once, and a
        // fail shows unpass_msg in the error panel.
        TcuBusServiceTask task = new TcuBusServiceTask(this);
        task.checkTicketValid(getUserManager().getInterCityUser().id,
                dt_id, result, null, new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckTicketResult> data, int code) {
                        CheckTicketResult checkTicketResult = data.getResult();
                        if (checkTicketResult == null) {
                            mHandler.sendEmptyMessageDelayed(100, 1000);
                            return;
                        }
                        if (checkTicketResult.is_pass == 1) {
                            if (checkTicketResult.is_rebook_order == 1) {
                                showRebookConfirmDialog(result, checkTicketResult.total_ticket_num);
                            } else {
                                httpCheckTicket(result, false);
                            }
                        } else {
                            // An exception anywhere in this block, such as from enqueue, skips the
                            // remaining steps, including the reset post.
                            try {
                                if (checkTicketResult.is_rebook_order == 1) {
                                    tv_err_title.setText("改签失败");
                                    mMediaPlaySenqueueUtil.enqueue("change_error.mp3");
                                } else {
                                    tv_err_title.setText("验票失败");
                                    mMediaPlaySenqueueUtil.enqueue("check_error.mp3");
                                }

                                tv_err_msg.setText(checkTicketResult.unpass_msg);
                                ll_success_layout.setVisibility(View.GONE);
                                ll_err_layout.setVisibility(View.VISIBLE);
                                mHandler.sendEmptyMessageDelayed(100, 1000);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int code) {
                        // A request failure resets the scanner after 1 s and shows a toast instead
                        // of the error panel.
                        mHandler.sendEmptyMessageDelayed(100, 1000);
                        ToastUtils.show(ScanQRCodeCheckActivity.this, "验票失败");
                    }
                });
    }

    /**
     * isConfirmed is a one-element array so the anonymous listeners can write it. Closing the
     * dialog without confirming posts the reset. Confirming submits with IsRebookOrder true, whose
     * callback posts its own reset, and the flag stops the dismiss listener from posting a second
     * one.
     */
    private void showRebookConfirmDialog(final String result, int totalNum) {
        final boolean[] isConfirmed = {false};
        MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(ScanQRCodeCheckActivity.this);
        dialog.setMessage("是否继续？",
                "本订单共 " + totalNum + " 人。确认后将全部改签至当前班次并直接完成检票，原票立即失效。", "继续", "取消");
        dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
            @Override
            public void btnConfirm() {
                isConfirmed[0] = true;
                httpCheckTicket(result, true);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isConfirmed[0]) {
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                }
            }
        });
        dialog.show();
    }

    /**
     * Submits the scanned code with the driver ID and dt_id; the result is handled by
     * createCheckTicketCallback with the given rebook flag.
     */
    public void httpCheckTicket(String check_code, final boolean IsRebookOrder) {
        CheckTicketParam checkTicketParam = new CheckTicketParam();
        checkTicketParam.driver_id = getUserManager().getInterCityUser().id;
        checkTicketParam.check_code = check_code;
        TcuBusServiceTask task = new TcuBusServiceTask(this);
        task.check_ticket(getUserManager().getInterCityUser().id,
                dt_id, check_code, null, createCheckTicketCallback(IsRebookOrder));

    }

    /**
     * Builds the callback shared by order creation and ticket submission; IsRebookOrder selects
     * the title text and the audio clips.
     */
    private ProgressResponseCallback<BaseResponse<CheckTicketResult>> createCheckTicketCallback(final boolean IsRebookOrder) {
        return new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onSuccess(BaseResponse<CheckTicketResult> data, int code) {
                final CheckTicketResult checkTicketResult = data.getResult();
                if (checkTicketResult == null) {
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                    return;
                }
                String toastMsg = IsRebookOrder ? "改签成功" : "验票成功";
                // is_repeat_check is honoured only for a plain check: a rebooked order always
                // reports rebook success. If a clip cannot be enqueued, the same text is spoken by
                // SyntheticEngine instead.
                if (checkTicketResult.is_repeat_check == 1 && !IsRebookOrder) {
                    toastMsg = "重复验票";
                    try {
                        mMediaPlaySenqueueUtil.enqueue("repeat.mp3");
                    } catch (Exception e) {
                        SyntheticEngine.getInstance().synthetic("重复验票");
                    }
                } else {

                    try {
                        if (IsRebookOrder) {
                            mMediaPlaySenqueueUtil.enqueue("change_success.mp3");
                        } else {
                            mMediaPlaySenqueueUtil.enqueue("success.mp3");
                        }
                    } catch (Exception e) {
                        String msg = toastMsg;
                        SyntheticEngine.getInstance().synthetic(msg);
                    }

                }
                // Success keeps the panel up for 2 s before the reset, twice as long as the
                // failure paths.
                mHandler.sendEmptyMessageDelayed(100, 2000);

                tv_check_title.setText(toastMsg);
                // The counts and seats are added only when name is empty. For example, adult_num
                // 2, child_num 1, baby_num 0 and seat_nos {"3","4"} give "成人*2 儿童*1 座位号： 3,4".
                // With adult_num 0 the text starts with a space.
                String seatTips = "";
                if (TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.adult_num > 0) {
                    seatTips = seatTips + "成人*" + checkTicketResult.adult_num;
                }
                if (TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.child_num > 0) {
                    seatTips = seatTips + " 儿童*" + checkTicketResult.child_num;
                }
                if (TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.baby_num > 0) {
                    seatTips = seatTips + " 携童*" + checkTicketResult.baby_num;
                }
                if (TextUtils.isEmpty(checkTicketResult.name) && getSeatNos(checkTicketResult.seat_nos) != null) {
                    seatTips = seatTips + " 座位号： " + getSeatNos(checkTicketResult.seat_nos);
                }
                if (TextUtils.isEmpty(seatTips)) {
                    tv_seat_tips.setVisibility(View.GONE);
                } else {
                    tv_seat_tips.setText(seatTips);
                    tv_seat_tips.setVisibility(View.VISIBLE);
                }

                // Per-passenger fields are shown only for a named result; otherwise the summary
                // line above stands in for them.
                if (!TextUtils.isEmpty(checkTicketResult.name)) {
                    tv_name.setText(checkTicketResult.name);
                    tv_name.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(checkTicketResult.id_num)) {
                    tv_id_num.setText(Utils.getDlNumber(checkTicketResult.id_num));
                    tv_id_num.setVisibility(View.VISIBLE);
                } else {
                    tv_id_num.setVisibility(View.GONE);
                }

                // type 1 shows adult and type 0 shows child; any other value, or a missing name,
                // hides the field.
                if (!TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.type == 1) {
                    tv_type.setText("成人");
                    tv_type.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.type == 0) {
                    tv_type.setText("儿童");
                    tv_type.setVisibility(View.VISIBLE);
                } else {
                    tv_type.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(checkTicketResult.name) && checkTicketResult.is_get_baby == 1) {
                    tv_is_get_baby.setVisibility(View.VISIBLE);
                } else {
                    tv_is_get_baby.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(checkTicketResult.name) && getSeatNos(checkTicketResult.seat_nos) != null) {
                    tv_seat_no.setText(getSeatNos(checkTicketResult.seat_nos));
                    tv_seat_no.setVisibility(View.VISIBLE);
                } else {
                    tv_seat_no.setVisibility(View.GONE);
                }

                // An enterprise result hides both stop names and reuses tv_id_num for the contact
                // phone. This overwrites the ID number set above, so this block must stay after
                // it.
                if (!TextUtils.isEmpty(checkTicketResult.enterprise_name)) {
                    tv_get_on_site_name.setVisibility(View.GONE);
                    tv_get_down_site_name.setVisibility(View.GONE);
                    tv_enterprise_name.setText(checkTicketResult.enterprise_name);
                    tv_enterprise_name.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(checkTicketResult.contacts_phone)) {
                        tv_id_num.setText(Utils.getPhone(checkTicketResult.contacts_phone));
                        tv_id_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_id_num.setVisibility(View.GONE);
                    }
                } else {
                    tv_enterprise_name.setVisibility(View.GONE);
                    tv_get_on_site_name.setText("上车站点：" + checkTicketResult.get_on_site_name);
                    tv_get_down_site_name.setText("下车站点：" + checkTicketResult.get_down_site_name);
                    tv_get_on_site_name.setVisibility(View.VISIBLE);
                    tv_get_down_site_name.setVisibility(View.VISIBLE);
                }

                ll_err_layout.setVisibility(View.GONE);
                ll_success_layout.setVisibility(View.VISIBLE);

            }

            // Shows the server's result_msg; as in the pre-check, an exception inside the try
            // skips the panel switch and the reset post.
            @Override
            public void onError(ResponseException e, int code) {
                try {
                    if (IsRebookOrder) {
                        tv_err_title.setText("改签失败");
                        mMediaPlaySenqueueUtil.enqueue("change_error.mp3");
                    } else {
                        tv_err_title.setText("验票失败");
                        mMediaPlaySenqueueUtil.enqueue("check_error.mp3");
                    }
                    tv_err_msg.setText(e.getResult_msg());

                    ll_success_layout.setVisibility(View.GONE);
                    ll_err_layout.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                } catch (Exception e2) {

                }


            }
        };
    }

    /**
     * Message 100 is the common reset posted by every result path: both panels are hidden and
     * decoding resumes.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            ll_err_layout.setVisibility(View.GONE);
            ll_success_layout.setVisibility(View.GONE);
            mZXingView.startSpot();
        }
    }

    /**
     * Joins the seats with commas, for example {"3","4"} gives "3,4". It returns null for a null
     * or empty array; a leading null element is skipped, so {null,"4"} gives "4".
     */
    public String getSeatNos(String[] seatNos) {
        String seat_num = null;
        if (seatNos == null || seatNos.length == 0) {
            return null;
        }
        for (int i = 0; i < seatNos.length; i++) {
            if (seat_num == null) {
                seat_num = seatNos[i];
            } else {
                seat_num = seat_num + "," + seatNos[i];
            }
        }
        return seat_num;
    }

    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mediaPlayer;

    /**
     * Loads R.raw.beep onto the music stream at BEEP_VOLUME (10%) and prepares it synchronously;
     * on IOException mediaPlayer is left null, which onDestroy checks for.
     */
    private void initBeepSound() {
        // Play the beep on the music stream.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(beepListener);

        AssetFileDescriptor file = getResources().openRawResourceFd(
                R.raw.beep);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer = null;
        }

    }


    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };


}
