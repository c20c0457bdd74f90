/*
 * Shows a toggle button, tv_model, and three option buttons for order modes 1 (realtime), 2
 * (reservation) and 3 (all). modeShow flips between expanded and collapsed. Collapsing slides each
 * option to tv_model's window height while fading it out, and puts the chosen mode's label on
 * tv_model. Expanding shows a large × on tv_model, plays a sound and slides the options back in.
 * isShow starts true, so the first layout of tv_model collapses the menu. Picking an option
 * collapses it, relabels tv_model and passes the mode number to the listener, which must be set
 * first.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.core.utils.SpannableUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;

public class OrderModeView extends LinearLayout {

    /**
     * Starts at 3, so the collapsed label defaults to tv_all's text.
     */
    private int mModeType = 3;
    private int duration = 300;
    @BindView(R.id.tv_realtime)
    TextView tv_realtime;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_model)
    TextView tv_model;
    /**
     * tv_model's window position, refreshed at each modeShow call; only its y value is used.
     */
    private int[] modeLocation = new int[2];
    /**
     * True while the options are expanded.
     */
    private boolean isShow = true;
    private SpannableString mCloseText;
    /**
     * Null until setDriverStatus is first called.
     */
    private Boolean isDriverStatus;
    private MediaPlayManager mMediaPlayManager;
    public interface OnOrderModelChangeListener {
        void onOrderModelChange(int orderMode);
    }

    private OnOrderModelChangeListener mOnOrderModelChangeListener;

    public void setDriverStatus(boolean status){
        if(tv_model!=null){
            tv_model.setEnabled(status);
            tv_model.setBackgroundResource(status?R.drawable.selector_btn_order:R.mipmap.btn_disable);
            // Disabling while expanded collapses the menu, since a disabled tv_model cannot be
            // tapped to close it.
            if(isShow && !status){
                modeShow();
            }
        }
        this.isDriverStatus=status;
    }

    public Boolean isDriverStatus() {
        return isDriverStatus;
    }

    public void setOnOrderModelChangeListener(OnOrderModelChangeListener listener) {
        mOnOrderModelChangeListener = listener;
    }

    public int getModeType() {
        return mModeType;
    }

    public OrderModeView(Context context) {
        this(context, null);
    }

    public OrderModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isShow() {
        return isShow;
    }

    private void init() {
        mCloseText = SpannableUtils.getSizeSpannable("×", 0, 1, DisplayUtil.sp2px(getContext(), 40));
        mMediaPlayManager = new MediaPlayManager(getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.view_ordermodeview, this);
        // Inflating with this view as root must come before bind, which looks up the views the
        // inflate adds.
        ButterKnife.bind(this);
        //在当控件第一次measure layout 之后
        tv_model.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself limits this to the first layout, when window positions are valid
                // and the options can be collapsed onto tv_model.
                view.removeOnLayoutChangeListener(this);
                modeShow();
            }
        });
    }

    @OnClick({R.id.tv_realtime, R.id.tv_reservation, R.id.tv_all, R.id.tv_model})
    public void onClick(View view) {
        // modeShow runs first and relabels with the old mode, and the setOrderModelShow call after
        // it overwrites that label; a null listener throws NullPointerException here.
        switch (view.getId()) {
            case R.id.tv_realtime:
                modeShow();
                setOrderModelShow(1);
                mOnOrderModelChangeListener.onOrderModelChange(1);
                break;
            case R.id.tv_reservation:
                modeShow();
                setOrderModelShow(2);
                mOnOrderModelChangeListener.onOrderModelChange(2);
                break;
            case R.id.tv_all:
                modeShow();
                setOrderModelShow(3);
                mOnOrderModelChangeListener.onOrderModelChange(3);
                break;
            case R.id.tv_model:
                modeShow();
                break;
        }

    }

    /**
     * Values other than 1 to 3 are stored but leave the label unchanged.
     */
    public void setOrderModelShow(int mode){
        mModeType = mode;
        switch (mode) {
            case 1:
                changeOrderModelView(tv_realtime);
                break;
            case 2:
                changeOrderModelView(tv_reservation);
                break;
            case 3:
                changeOrderModelView(tv_all);
                break;
        }
    }
    public void changeOrderModelView(TextView view) {
        tv_model.setText(view.getText());
    }

    private void modeShow() {
        tv_model.getLocationInWindow(modeLocation);
        AnimatorSet realtimeAnimatorSet = new AnimatorSet();
        AnimatorSet reservationAnimatorSet = new AnimatorSet();
        AnimatorSet allAnimatorSet = new AnimatorSet();
        ObjectAnimator realtimeTranslationY;
        ObjectAnimator realtimeAlpha;
        ObjectAnimator reservationTranslationY;
        ObjectAnimator reservationAlpha;
        ObjectAnimator allTranslationY;
        ObjectAnimator allAlpha;
        int[] realtimeLocation = new int[2];
        tv_realtime.getLocationInWindow(realtimeLocation);
        int[] reservationLocation = new int[2];
        tv_reservation.getLocationInWindow(reservationLocation);
        int[] allLocation = new int[2];
        tv_all.getLocationInWindow(allLocation);
        if (isShow) {
             // getLocationInWindow includes any current translation; for example, tv_model at y
             // 1200 and tv_realtime at y 900 slide it from 0 to 300.
             realtimeTranslationY = ObjectAnimator.ofFloat(tv_realtime, "translationY", 0, modeLocation[1] - realtimeLocation[1]);
             realtimeTranslationY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // isShow is read when the animation ends, so if the menu was reopened within
                    // its 500 ms the options stay visible.
                    tv_realtime.setVisibility(isShow ? VISIBLE : INVISIBLE);
                    tv_reservation.setVisibility(isShow ? VISIBLE : INVISIBLE);
                    tv_all.setVisibility(isShow ? VISIBLE : INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            realtimeAlpha = ObjectAnimator.ofFloat(tv_realtime, "alpha", 1, 0);
            reservationTranslationY = ObjectAnimator.ofFloat(tv_reservation, "translationY", 0, modeLocation[1] - reservationLocation[1]);
            reservationAlpha = ObjectAnimator.ofFloat(tv_reservation, "alpha", 1, 0);
            allTranslationY = ObjectAnimator.ofFloat(tv_all, "translationY", 0, modeLocation[1] - allLocation[1]);
            allAlpha = ObjectAnimator.ofFloat(tv_all, "alpha", 1, 0);
            // Cleared before the end listener runs, so that listener hides the options;
            // setOrderModelShow then replaces the × with the mode text.
            isShow = false;
            setOrderModelShow(mModeType);
        } else {
            //打开动画
            tv_model.setText(mCloseText);
            // The sound plays only when expanding.
            mMediaPlayManager.play("set_mode.mp3");
            // Made visible before the fade-in, since the collapse left them INVISIBLE.
            tv_realtime.setVisibility(VISIBLE);
            tv_reservation.setVisibility(VISIBLE);
            tv_all.setVisibility(VISIBLE);
             // getY() is the layout top plus the collapsed translation, so the slide starts from
             // there and ends at 0, the layout position.
             realtimeTranslationY = ObjectAnimator.ofFloat(tv_realtime, "translationY", tv_realtime.getY(), 0);
            realtimeAlpha = ObjectAnimator.ofFloat(tv_realtime, "alpha", 0, 1);
             reservationTranslationY = ObjectAnimator.ofFloat(tv_reservation, "translationY", tv_reservation.getY(), 0);
            reservationAlpha = ObjectAnimator.ofFloat(tv_reservation, "alpha", 0, 1);
             allTranslationY = ObjectAnimator.ofFloat(tv_all, "translationY", tv_all.getY(), 0);
             allAlpha = ObjectAnimator.ofFloat(tv_all, "alpha", 0, 1);
            isShow = true;
        }
        // All three animations start together and end in turn: all at 300 ms, reservation at 400
        // ms, realtime at 500 ms. The visibility listener on realtime therefore runs last.
        realtimeAlpha.setDuration(duration + 200);
        realtimeTranslationY.setDuration(duration + 200);
        reservationAlpha.setDuration(duration + 100);
        reservationTranslationY.setDuration(duration + 100);
        allAlpha.setDuration(duration);
        allTranslationY.setDuration(duration);

        // with() runs each option's slide and fade together; every call builds new sets, and
        // nothing here cancels ones still running.
        realtimeAnimatorSet.play(realtimeTranslationY).with(realtimeAlpha);
        realtimeAnimatorSet.start();

        reservationAnimatorSet.play(reservationTranslationY).with(reservationAlpha);
        reservationAnimatorSet.start();

        allAnimatorSet.play(allTranslationY).with(allAlpha);
        allAnimatorSet.start();

    }
}
