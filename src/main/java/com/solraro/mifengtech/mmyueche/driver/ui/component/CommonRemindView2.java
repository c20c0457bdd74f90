/*
 * Shows a reminder inside an inflated layout in one of three modes: text only, image with text, or
 * reload icon with text and a clickable area. setText and setImageResId store their values as well
 * as display them, so showOnlyTextView and showRemindView can restore them after showRefreshView
 * has overwritten the image and text. isShowRefresh records whether the refresh mode is active.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * 统一处理的提醒控件
 * 1、只显示文字
 * 2、显示图片和文字
 * 3、显示刷新按钮和文字
 */

public class CommonRemindView2 extends RelativeLayout {

    private RelativeLayout mRootLayout;

    private ImageView mImgIv;

    private TextView mTextTv;

    private String mRemindText;

    private int mImgSourceId;

    private boolean isShowRefresh = false;

    private OnClickListener mListener;

    public CommonRemindView2(Context context) {
        super(context);
        init();
    }

    public CommonRemindView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonRemindView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true the inflated layout becomes a child of this view. The
        // lookups below search that subtree.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.common_remind_layout2, this, true);
        mRootLayout = root.findViewById(R.id.layout_common_remind_root);
        mImgIv = root.findViewById(R.id.iv_common_remind_img);
        mTextTv = root.findViewById(R.id.tv_common_remind_text);
    }

    /**
     * 设置需要显示的资源图片
     *
     * @param sourceId
     */
    public void setImageResId(int sourceId) {
        mImgSourceId = sourceId;
        mImgIv.setImageResource(sourceId);
    }

    /**
     * 设置提醒文案
     *
     * @param remindText
     */
    public void setText(String remindText) {
        mRemindText = remindText;
        mTextTv.setText(remindText);
    }

    /**
     * @return 获取RootLayout
     */
    public RelativeLayout getRootView() {
        // Returns the inner layout, which replaces View.getRootView's usual result of the top of
        // the view hierarchy for any caller of this class.
        return mRootLayout;
    }

    /**
     * 设置图片的显示或隐藏
     *
     * @param visibility
     */
    public void setImgVisibility(int visibility) {
        mImgIv.setVisibility(visibility);
    }

    /**
     * 只显示刷新按钮和文案
     *
     * @param listener
     */
    public void showRefreshView(OnClickListener listener) {
        // Uses a fixed default text; the stored reminder text is left unchanged.
        showRefreshView("轻触屏幕重新加载", listener);
    }

    /**
     * 只显示刷新按钮和指定的文案
     *
     * @param listener
     */
    public void showRefreshView(String refreshRemindText, OnClickListener listener) {
        setVisibility(VISIBLE);
        setImgVisibility(VISIBLE);
        mRootLayout.setGravity(Gravity.START | Gravity.TOP);
        isShowRefresh = true;
        // Only the displayed image changes. mImgSourceId keeps the last id passed to
        // setImageResId, so showRemindView can bring it back.
        mImgIv.setImageResource(R.mipmap.icon_reload);
        mTextTv.setText(refreshRemindText);
        // The listener goes on the inner layout, separate from any listener set through
        // setOnClickListener on this view.
        mRootLayout.setOnClickListener(listener);
    }

    /**
     * 只显示文字提醒
     */
    public void showOnlyTextView() {
        isShowRefresh = false;
        setImgVisibility(GONE);
        setVisibility(VISIBLE);
        mRootLayout.setGravity(Gravity.CENTER);
        // Shows the stored reminder text, replacing any refresh text, and removes the refresh
        // listener.
        mTextTv.setText(mRemindText);
        mRootLayout.setOnClickListener(null);
    }

    /**
     * 显示文字和图片
     */
    public void showRemindView() {
        // Leaves refresh mode and shows the image again, also after showOnlyTextView hid it.
        isShowRefresh = false;
        setImgVisibility(VISIBLE);
        setVisibility(VISIBLE);
        mRootLayout.setGravity(Gravity.START | Gravity.TOP);
        mTextTv.setText(mRemindText);
        // Restores the image last passed to setImageResId, replacing the reload icon.
        mImgIv.setImageResource(mImgSourceId);
        mRootLayout.setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mListener = l;
        // Registers on this outer view. The inner layout is made clickable in refresh mode, so
        // taps inside it are handled there.
        super.setOnClickListener(l);
    }
}
