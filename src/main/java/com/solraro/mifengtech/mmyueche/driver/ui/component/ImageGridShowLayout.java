/*
 * Lays out a list of images as a grid of equal square cells with a fixed number of columns.
 * setImages reuses cached ImageViews, creating more when needed, loads each image from a local
 * path, a URL or a resource, and works out the row count. onMeasure derives the cell size from the
 * available width, onLayout places the children row by row, and clicks are reported back with the
 * picture and its index. The spacing Rect adds its left/right values to each column and its
 * top/bottom values to each row.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;

import java.util.ArrayList;
import java.util.List;

public class ImageGridShowLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Cache of every ImageView created, in picture order. Only the first pictures.size() entries
     * are attached as children, so a view's index here equals its picture index.
     */
    private List<ImageView> mViews = new ArrayList<>();
    private List<ImageUnit> mPictures = new ArrayList<>();

    private int mColumnNumber = 4; //每行列数
    private int mMaxRowNumber = Integer.MAX_VALUE;
    /**
     * Computed in setImages, capped by mMaxRowNumber, and used by onMeasure for the height.
     */
    private int mRowNumber = 1;//行数
    private int mItemSize = 0;//list item 的大小

    private Rect mRect = new Rect();
    private int mMargin = DisplayUtil.dip2px(getContext(), 5);

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * 点击 item 回调
         */
        void onItemClick(ImageUnit pictureUri, int index);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ImageGridShowLayout(Context context) {
        this(context, null);
    }

    public ImageGridShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<ImageUnit> getPictures() {
        return mPictures;
    }

    public ArrayList<String> getPictureUris() {
        ArrayList<String> uris = new ArrayList<>();
        if (null == mPictures) return uris;
        for (ImageUnit unit : mPictures) {
            if (!TextUtils.isEmpty(unit.path)){
                uris.add("file://" + unit.path);
            } else if (!TextUtils.isEmpty(unit.url)) {
                uris.add(unit.url);
            }
        }
        return uris;
    }

    public void setMaxRowNumber(int maxRowNumber) {
        mMaxRowNumber = maxRowNumber;
    }

    /**
     * The row count is worked out here, so setColumnNumber and setMaxRowNumber must be called
     * before this to affect the measured height. For example, 6 pictures in 4 columns give
     * ceil(1.5) = 2 rows.
     */
    public synchronized void setImages(List<ImageUnit> pictures) {
        mPictures = pictures;

        // Detaching everything first lets cached views be added again without already having a
        // parent.
        removeAllViews();

        int i = 0;
        for (; i < mPictures.size() && i < mViews.size(); i++) {
            ImageView iv = mViews.get(i);
            setImageView(iv, pictures.get(i));
            iv.setOnClickListener(this);
            addView(iv);
        }

        for (; i < mPictures.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setImageView(iv, pictures.get(i));
            iv.setOnClickListener(this);
            addView(iv);
            mViews.add(iv);
        }

        double ceil = Math.ceil((double) mPictures.size() / mColumnNumber);
        mRowNumber = (int) ceil;
        if (mRowNumber > mMaxRowNumber) {
            mRowNumber = mMaxRowNumber;
        }
    }

    /**
     * Source precedence is the local path, then the URL, then a non-zero resource id.
     */
    private void setImageView(ImageView iv, ImageUnit pictureUri) {
        if (!TextUtils.isEmpty(pictureUri.path)) {
            ImageLoaderUtils.displayImage("file://" + pictureUri.path, iv);
        } else if (!TextUtils.isEmpty(pictureUri.url)){
            ImageLoaderUtils.displayImage(pictureUri.url, iv);
        } else if (pictureUri.resId != 0) {
            iv.setImageResource(pictureUri.resId);
        }
    }

    public void setColumnNumber(int columnNumber) {
        mColumnNumber = columnNumber;
    }

    public void setMargin(Rect rect) {
        mRect = rect;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        // 这个是需要显示几行
        if (mMaxRowNumber != Integer.MAX_VALUE) {
            // Children beyond maxRows × columns stay attached but are not laid out.
            int maxCount = mMaxRowNumber * mColumnNumber;
            count = count > maxCount ? maxCount : count;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (i % mColumnNumber == 0) { //换行
                left = getPaddingLeft();
                // Each row after the first moves down by one cell plus the top and bottom spacing.
                top += i / mColumnNumber > 0 ? mItemSize + mRect.top + mRect.bottom : 0;
            }
            child.layout(left + mRect.left , top + mRect.top, left + mRect.left + mItemSize, top + mRect.top + mItemSize);
            left += mItemSize + mRect.left + mRect.right;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int marginLeft = 0, marginTop = 0, marginRight = 0, marginBottom = 0;
        if (null != mRect) {
             marginLeft = mColumnNumber * mRect.left;
             marginRight = mColumnNumber * mRect.right;
             marginTop = mRowNumber * mRect.top;
             marginBottom = mRowNumber * mRect.bottom;
        }
        // For example, width 1080 with no padding, spacing 10 on each side and 4 columns gives
        // (1080 - 40 - 40) / 4 = 250 px per cell.
        mItemSize = ( parentWidth - marginLeft - marginRight - getPaddingLeft() - getPaddingRight()) / mColumnNumber;
        int heightResult = mRowNumber * mItemSize + marginTop + marginBottom + getPaddingTop() + getPaddingBottom();
        heightResult = MeasureSpec.makeMeasureSpec(heightResult, MeasureSpec.UNSPECIFIED);
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            // Child measurement does not decide the cell size, because onLayout forces each child
            // into an mItemSize square.
            measureChild(childAt, widthMeasureSpec, heightResult);
        }
        setMeasuredDimension(widthMeasureSpec, heightResult);
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener) {
            // Relies on the children being the first entries of mViews, so the index also selects
            // the matching picture.
            int index = mViews.indexOf(v);
            mOnItemClickListener.onItemClick(mPictures.get(index), index);
        }
    }
}
