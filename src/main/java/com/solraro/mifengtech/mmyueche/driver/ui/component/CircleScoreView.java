/*
 * Draws a round score ring. An arc in the progress color starts at 12 o'clock and sweeps clockwise
 * in proportion to currentScore/maxScore, and the rest of the ring is drawn in the default color.
 * The score number is drawn centered, with an optional description line below it. The constructor
 * reads the XML attributes and builds four Paints from them. onSizeChanged fits the ring's
 * bounding rect to the view, and onDraw derives the arc angles from the scores on every pass. Each
 * setter updates its field and any matching Paint, then invalidates to redraw.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * 圆环评分
 */

public class CircleScoreView extends View {

    // 圆弧宽度
    private float ringWidth;
    // 进度颜色
    private int progressColor;
    // 空白颜色
    private int defaultColor;
    // 评分的最大值
    private int maxScore;
    // 当前评分
    private int currentScore;
    // 评分文本字体大小
    private float scoreTextSize;
    // 评分文本字体颜色
    private int scoreTextColor;
    // 评分文本字体是否是粗体
    private boolean scoreTextBold;
    // 描述文本内容
    private String descText;
    // 描述文本字体大小
    private float descTextSize;
    // 描述文本字体颜色
    private int descTextColor;
    // 描述文本字体是否是粗体
    private boolean descTextBold;
    // 画笔
    private Paint progressPaint;
    // 画笔
    private Paint defaultPaint;
    // 评分画笔
    private Paint scorePaint;
    // 描述评分画笔
    private Paint descPaint;
    // 外接矩形
    private RectF circleRect;
    // 评分文字与描述文字之间的距离
    private float textMargin;

    public CircleScoreView(Context context) {
        this(context, null);
    }

    public CircleScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The margin is fixed in pixels at construction. At density 2.0, dip2px gives 15 × 2 + 0.5
        // = 30.5 px.
        textMargin = dip2px(context, 15);

        // 从布局文件中初始化控件属性
        initAttrs(attrs);

