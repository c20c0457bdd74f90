/*
 * Pages through image addresses in a ViewPager and shows each one in a full-size PhotoView. Views
 * taken off the pager by destroyItem go into mImageViews, and the next instantiateItem reuses them
 * instead of creating new ones. Tapping any image finishes ImageActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.core.manager.AppManager;
import com.common.core.utils.ImageLoaderUtils;
import com.common.core.widget.photoview.PhotoView;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class ImageAdapter extends PagerAdapter {

    /**
     * push and poll both work at the head of the ArrayDeque, so the view released most recently is
     * reused first.
     */
    private Deque<PhotoView> mImageViews = new ArrayDeque<>();
    private Context mContext;
    private ArrayList<String> mImages;

    public ImageAdapter(Context context, ArrayList<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = mImageViews.poll();
        // Only a new view gets the listener and layout params; a reused view already has them.
        if (imageView == null) {
            imageView = new PhotoView(mContext);
            imageView.setIntervalClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击当前PhotoView关闭图片Activity
                    AppManager.getAppManager().finishActivity(ImageActivity.class);
                }
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);

        }

        container.addView(imageView);

        // A reused view gets the new page's image here, replacing the one it showed before.
        ImageLoaderUtils.displayImage(mImages.get(position), imageView, ImageLoaderUtils.memoryImageOptions);

        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PhotoView imageView = (PhotoView) object;
        container.removeView(imageView);
        mImageViews.push(imageView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so matching by identity
        // is enough.
        return view == object;
    }
}
