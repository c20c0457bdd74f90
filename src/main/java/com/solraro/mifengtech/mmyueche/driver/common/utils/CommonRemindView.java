/*
 * Shows an image-and-text prompt inflated from common_remind_layout in one of three modes: a
 * reload prompt whose inner root takes a click handler, a centred text-only message, or an
 * image-plus-text reminder. setImageResId and setText cache their values, so showRemindView and
 * showOnlyTextView can restore them after showRefreshView has replaced the icon and text.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CommonRemindView extends RelativeLayout{
    private RelativeLayout mRootLayout;
    private ImageView mImgIv;
    private TextView mTextTv;
    private int mImgSourceId;
    private String mRemindText;
    private boolean isShowRefresh = false; //是否正在显示刷新视图
    private OnClickListener mListener;

    public CommonRemindView(Context context) {
        super(context);
        init();
    }

    public CommonRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonRemindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With attachToRoot true the children are added to this view, so the lookups below search
        // this view's own subtree.
        View mView = mInflater.inflate(R.layout.common_remind_layout, this, true);
        mRootLayout = mView.findViewById(R.id.layout_common_remind_root);
        mImgIv = mView.findViewById(R.id.iv_common_remind_img);
        mTextTv = mView.findViewById(R.id.tv_common_remind_text);
    }

    public void setImageResId(int drawableId) {
        // Cached so that showRemindView can restore this image after the reload icon has replaced
        // it.
        this.mImgSourceId = drawableId;
        mImgIv.setImageResource(drawableId);
    }

    public void setText(String text) {
        // Cached so that showOnlyTextView and showRemindView can restore this text after a reload
        // prompt.
        this.mRemindText = text;
        mTextTv.setText(text);
    }

    public void setBold(Context mContext) {
        mTextTv.setTextColor(mContext.getResources().getColor(R.color.black));
        mTextTv.getPaint().setFakeBoldText(true);
    }

    @Override
    public RelativeLayout getRootView() {
        return mRootLayout;
    }

    public void setImgVisibility(int visibility) {
        mImgIv.setVisibility(visibility);
    }

    public void showRefreshView(OnClickListener listener){
        showRefreshView("轻触屏幕重新加载",listener);
    }

    /**
     * 显示重新加载布局
     */
    public void showRefreshView(String text,OnClickListener listener) {
        setVisibility(View.VISIBLE);
        setImgVisibility(View.VISIBLE);
        // Reload and reminder modes align content to top-start; only the text-only mode centres
        // it.
        mRootLayout.setGravity(Gravity.TOP | Gravity.START);
        isShowRefresh = true;
        // Changes only the displayed icon; mImgSourceId keeps the caller's image for
        // showRemindView.
        mImgIv.setImageResource(R.mipmap.icon_reload);
        mTextTv.setText(text);
        // The handler goes on the inner layout, not on this view, and the other two modes clear it
        // with null.
        mRootLayout.setOnClickListener(listener);
    }

    /**
     * 显示布局中加载数据为空只有TextView
     */
    public void showOnlyTextView(){
        isShowRefresh = false;
        // The image stays hidden until showRemindView or the reload view shows it again.
        setImgVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        mRootLayout.setGravity(Gravity.CENTER);
        // Restores the cached text. If setText was never called, this is null and the TextView
        // shows nothing.
        mTextTv.setText(mRemindText);
        mRootLayout.setOnClickListener(null);
    }

    /**
     * 显示布局中加载数据为空
     */
    public void showRemindView() {
        isShowRefresh = false;
        setImgVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        mRootLayout.setGravity(Gravity.TOP | Gravity.START);
        mTextTv.setText(mRemindText);
        mImgIv.setImageResource(mImgSourceId);
        mRootLayout.setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored and then passed to the superclass, so it attaches to this outer
        // view and not the inner layout.
        this.mListener = l;
        super.setOnClickListener(l);
    }
}
