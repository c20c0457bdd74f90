/*
 * Draws a row of rounded vertical bars, each symmetric about the view's horizontal middle, with
 * random heights redrawn every 300 ms to give a moving waveform. Bars are 10 px wide on a 20 px
 * pitch, so bar i spans x from 20i-10 to 20i. Each bar's half-height comes from getRandom, whose
 * ratio rises as i*Perheight nears half the view height.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;

import java.util.Random;

public class WavyLinesLayout extends View {

    protected Paint mPaint = null;
    private int strokeWidth = 20;
    private int unitHeight = 10;


    public WavyLinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WavyLinesLayout(Context context) {
        super(context);
        init();
    }
    public WavyLinesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public void init(){
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_555555));
        mPaint.setStrokeWidth(strokeWidth);
    }

    // Smallest of several random draws; fewer draws the closer ratio is to 1
    private int getRandom(int max,float ratio){
        Random random=new Random();
        int value=0;
        // A draw of 0 counts as unset and is replaced by the next draw. A ratio of 1 or more makes
        // no draw and returns 0.
        for(float i=0;i<1f-ratio;i+=0.02){
            int x=random.nextInt(max);
            if(value>x||value==0)
                value=x;
        }
        return value;
    }

    int sumwidth=0;
    int width=10;
    @Override
    protected void onDraw(Canvas canvas) {
        sumwidth=getWidth();
        // A width of 400 gives 20, so bars 1 to 19 are drawn; any width under 40 gives 0 and
        // nothing is drawn.
        int rects=sumwidth/40*2;
        float Perheight=(float)getMeasuredHeight()/(rects-1);
        for(int i=1;i<rects;i++){
            int left=width*i*1+width*(i-1);
            // Bar height is 2*(value+10): with height 200, a value of 50 gives top 40 and bottom
            // 160. Whenever a draw is made, nextInt needs height/2-10 to be positive, so heights
            // under 22 px throw.
            int top=(getMeasuredHeight()/2)-(getRandom((getMeasuredHeight()/2)-10,(float)(getMeasuredHeight()/2-Math.abs(getMeasuredHeight()/2-i*Perheight))/(float)(getMeasuredHeight()/2)))-10;
            int right=width*i*2;
            int bottom=getMeasuredHeight()-top;
            RectF rectF=new RectF(left,top,right,bottom);
            canvas.drawRoundRect(rectF,10,10,mPaint);

        }
        // Schedules the next frame, so the bars keep being redrawn with fresh random heights while
        // the view is drawn.
        postInvalidateDelayed(300);
    }
}
