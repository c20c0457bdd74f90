/*
 * Pages a list of ImageUnit entries through a ViewPager, one PhotoView per page, and reuses
 * detached PhotoViews instead of creating new ones. destroyItem pushes a removed view onto a deque
 * and instantiateItem takes it back. Only views built while that pool is empty get the click or
 * scale setup. notifyDataSetChanged arms a counter that makes getItemPosition answer
 * POSITION_NONE, which forces the pager to rebuild its live pages from the current list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.common.core.utils.ImageLoaderUtils;
import com.common.core.widget.photoview.PhotoView;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class ImageAdapter2 extends PagerAdapter {
  private ArrayList<ImageUnit> mImages;
  private Context mContext;
  private ImageCallBack mImageCallBack;
  /**
   * Pool of detached pages. push and poll both work at the head, so the most recently removed view
   * is reused first.
   */
  private Deque<PhotoView> mImageViews = new ArrayDeque<>();
  /**
   * Read only when a new PhotoView is built; pooled views keep the setup they were created with.
   */
  private boolean mIsScaled = true;
  /**
   * Number of pending getItemPosition calls that will still answer POSITION_NONE.
   */
  private int mChildCount = 0;

  public ImageAdapter2(Context context, ArrayList<ImageUnit> images) {
    mContext = context;
    mImages = images;
  }

  /**
   * 图片点击回调
   * @param imageCallBack
   */
  public void setImageCallBack(ImageCallBack imageCallBack) {
    mImageCallBack = imageCallBack;
  }

  /**
   * 图片是否需要缩放
   * @param scaled
   */
  public void setScaled(boolean scaled) {
    mIsScaled = scaled;
  }

  @Override
  public int getCount() {
    return mImages == null ? 0 : mImages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PhotoView poll = mImageViews.poll();
    // Empty pool, so build a view. With scaling on, a tap is forwarded to the callback, which is
    // looked up at click time and so may be set after the view exists. With scaling off, the image
    // is cropped to fill the page and the flag is passed on to the PhotoView.
    if (poll == null) {
      poll = new PhotoView(mContext);
      if (mIsScaled) {
        poll.setIntervalClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (mImageCallBack != null) {
              mImageCallBack.callback();
            }
          }
        });
      } else {
        poll.setScaleType(ImageView.ScaleType.CENTER_CROP);
        poll.setScaled(mIsScaled);
      }
      poll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Pooled views were removed from their container in destroyItem, so re-adding one here is
    // allowed.
    container.addView(poll);
    setImageView(poll, mImages.get(position));
    return poll;
  }

  @Override
  public int getItemPosition(Object object) {
    //这样能刷新最新的view
    if (mChildCount > 0) {
      // Example: with 3 images, notifyDataSetChanged sets the counter to 3. The next three calls
      // return POSITION_NONE, so the pager destroys and re-creates those pages; later calls use
      // the default answer.
      mChildCount--;
      return POSITION_NONE;
    }
    return super.getItemPosition(object);
  }

  @Override
  public void notifyDataSetChanged() {
    // Set before super so the counter is ready when the pager queries item positions during the
    // update.
    mChildCount = getCount();
    super.notifyDataSetChanged();
  }

  private void setImageView(ImageView view, ImageUnit unit) {
    if (!TextUtils.isEmpty(unit.path)) {
      ImageLoaderUtils.displayImage("file://" + unit.path, view,
          ImageLoaderUtils.memoryImageOptions);
    } else if (!TextUtils.isEmpty(unit.url)) {
      ImageLoaderUtils.displayImage(unit.url, view, ImageLoaderUtils.memoryImageOptions);
    } else if (unit.resId != 0) {
      view.setImageResource(unit.resId);
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    PhotoView imageView = (PhotoView) object;
    container.removeView(imageView);
    // The removed page goes back into the pool for the next instantiateItem.
    mImageViews.push(imageView);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the PhotoView itself as the page key, so an identity check is
    // enough.
    return view == object;
  }

  public interface ImageCallBack {
    void callback();
  }
}
