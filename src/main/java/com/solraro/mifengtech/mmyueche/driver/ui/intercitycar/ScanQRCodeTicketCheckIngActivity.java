/*
 * Runs the intercity ticket-check screen. Ticket codes come from two sources: the camera scanner
 * view decodes a QR code, or the driver types a code and taps the check button. Either code is
 * sent to the ticket-check service together with the logged-in intercity driver's id. The response
 * picks a success or error sound and dialog, and from either dialog the driver resumes scanning or
 * leaves the screen. Camera preview follows onStart and onStop, while the scanner view and the
 * beep player are released in onDestroy. The beep player is null when its raw resource fails to
 * load, so each use checks it first.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.TicketCheckinErrorDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.TicketCheckinSuccessDialog;
import com.solraro.zxing.core.BGAQRCodeUtil;
import com.solraro.zxing.core.QRCodeView;
import com.solraro.zxing.core.ZXingView;

import java.io.IOException;

public class ScanQRCodeTicketCheckIngActivity extends DefaultActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_flashlight)
    ImageView iv_flashlight;
    @BindView(R.id.et_checkcode)
    EditText et_checkcode;

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private TicketCheckinSuccessDialog ticketCheckinSuccessDialog;
    private TicketCheckinErrorDialog ticketCheckinErrorDialog;
    /**
     * Volume for both channels of the beep player, on MediaPlayer's 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mediaPlayer;

    private MediaPlayManager mMediaPlayManager;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("验票");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BGAQRCodeUtil.setDebug(true);
        // Registers this activity to receive decode results and camera errors, so
        // onScanQRCodeSuccess becomes the entry point for scanned codes.
        mZXingView.setDelegate(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_ticketchecking;
    }

    @Override
    public void initLoad() {
        // 初始化播放器
        mMediaPlayManager = new MediaPlayManager(this);
        // Builds the beep player from the raw beep resource. The descriptor supplies the offset
        // and length inside the packed resource and is closed once the data source is set, and
        // prepare() runs synchronously so the player is ready before any scan.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(beepListener);
        AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // If the resource cannot be read, the player is dropped instead of being kept
            // half-prepared, and every later use skips it.
            mediaPlayer = null;
        }

    }

    /**
     * Preview and recognition restart on each onStart, so scanning resumes after returning from
     * another screen, matching stopCamera in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 开始预览
        mZXingView.startSpotAndShowRect();// 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }


    /**
     * Rewinds the beep when it finishes so the same prepared player can be started again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A scan gives a short vibration and then submits the decoded text as the check code.
        // Recognition is resumed later through startSpot from the result dialog's alert action.
        vibrate();
        httpCheckTicket(result);

    }



    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("===", "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any launched activity restarts recognition and the scan box, whatever the
        // request or result code.
        mZXingView.startSpotAndShowRect();

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_flashlight, R.id.btn_checkin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flashlight: // 打开或关闭闪光灯
                // The icon follows the flashlight state: icon_shoudian after switching off,
                // icon_shoudianl after switching on.
                if (mZXingView.isFlashlightOn()) {
                    mZXingView.closeFlashlight();
                    iv_flashlight.setImageResource(R.mipmap.icon_shoudian);
                } else {
                    mZXingView.openFlashlight();
                    iv_flashlight.setImageResource(R.mipmap.icon_shoudianl);
                }
                break;
            case R.id.btn_checkin: // 手动输入验票code
                // Concatenating with an empty string turns the Editable into a String. A blank or
                // whitespace-only entry shows a toast and sends nothing, while any other entry is
                // sent untrimmed.
                String check_code = et_checkcode.getText() + "";
                if (check_code == null || "".equals(check_code.trim())) {
                    showToast("请输入验票码");
                    return;
                }

                httpCheckTicket(check_code);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 验票
     */
    public void httpCheckTicket(String check_code) {
        // Both the scanner callback and the manual button feed this method. The request carries
        // the intercity user's id as driver_id and the code exactly as given.
        CheckTicketParam checkTicketParam = new CheckTicketParam();
        checkTicketParam.driver_id = getUserManager().getInterCityUser().id;
        checkTicketParam.check_code = check_code;
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(ScanQRCodeTicketCheckIngActivity.this);
        // Each outcome replaces the matching dialog field with a new dialog.
        interCityCarServiceTask.checkTicket(checkTicketParam, new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onSuccess(BaseResponse<CheckTicketResult> result, int requestId) {
                // The beep player is stopped before the success sound plays through the media
                // manager.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                mMediaPlayManager.play("check_in_success.mp3");
                // Built for each result, so it shows this ticket's data.
                ticketCheckinSuccessDialog = new TicketCheckinSuccessDialog(ScanQRCodeTicketCheckIngActivity.this, result.getResult());
                ticketCheckinSuccessDialog.setAlertCallback(new TicketCheckinSuccessDialog.AlertCallback() {
                    @Override
                    public void onAlertClick() {
                        // Tapping the dialog's alert resumes recognition on the running camera,
                        // while the exit action closes this screen.
                        mZXingView.startSpot();
                    }

                    @Override
                    public void onExitCheckIn() {
                        finishActivity();
                    }
                });
                ticketCheckinSuccessDialog.show();
            }

            @Override
            public void onError(ResponseException exception, int requestId) {
                // The error path mirrors success: stop the beep, play the error sound, and show
                // this result's server message.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                mMediaPlayManager.play("check_in_error.mp3");
                // The error dialog shows the result message carried by the exception.
                ticketCheckinErrorDialog = new TicketCheckinErrorDialog(ScanQRCodeTicketCheckIngActivity.this, exception.getResult_msg());
                ticketCheckinErrorDialog.setAlertCallback(new TicketCheckinErrorDialog.AlertCallback() {
                    @Override
                    public void onAlertClick() {
                        mZXingView.startSpot();
                    }

                    @Override
                    public void onExitCheckIn() {
                        finishActivity();
                    }
                });
                ticketCheckinErrorDialog.show();
            }
        });
    }
}