        // Must run after initAttrs, because the Paints copy ringWidth, the colors and the text
        // sizes read there.
        initPaint();
    }

    /**
     * 从布局文件中初始化控件属性
     *
     * @param attrs 布局文件属性配置
     */
    private void initAttrs(AttributeSet attrs) {
        // attrs is null when the one-argument constructor is used, and then every default below
        // applies. The dimension defaults (18, 80, 32) are raw pixels, not dp.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleScoreView);

        // 获取属性 圆环的宽度
        ringWidth = typedArray.getDimension(R.styleable.CircleScoreView_ringWidth, 18);
        // 设置进度颜色
        progressColor = typedArray.getColor(R.styleable.CircleScoreView_progressColor, 0xFF5D6BFF);
        // 设置空白颜色
        defaultColor = typedArray.getColor(R.styleable.CircleScoreView_defaultColor, 0xFFFF4949);
        // 设置评分的最大值
        maxScore = typedArray.getInt(R.styleable.CircleScoreView_maxScore, 100);
        // 设置当前评分
        currentScore = typedArray.getInt(R.styleable.CircleScoreView_currentScore, 98);
        // 设置评分文本字体大小
        scoreTextSize = typedArray.getDimension(R.styleable.CircleScoreView_scoreTextSize, 80);
        // 设置评分文本字体颜色
        scoreTextColor = typedArray.getColor(R.styleable.CircleScoreView_scoreTextColor, 0xFF000000);
        // 设置评分文本字体是否是粗体
        scoreTextBold = typedArray.getBoolean(R.styleable.CircleScoreView_scoreTextBold, true);
        // 设置描述文本内容
        descText = typedArray.getString(R.styleable.CircleScoreView_descText);
        // 设置描述文本字体大小
        descTextSize = typedArray.getDimension(R.styleable.CircleScoreView_descTextSize, 32);
        // 设置描述文本字体颜色
        descTextColor = typedArray.getColor(R.styleable.CircleScoreView_descTextColor, 0xFF000000);
        // 设置描述文本字体是否是粗体
        descTextBold = typedArray.getBoolean(R.styleable.CircleScoreView_descTextBold, false);

        // 释放TypedArray
        typedArray.recycle();
    }

    /**
     * 1. 实例化画笔
     * 2. 并设置画笔属性
     */
    private void initPaint() {
        // Stays empty until onSizeChanged fills it, so the ring only takes its shape once the view
        // has a size.
        circleRect = new RectF();

        // 进度的画笔
        progressPaint = new Paint();
        // s抗锯齿
        progressPaint.setAntiAlias(true);
        // 空心圆
        progressPaint.setStyle(Paint.Style.STROKE);
        // 设置圆环粗细
        progressPaint.setStrokeWidth(ringWidth);
        // 设置进度条颜色
        progressPaint.setColor(progressColor);
        // The Cap.ROUND and Cap.SQUARE styles cause the endpoints to extend past their normal location, which may affect arc size if drawn at small angles.
        progressPaint.setStrokeCap(Paint.Cap.BUTT);


        // 默认颜色画笔
        defaultPaint = new Paint();
        // s抗锯齿
        defaultPaint.setAntiAlias(true);
        // 空心圆
        defaultPaint.setStyle(Paint.Style.STROKE);
        // 设置圆环粗细
        defaultPaint.setStrokeWidth(ringWidth);
        // 设置空白颜色
        defaultPaint.setColor(defaultColor);
        // The Cap.ROUND and Cap.SQUARE styles cause the endpoints to extend past their normal location, which may affect arc size if drawn at small angles.
        defaultPaint.setStrokeCap(Paint.Cap.BUTT);


        // 分数的画笔
        scorePaint = new Paint();
        // 设置分数抗锯齿
        scorePaint.setAntiAlias(true);
        // 设置分数字体大小
        scorePaint.setTextSize(scoreTextSize);
        // 设置分数字体颜色
        scorePaint.setColor(scoreTextColor);
        // 设置分数字体是否是粗体
        if (scoreTextBold) {
            scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            scorePaint.setTypeface(Typeface.DEFAULT);
        }

        // 评分描述文本画笔
        descPaint = new Paint();
        // 设置文字抗锯齿
        descPaint.setAntiAlias(true);
        // 设置文字大小
        descPaint.setTextSize(descTextSize);
        // 设置文字颜色
        descPaint.setColor(descTextColor);
        // 设置文字是否是粗体
        if (descTextBold) {
            descPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            descPaint.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        /*
        为什么要调节的按照圆环宽度1半的空间呢？
        因为画笔是按中心点开始算的，所以应该-左上角-为画笔的中心点  就是根据 画笔宽度的一半右边和下边
         */
        /*
        外接矩形
        left  矩形相对于左边Group 的边界距离
        top   矩形相对于上边Group 的边界距离
        right 矩形相对于左边Group 的边界距离
        bottom 矩形相对于上边Group 的边界距离
         */
        float padding = ringWidth / 2;
        // Insets the rect by half the stroke so the stroke fits inside the view. For w = h = 200
        // and ringWidth 18, the rect spans 9 to 191. A view that is not square gets an oval ring.
        circleRect.set(padding, padding, w - padding, h - padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text baselines sit at center − (ascent + descent)/2, which centers the glyph box
        // vertically. The score text shows the raw currentScore, so a score of 120 out of 100
        // prints 120 over a full ring.
        super.onDraw(canvas);

        // 绘制大圆环
        // 绘制中心
        PointF centerPoint = new PointF(getWidth() / 2F, getHeight() / 2F);
        // 圆弧角度0对应3点钟方向
        // draw defaultColor
        // 起始角度为-90度，即从12点钟方向开始画
        float angle = Math.max(0, Math.min(currentScore, maxScore)) * 360F / maxScore;
        // The score is clamped into 0..maxScore and scaled to degrees. For 98 out of 100 the angle
        // is 352.8°, so the default arc starts at 262.8° and sweeps the remaining 7.2°. The
        // progress arc from −90° then covers the rest without overlap.
        canvas.drawArc(circleRect, -90 + angle, 360 - angle , false, defaultPaint);

        // 绘制进度
        canvas.drawArc(circleRect, -90, angle, false, progressPaint);

        // 绘制评分文本
        // 居中绘制需要计算一下文字宽度
        String scoreText = String.valueOf(currentScore);
        // 评分文本的基线Y坐标
        float scoreY = centerPoint.y - (scorePaint.ascent() + scorePaint.descent()) / 2;
        // 绘制评分文本
        canvas.drawText(scoreText, centerPoint.x - (scorePaint.measureText(scoreText) / 2), scoreY, scorePaint);

        // 描述文本
        if (!(descText == null || descText.isEmpty())) {
            // 在评分文本基线下方textMargin处垂直居中
            float y = scoreY + textMargin - (descPaint.ascent() + descPaint.descent()) / 2;
            // 绘制文本
            canvas.drawText(descText, centerPoint.x - (descPaint.measureText(descText) / 2), y, descPaint);
        }
    }

    /**
     * No Paint depends on the maximum; onDraw recomputes the angle from both scores on the next
     * pass.
     */
    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        invalidate();
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
        invalidate();
    }

    /**
     * Both ring Paints take the new width. circleRect keeps the inset computed at the last
     * onSizeChanged.
     */
    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        progressPaint.setStrokeWidth(ringWidth);
        defaultPaint.setStrokeWidth(ringWidth);
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        defaultPaint.setColor(defaultColor);
        invalidate();
    }

    /**
     * A null or empty text skips the description line in onDraw.
     */
    public void setDescText(String descText) {
        this.descText = descText;
        invalidate();
    }

    public void setScoreTextSize(float scoreTextSize) {
        this.scoreTextSize = scoreTextSize;
        scorePaint.setTextSize(scoreTextSize);
        invalidate();
    }

    public void setScoreTextColor(int scoreTextColor) {
        this.scoreTextColor = scoreTextColor;
        scorePaint.setColor(scoreTextColor);
        invalidate();
    }

    public void setScoreTextBold(boolean scoreTextBold) {
        this.scoreTextBold = scoreTextBold;
        if (scoreTextBold) {
            scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            scorePaint.setTypeface(Typeface.DEFAULT);
        }
        invalidate();
    }

    /**
     * Converts dp to pixels with the screen density. The +0.5 remains in the returned float.
     */
    private float dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

}
