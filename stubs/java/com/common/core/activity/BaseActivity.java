// Replacement for the maker's helper library com.common.core (not served): base activity with a main-looper
// handler, page navigation with slide animations, the activity stack and permission result dispatch.
package com.common.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.common.core.manager.AppManager;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;

/**
 * Every activity built on this class joins AppManager's stack in onCreate and leaves it in
 * onDestroy, after its main-looper handler drops all pending messages and callbacks so that none
 * reaches a destroyed screen. Messages sent through sendEmptyMessageDelayed come back to
 * handleMessage, which subclasses override. The navigation methods start the target, then apply a
 * slide pair looked up by name among the app's anim resources, then finish the current page if
 * asked. Permission results go on to PermissionUtils after the framework has handled them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public enum AnimationDirection {
        /** The new page comes in from the right (default). */
        RIGHT_TO_LEFT,
        /** The new page comes in from the left. */
        LEFT_TO_RIGHT
    }

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void handleMessage(Message msg) {
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    protected void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void startPhoneActivity(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /*********************************** navigation ***********************************/

    public void toActivity(Class<?> cls) {
        toActivity(cls, false, false);
    }

    public void toActivityWithAnim(Class<?> cls) {
        toActivity(cls, false, true);
    }

    public void toActivity(Class<?> cls, boolean finishCurrent, boolean withAnim) {
        startActivity(new Intent(this, cls));
        if (withAnim) {
            overrideAnim(AnimationDirection.RIGHT_TO_LEFT);
        }
        if (finishCurrent) {
            finish();
        }
    }

    public void toActivity(Class<?> cls, boolean finishCurrent, AnimationDirection direction) {
        startActivity(new Intent(this, cls));
        overrideAnim(direction);
        if (finishCurrent) {
            finish();
        }
    }

    public void startActivityWithAnim(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        overrideAnim(AnimationDirection.RIGHT_TO_LEFT);
        if (finishCurrent) {
            finish();
        }
    }

    public void startActivityForResultWithAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overrideAnim(AnimationDirection.RIGHT_TO_LEFT);
    }

    public void finishActivity() {
        finish();
    }

    public void finishWithAnim() {
        finish();
        overrideAnim(AnimationDirection.LEFT_TO_RIGHT);
    }

    private void overrideAnim(AnimationDirection direction) {
        if (direction == AnimationDirection.LEFT_TO_RIGHT) {
            overridePendingTransition(animRes("ac_slide_left_in"), animRes("ac_slide_right_out"));
        } else {
            overridePendingTransition(animRes("ac_slide_right_in"), animRes("ac_slide_left_out"));
        }
    }

    /** The app's anim resource of that name, 0 (no animation) if it has none. */
    private int animRes(String name) {
        return getResources().getIdentifier(name, "anim", getPackageName());
    }

    /*********************************** permissions ***********************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
