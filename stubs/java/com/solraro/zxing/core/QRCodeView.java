// Stand-in for the maker's QR scanner view (com.solraro.zxing.core, not served): the camera is a device, so a spotting
// view hands its delegate the text given to QRCodeView.scan(text) — the start command's `scan` step and tests call it.
package com.solraro.zxing.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QRCodeView extends FrameLayout {

    private static final List<WeakReference<QRCodeView>> sViews = new ArrayList<>();

    protected Delegate mDelegate;
    protected ScanBoxView mScanBoxView;
    private boolean mCameraOpen;
    private boolean mSpotting;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        synchronized (sViews) {
            sViews.add(new WeakReference<>(this));
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Only marks the camera open; no camera starts and no preview shows, whereas the scanner
     * library opens the device camera and decodes its frames.
     */
    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        mCameraOpen = false;
        mFlashlightOn = false;
    }

    public void startSpot() {
        if (!mCameraOpen) {
            startCamera();
        }
        mSpotting = true;
    }

    private void stopSpot() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    /**
     * Only sets the flag, and only while the camera is marked open; no torch lights, unlike the
     * library, which turns on the camera flash.
     */
    public void openFlashlight() {
        if (mCameraOpen) {
            mFlashlightOn = true;
        }
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        synchronized (sViews) {
            for (int i = sViews.size() - 1; i >= 0; i--) {
                QRCodeView view = sViews.get(i).get();
                if (view == null || view == this) {
                    sViews.remove(i);
                }
            }
        }
    }

    /**
     * Hands {@code text} as a scan result to the latest view that is spotting; spotting then stops
     * until the app calls startSpot again (as after a real scan). Returns false when no view is
     * spotting.
     */
    public static boolean scan(final String text) {
        QRCodeView target = null;
        synchronized (sViews) {
            for (int i = sViews.size() - 1; i >= 0 && target == null; i--) {
                QRCodeView view = sViews.get(i).get();
                if (view == null) {
                    sViews.remove(i);
                } else if (view.mSpotting && view.mDelegate != null) {
                    target = view;
                }
            }
        }
        if (target == null) {
            return false;
        }
        final QRCodeView view = target;
        view.mSpotting = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.mDelegate.onScanQRCodeSuccess(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view.mDelegate != null) {
                    view.mDelegate.onScanQRCodeSuccess(text);
                }
            });
        }
        return true;
    }

    /**
     * Only onScanQRCodeSuccess is ever called here; with no camera, brightness and open-error
     * callbacks never come.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
