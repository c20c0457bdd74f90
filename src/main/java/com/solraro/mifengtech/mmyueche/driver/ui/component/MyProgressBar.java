/*
 * Draws a horizontal progress bar as a round-capped line whose filled part is a left-to-right
 * colour gradient, with a "progress/max" label above it. The constructor reads colours and sizes
 * from the ProgressWithNum attributes before building the shared Paint, so the Paint starts with
 * the styled text size and colour. onMeasure fixes the height and stores the track width in
 * progressBarWidth, which onDraw scales by progress/max, so drawing relies on a prior measure.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

public class MyProgressBar extends ProgressBar {

    private       Paint  mPaint; // 画笔
    private       Context mContext;
    protected int textSize =25;//文字的大小
    protected int textColor =DEFAULT_TEXT_COLOR;//字体颜色
    protected int lineHeight =40;//水平线条宽度
    protected int lineStartColor=DEFAULT_LINE_START_COLOR;//水平线条开始颜色
    protected int lineEndColor=DEFAULT_LINE_END_COLOR;//水平线条结束颜色
    protected int bgLineColor=DEFAULT_BG_LINE_COLOR;//水平线条背景颜色
    private static final int DEFAULT_BG_LINE_COLOR = 0XFFD3D6DA;//水平线条背景颜色

    private static final int DEFAULT_TEXT_COLOR = 0XFFFC00D1;
    private static final int DEFAULT_LINE_HEIGHT =40;
    private static final int DEFAULT_LINE_START_COLOR = 0XFF95DEE1;
    private static final int DEFAULT_LINE_END_COLOR = 0XFF1AA0E5;
    private static final int DEFAULT_TEXT_SIZE = 25;

    private int progressBarWidth=0;//控件的宽度

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        //设置水平滚动
        setHorizontalScrollBarEnabled(true);
        obtainStyledAttributes(attrs);
        mPaint = new Paint();
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }


    private void obtainStyledAttributes(AttributeSet attrs) {
        // The numeric indices are positions in the ProgressWithNum array and must follow that
        // array's attribute order; the fallback sizes 25 and 40 are raw pixels.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.ProgressWithNum);
        textSize = (int) typedArray.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = typedArray.getColor(4, DEFAULT_TEXT_COLOR);
        lineHeight = (int) typedArray.getDimension(2, DEFAULT_LINE_HEIGHT);
        lineStartColor = typedArray.getColor(3, DEFAULT_LINE_START_COLOR);
        lineEndColor = typedArray.getColor(1, DEFAULT_LINE_END_COLOR);
        bgLineColor =typedArray.getColor(0, DEFAULT_BG_LINE_COLOR);
        typedArray.recycle();
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // ascent is negative and descent positive, so ascent -23 and descent 6 yield 17.
        float v = mPaint.descent() + mPaint.ascent();
        int v1 = Math.abs((int) v);
        int h = v1+ DisplayUtil.dip2px(mContext,5) + lineHeight + getPaddingTop() + getPaddingBottom()+5;//高度测量  文字高度+5dp空隙+水平线条高度+上下内边距+5
        progressBarWidth=width-getPaddingLeft()-getPaddingRight();
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(),getHeight()-lineHeight/2-getPaddingBottom());
        //绘制线条标记和填充
        float currentProgress=getProgress()*1f/getMax();
        String progressStr=getProgress()+"/"+getMax();
        float strWidth= mPaint.measureText(progressStr);//当前数据的总长度
        float progressCwidth=progressBarWidth*currentProgress;//当前进度的宽度
        float startLineX=getPaddingLeft();
        float dx=0;
        //绘制背景
        mPaint.setColor(bgLineColor);
        mPaint.setStrokeWidth(lineHeight);
        //当前线条终点-半个线条宽度  到  包括内边距 的线条终点
        canvas.drawLine(progressCwidth-lineHeight/2,0,progressBarWidth-lineHeight/2,0,mPaint);

        if(progressCwidth>0){
            int[] mGradientColors = new int[] {lineStartColor, lineEndColor};
            // The previous shader is saved and put back after the fill so the label is not drawn
            // with the gradient.
            Shader temp = mPaint.getShader();
            // The gradient spans only the filled width, so the full start-to-end colour range
            // always fits the filled part.
            Shader mShaderGradient = new LinearGradient(0, 0, 0 + progressCwidth, 0, mGradientColors, null, Shader.TileMode.MIRROR);//x轴渐变
            mPaint.setShader(mShaderGradient);
            mPaint.setStrokeWidth(lineHeight);
            //线条起点+半个线条宽度  到  当前线条终点-半个线条宽度  的线条长度
            canvas.drawLine(startLineX+lineHeight/2,0,progressCwidth-lineHeight/2,0,mPaint);
            mPaint.setShader(temp);
        }
        //绘制文字
        mPaint.setColor(textColor);
        mPaint.setAntiAlias(true);
        // Example: a filled width of 300 and a label width of 60 put the label at x 210, ending 30
        // px before the fill end; while the fill is no wider than the label, the label stays at x
        // 0.
        if(progressCwidth<=strWidth){
            dx=0;
        }else {
            dx=progressCwidth-strWidth-30;
        }

        canvas.drawText(progressStr,dx,DisplayUtil.dip2px(mContext,10)-lineHeight/2,mPaint);
        canvas.restore();
    }
}
