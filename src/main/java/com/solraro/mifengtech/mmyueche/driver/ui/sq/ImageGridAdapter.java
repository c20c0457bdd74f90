/*
 * A RecyclerView adapter that builds square picture tiles in code from a list of MultimediaMode,
 * with an optional "add" tile at the end. When showAddButton is true, the item count is the image
 * count plus one, and the position equal to the image count becomes the add tile. picType, set in
 * the constructor, decides whether image tiles get a delete badge and which path is loaded first.
 * Taps are passed to three optional listeners, and any of them may be unset.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The add tile only ever takes the last position, after every image.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_ADD = 0;
    /**
     * setList may store null here; getImageCount treats null as empty, so no image position is
     * ever bound.
     */
    private List<MultimediaMode> mList = new ArrayList<>();
    private OnItemClickListener mListener; //点击事件
    private OnDeleteClickListener mDeleteListener; //刪除事件
    private OnAddClickListener mAddListener; //添加事件

    /**
     * With 1, tiles get an "X" delete badge and load multimedia_path as a local file; any other
     * value means no badge and loading from multimedia_oss_path.
     */
    private int  picType =  1;

    private boolean showAddButton = true; // 控制是否显示添加按钮
    private int picSize = 120;
    public ImageGridAdapter(int type) {
        this.picType = type;
        // The constructor overwrites the default of 120 with 63 dp in pixels; for example, on a
        // density of 3.0 that gives 189 px.
        picSize = DisplayUtil.dip2px(MmApplication.getInstance(),63);
    }

    public void setList(List<MultimediaMode> list) {
        // The list is kept by reference and no notify is sent, so the caller must call
        // notifyDataSetChanged after setting it.
        mList = list;
    }

    public List<MultimediaMode> getList() {
        return mList;
    }

    public void setShowAddButton(boolean show) {
        showAddButton = show;
        // A full refresh is needed because both the item count and the type of the last position
        // change.
        notifyDataSetChanged();
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 images and the button shown, positions 0 to 2 are images, position 3 is
        // the add tile, and getItemCount returns 4.
        if (showAddButton && position == getImageCount()) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            // 创建添加按钮视图
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(picSize, picSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            AddViewHolder viewHolder = new AddViewHolder(imageView);

            // 设置添加按钮点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddListener != null) {
                        mAddListener.onAddClick();
                    }
                }
            });
            return viewHolder;
        } else {
            // 创建图片视图
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(picSize, picSize));
            // The padding is 4 raw pixels, not dp, so its visible size depends on screen density.
            frameLayout.setPadding( 4, 4, 4, 4);

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(imageView);

            // This stays null when picType is not 1; the holder accepts null and onBindViewHolder
            // checks for it before setting a listener.
            TextView deleteView = null;
            if (picType == 1) {
                deleteView = new TextView(parent.getContext());
                FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams( dpToPx(parent.getContext(), 20),  dpToPx(parent.getContext(), 20));
                deleteParams.gravity = Gravity.TOP | Gravity.END;
                deleteParams.setMargins(0,  dpToPx(parent.getContext(), 4),  dpToPx(parent.getContext(), 4), 0);
                deleteView.setLayoutParams(deleteParams);
                deleteView.setBackgroundResource(R.drawable.shape_circle_grey);
                deleteView.setText("X");
                deleteView.setTextColor(Color.WHITE);
                deleteView.setTextSize(12);
                deleteView.setGravity(Gravity.CENTER);
                deleteView.setIncludeFontPadding(false);
                frameLayout.addView(deleteView);
            }

            return new ImageViewHolder(frameLayout, imageView, deleteView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            // 设置添加按钮图标
            addHolder.imageView.setImageResource(R.mipmap.ic_add_picture);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Only positions below getImageCount get the image type, so this get stays in range.
            final MultimediaMode mode = mList.get(position);
            // If multimedia_path is non-empty, type 1 loads it locally while other types load
            // multimedia_oss_path instead; if it is empty, a non-empty multimedia_oss_path is
            // loaded, and otherwise the default icon is shown.
            if(mode != null && mode.multimedia_path != null && !mode.multimedia_path.isEmpty()){
                if(picType == 1){
                    GlideUtils.loadImageLocal(MmApplication.getInstance(),mode.multimedia_path,imageHolder.imageView);
                }else{
                    GlideUtils.loadImage(MmApplication.getInstance(),mode.multimedia_oss_path,imageHolder.imageView);
                }
            }else{
                if(mode != null && mode.multimedia_oss_path != null&& !mode.multimedia_oss_path.isEmpty()){
                    GlideUtils.loadImage(MmApplication.getInstance(),mode.multimedia_oss_path,imageHolder.imageView);
                }else{
                    // Setting the default icon also replaces whatever image a recycled tile showed
                    // before.
                    imageHolder.imageView.setImageResource(R.mipmap.icon_default);
                }

            }
            // The listener captures the position at bind time, and it also reports picType so one
            // receiver can tell grids of different types apart.
            imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position,picType);
                    }
                }
            });

            if (imageHolder.deleteView != null) {
                imageHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeleteListener != null) {
                            mDeleteListener.onDeleteClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = getImageCount();
        // For example, 0 images with the button shown still gives 1 item, the add tile alone.
        return showAddButton ? count + 1 : count;
    }

    public int getImageCount() {
        return mList == null ? 0 : mList.size();
    }

    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 20 dp at a density of 2.75 is 55.0, which rounds to 55 px; the badge uses
        // this size and a 4 dp margin.
        return Math.round(dp * density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mAddListener = listener;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mDeleteListener = listener;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView deleteView;

        /**
         * The tile views are created in code without ids, so the image and delete views are handed
         * in directly instead of being looked up.
         */
        ImageViewHolder(View item, ImageView imageView, TextView deleteView) {
            super(item);
            this.imageView = imageView;
            this.deleteView = deleteView;
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        AddViewHolder(View item) {
            super(item);
            // The add tile's root view is itself the ImageView, so a cast is enough here.
            this.imageView = (ImageView) item;
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter index of the tapped image, and picType is the value given to the
         * constructor.
         */
        void onItemClick(int position,int picType);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
