/*
 * Scans a parcel code with the camera view. On a non-empty result it vibrates and opens
 * ExpressStatusUpdateActivity with the code and fixed source and operate_type values, passing on
 * the business_type and dt_id extras it was started with. The camera starts in onStart and stops
 * in onStop, so scanning runs only while the screen is visible.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.zxing.core.QRCodeView;
import com.solraro.zxing.core.ZXingView;

/**
 * 扫码揽件: 扫描包裹码后进入揽件页面
 */
public class ExpressScanCodeActivity extends DefaultActivity implements QRCodeView.Delegate {

    ZXingView mZXingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_scan_code;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("扫码揽件");
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened again on every start because onStop releases it, and spotting
        // begins only after it is open.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            // An empty result starts spotting again instead of leaving the screen.
            mZXingView.startSpot();
            return;
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        Intent intent = new Intent(this, ExpressStatusUpdateActivity.class);
        intent.putExtra("code", result);
        intent.putExtra("source", 1);
        intent.putExtra("operate_type", 1);
        // business_type falls back to 1 when the caller passed none, while a missing dt_id is
        // passed on as null.
        intent.putExtra("business_type", getIntent().getIntExtra("business_type", 1));
        intent.putExtra("dt_id", getIntent().getStringExtra("dt_id"));
        startActivityWithAnim(intent, true);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("===", "打开相机出错");
        showToast("打开相机出错");
    }
}
