/*
 * Renders one card per task record detail and builds tappable thumbnails from each record's
 * comma-separated image URLs. bindItemViewData picks the layout by task_status. Status 3 shows
 * only the task name and the timeout label. Any other status fills line, shift time, plate,
 * completion time and images, shows "重新上传" only when the record allows resubmission, and shows the
 * void label for status 4. Taps on the re-upload button go to the listener set through
 * setmTaskRecordListener, and a thumbnail tap opens ImageActivity. Rows are recycled, so both
 * branches set the timeout label and info block visibility explicitly.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskRecordDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务记录列表适配器
 * 支持图片展示功能
 */
public class TaskRecordAdapter extends MmRecyclerDefaultAdapter<ServiceQualityTaskRecordDetailResult> {

    /**
     * Thumbnail edge in dp, converted with the screen density in bindImages; for example, 60 × 3.0
     * gives 180 px.
     */
    private static final int IMAGE_SIZE_DP = 60;
    /**
     * Null until set, and a re-upload tap while it is null does nothing.
     */
    private TaskRecordListener mTaskRecordListener;

    public TaskRecordAdapter(Context context) {
        super(context);
    }

    public TaskRecordAdapter(Context context, List<ServiceQualityTaskRecordDetailResult> list) {
        super(context, list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.item_sq_task_record;
    }

    @Override
    protected void bindItemViewData(final ViewHolder holder, final ServiceQualityTaskRecordDetailResult item) {
        // 任务名称
        holder.setText(R.id.tv_task_name, item.task_name);

        // 根据任务状态显示不同内容
        // 任务状态: 3.超时 4.作废
        if (item.task_status == 3) {
            // 超时任务：显示超时提示，只显示任务名和超时状态
            holder.setVisibility(R.id.tv_task_status_timeout, true);
            // Hides the whole info block, so a timed-out card shows only its name and the timeout
            // label.
            holder.setVisibility(R.id.ll_task_info, false);
        } else {
            // 其他状态：显示完整信息
            String lineName = TextUtils.isEmpty(item.line_name) ? "" : item.line_name;
            // A missing line name gives blank text rather than the label prefix alone; the shift
            // time below follows the same rule.
            if (!TextUtils.isEmpty(lineName)) {
                holder.setText(R.id.tv_line_name, "线路名称：" + lineName);
            } else {
                holder.setText(R.id.tv_line_name, "");
            }

            // 班次时间
            String classesTime = TextUtils.isEmpty(item.classes_time) ? "" : item.classes_time;
            if (!TextUtils.isEmpty(classesTime)) {
                holder.setText(R.id.tv_classes_time, "班次时间：" + classesTime);
            } else {
                holder.setText(R.id.tv_classes_time, "");
            }

            // 车牌号（根据plate_num是否为空来决定展示）
            TextView plateNumView = (TextView) holder.getView(R.id.tv_plate_num);
            String plateNum = item.plate_num;
            // Unlike line and shift time, which stay visible but blank, the plate row is removed
            // entirely when plate_num is empty.
            if (!TextUtils.isEmpty(plateNum)) {
                plateNumView.setVisibility(View.VISIBLE);
                plateNumView.setText("车牌号：" + plateNum);
            } else {
                plateNumView.setVisibility(View.GONE);
            }

            item.getStatusText();

            // 完成时间
            String completionTime = TextUtils.isEmpty(item.completion_time) ? "" : item.completion_time;
            TextView completionTimeView = (TextView) holder.getView(R.id.tv_completion_time);
            if (!TextUtils.isEmpty(completionTime)) {
                // A completion time T is shown as T, two spaces, then "已完成"; an empty time clears
                // the text.
                completionTimeView.setText(completionTime + "  " + "已完成");
            } else {
                completionTimeView.setText("");
            }

            // 未作废、在任务时间内且可提交时显示"重新上传"按钮
            TextView taskStatusView = (TextView) holder.getView(R.id.tv_task_status);
            // All three conditions must hold: the record is not void, isInTaskTime is true and
            // can_submit is 1. Otherwise the button is hidden.
            if (item.task_status != 4 && item.isInTaskTime() && item.can_submit == 1) {
                taskStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTaskRecordListener != null) {
                            // The final item captured at bind time is the record reported, even if
                            // the row is later rebound.
                            mTaskRecordListener.reUpload(item);
                        }
                    }
                });
                taskStatusView.setText("重新上传");
                taskStatusView.setTextColor(Color.parseColor("#FFFFFF"));
                taskStatusView.setBackgroundResource(R.drawable.rounded_5f67ec_bg_100);
                taskStatusView.setVisibility(View.VISIBLE);
            } else {
                taskStatusView.setVisibility(View.GONE);
            }

            TextView taskStatusViewInvalid = (TextView) holder.getView(R.id.tv_task_status_invalid);
            // This label is independent of the button; a status-4 card shows it while the
            // condition above keeps the button hidden.
            if (item.task_status == 4) {
                taskStatusViewInvalid.setVisibility(View.VISIBLE);
            } else {
                taskStatusViewInvalid.setVisibility(View.GONE);
            }

            // 显示上传的图片
            bindImages(holder, item);

            // 显示正常的任务信息布局
            holder.setVisibility(R.id.tv_task_status_timeout, false);
            // Restores the info block and hides the timeout label, which a recycled row may still
            // carry from a status-3 record.
            holder.setVisibility(R.id.ll_task_info, true);
        }
    }

    /**
     * 绑定图片列表
     */
    private void bindImages(ViewHolder holder, ServiceQualityTaskRecordDetailResult item) {
        WarpLinearLayout wll = (WarpLinearLayout) holder.getView(R.id.ll_pic_item);
        // Returns quietly if the item layout has no image container.
        if (wll == null) return;

        // Drops thumbnails left from the record previously bound to this recycled row before any
        // new ones are added.
        wll.removeAllViews();

        // 检查是否有图片数据
        if (TextUtils.isEmpty(item.upload_images)) {
            wll.setVisibility(View.GONE);
            return;
        }

        // 解析逗号分隔的图片URL列表
        String[] imageUrls = item.upload_images.split(",");

        // 计算图片大小
        int imageSize = (int) (IMAGE_SIZE_DP * mContext.getResources().getDisplayMetrics().density);

        // 获取圆角背景
        Drawable bg = mContext.getResources().getDrawable(R.drawable.rounded_image_item_bg);

        // 已添加的图片数量
        int shownCount = 0;
        for (int i = 0; i < imageUrls.length; i++) {
            // Entries are trimmed and blank ones skipped, so "a, ,b" yields two thumbnails.
            String imageUrl = imageUrls[i].trim();
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            // Counts only the thumbnails actually added, so with "a,,b" the second thumbnail gets
            // index 1.
            final int index = shownCount;

            // 创建ImageView
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clipping to the outline makes the centre-cropped image take the shape of the rounded
            // background.
            imageView.setClipToOutline(true);
            imageView.setBackground(bg);

            // 点击图片查看大图
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ImageUnit> lst_imgs = new ArrayList<>();
                    for (String url : imageUrls) {
                        ImageUnit imageUnit = new ImageUnit(url, true);
                        lst_imgs.add(imageUnit);
                    }

                    Intent it_gotoImg = new Intent(mContext, ImageActivity.class);
                    it_gotoImg.putExtra("imageunits", lst_imgs);
                    // The position sent to the viewer is one-based; the first thumbnail sends 1.
                    it_gotoImg.putExtra("index", index + 1);
                    // These extras ask ImageActivity for view-only display, with saving off and
                    // the delete and back controls hidden.
                    it_gotoImg.putExtra("isSaveImage", false);
                    it_gotoImg.putExtra("hide_delete", true);
                    it_gotoImg.putExtra("hide_back", true);
                    mContext.startActivity(it_gotoImg);
                }
            });

            // 加载图片
            ImageLoaderUtils.displayImage(imageUrl, imageView);

            wll.addView(imageView);
            shownCount++;
        }

        // 如果有图片显示，设置可见性
        if (wll.getChildCount() > 0) {
            // The container shows only if at least one non-blank URL produced a thumbnail.
            wll.setVisibility(View.VISIBLE);
        } else {
            wll.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; rows bound afterwards call the new one from their click
     * handlers.
     */
    public void setmTaskRecordListener(TaskRecordListener mTaskRecordListener) {
        this.mTaskRecordListener = mTaskRecordListener;
    }

    public interface TaskRecordListener {
        /**
         * Receives the record whose "重新上传" button was tapped.
         */
        void reUpload(ServiceQualityTaskRecordDetailResult itemData);
    }
}
