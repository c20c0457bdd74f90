/*
 * Builds a vertical, horizontally centered column with a close image on top and a 1dp white line
 * beneath it. onMeasure replaces AT_MOST sizes with a fixed dimension height and the image's
 * measured width. Click listeners are attached to the image only, and the listener receives the
 * CloseView itself as the source.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

/**
 * 平台介入浮标关闭按钮
 */

public class CloseView extends LinearLayout {
    private ImageView mCloseView;

    private int height;

    public CloseView(Context context) {
        this(context,null);
    }

    public CloseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        //设置上下布局
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        //获取控件高度，宽度为wrap_content
        height = (int) getContext().getResources().getDimension(R.dimen.close_view_height);

        // The image keeps its drawable's natural size, and that size becomes this view's width
        // when the width is AT_MOST.
        LayoutParams paramsWrap = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView closeView = new ImageView(getContext());
        closeView.setImageResource(R.mipmap.btn_float_close_android);
        closeView.setLayoutParams(paramsWrap);
        mCloseView = closeView;

        //线
        LayoutParams paramsLine = new LayoutParams(DisplayUtil.dip2px(getContext(),1),LayoutParams.MATCH_PARENT);
        // The line is 1dp wide and MATCH_PARENT tall, so it fills the height left below the image.
        View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(paramsLine);

        addView(mCloseView);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // These start as the incoming MeasureSpec ints and are passed to setMeasuredDimension.
        int width = widthMeasureSpec;
        int  height = heightMeasureSpec;

        if(heightMode==MeasureSpec.AT_MOST){
            // UNSPECIFIED mode is zero, so this spec equals the size itself. A dimension of 120 px
            // yields a measured height of 120.
            height = MeasureSpec.makeMeasureSpec(this.height,MeasureSpec.UNSPECIFIED);
        }

        if(widthMode==MeasureSpec.AT_MOST){
            // The image's measured width is valid here only because super.onMeasure has already
            // measured the children.
            width = MeasureSpec.makeMeasureSpec(mCloseView.getMeasuredWidth(),MeasureSpec.UNSPECIFIED);
        }

        setMeasuredDimension(width,height);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Only taps on the image fire the listener, not taps on the line or padding. A null
        // listener still installs a wrapper that does nothing.
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(CloseView.this);
                }
            }
        });
    }
}
