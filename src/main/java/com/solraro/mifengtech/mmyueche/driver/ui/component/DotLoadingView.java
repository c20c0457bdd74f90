/*
 * Draws three black dots whose radii pulse between 0 and 10 pixels as a loading indicator.
 * startMyAnimation builds three repeating animators that each write one radius field and
 * invalidate the view, and onDraw reads those fields to paint circles at fixed pixel positions.
 * The animation set is cancelled when the view leaves the window and restarted when it is attached
 * again. Nothing visible is drawn until startMyAnimation has run at least once, because all radii
 * start at 0.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DotLoadingView extends View {

    private Paint paint;
    private float radius1;
    private float radius2;
    private float radius3;
    private AnimatorSet animatorSet;

    public DotLoadingView(Context context) {
        super(context);
        init();
    }

    public DotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
        // 初始化半径
        this.radius1 = 0;
        this.radius2 = 0;
        this.radius3 = 0;
    }

    /**
     * Each call builds and starts a new set of animators and cancels any earlier one.
     */
    public void startMyAnimation() {
        // Each animator grows its radius from 0 to 10 over 400 ms and, in REVERSE mode, shrinks it
        // back over the next 400 ms, forever, so one pulse takes 800 ms.
        float value = 10f;
        float min = 0f;
        long duration = 400;
        ValueAnimator animator1 = ValueAnimator.ofFloat(min, value);
        animator1.setDuration(duration);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius1 = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator animator2 = ValueAnimator.ofFloat(min, value);
        animator2.setDuration(duration);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setRepeatMode(ValueAnimator.REVERSE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        // The start delays of 0, 150 and 250 ms offset the second and third dots, giving a ripple
        // from left to right.
        animator2.setStartDelay(150);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius2 = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator animator3 = ValueAnimator.ofFloat(min, value);
        animator3.setDuration(duration);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.setRepeatMode(ValueAnimator.REVERSE);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setStartDelay(250);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius3 = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Cancelling the previous set first stops its animators from continuing to overwrite the
        // shared radius fields.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Separate play calls set no ordering between the animators, so all three start together
        // when the set starts and only their own start delays stagger them.
        animatorSet.play(animator1);
        animatorSet.play(animator2);
        animatorSet.play(animator3);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres are fixed pixel coordinates, not scaled by density, so the view needs about
        // 110px of width and 20px of height to show the whole dots.
        canvas.drawCircle(10, 10, radius1, paint);
        canvas.drawCircle(60, 10, radius2, paint);
        canvas.drawCircle(100, 10, radius3, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onDetachedFromWindow cancels the set, isStarted is false, so reattaching restarts
        // it from the beginning.
        if (animatorSet != null && !animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

}
