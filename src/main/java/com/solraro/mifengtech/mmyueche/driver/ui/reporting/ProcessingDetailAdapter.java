/*
 * Renders one accident's progress history as a vertical timeline, with one row for each
 * AccidentProgressResult in the list the caller supplies. Each bind sets the title from
 * operator_type and fills in the reply text and time. It also rebuilds a horizontal strip of
 * thumbnails from the comma-separated reply_images and styles the timeline dot and connector lines
 * by the row's position. Tapping a thumbnail passes every URL of that row to ImageActivity, with
 * the tapped one chosen by index. The adapter keeps the caller's list by reference, so the caller
 * must call a notify method after changing it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentProgressResult;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ProcessingDetailAdapter extends RecyclerView.Adapter<ProcessingDetailAdapter.ServiceQuestionViewHolder> {

    /**
     * Stored as passed in the constructor, so getItemCount and onBindViewHolder always see the
     * caller's current list contents.
     */
    private List<AccidentProgressResult> items;
    private Context mContext;

    public ProcessingDetailAdapter(Context mContext, List<AccidentProgressResult> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public ServiceQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceQuestionViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.service_processes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceQuestionViewHolder holder, int position) {
        final AccidentProgressResult progressResult = items.get(position);
        holder.tv_title.setTextColor(Color.parseColor("#000000"));
        holder.tv_title.setText(getOperatorTypeName(progressResult.operator_type));
        holder.tv_content.setText(progressResult.reply_content);
        holder.tv_time.setText(progressResult.reply_datetime);
        //add images
        holder.ll_img.removeAllViews();
        if (progressResult.reply_images != null) {
            final String[] imgUrls = progressResult.reply_images.split(",");
            // Each thumbnail is a 62dp square with a 20dp right margin; one LayoutParams object is
            // shared by every thumbnail in the row.
            int w = DisplayUtil.dip2px(mContext, 62);
            LinearLayout.LayoutParams paramsImag = new LinearLayout.LayoutParams(w, w);
            paramsImag.setMargins(0, 0, DisplayUtil.dip2px(mContext, 20), 0);
            for (int i = 0; i < imgUrls.length; i++) {
                // Skips empty segments, e.g. "a,,b" splits into "a", "", "b", so the middle one
                // adds no ImageView.
                if (imgUrls[i] == null || "".equals(imgUrls[i])) {
                    continue;
                }
                ImageView imgView = new ImageView(mContext);
                imgView.setLayoutParams(paramsImag);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImage(mContext,imgUrls[i],imgView);
                // Copied into an effectively final local so the anonymous listener can capture
                // this iteration's index.
                final int finalI = i;
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到大图查看
                        imagePreview(imgUrls,imgUrls[finalI]);
                    }
                });
                holder.ll_img.addView(imgView);
            }
            // The strip's visibility is decided only by whether reply_images is null, and is reset
            // on every bind because holders are reused.
            holder.h_imgs.setVisibility(View.VISIBLE);
        } else {
            holder.h_imgs.setVisibility(View.GONE);
        }

        // Only the first row gets the oval_fill_2168eb dot and hides v_line2; every other row gets
        // the other dot and shows v_line2, so reused holders never keep the first row's look.
        if (position == 0) {
            //改变颜色
            holder.v_oval.setBackground(mContext.getResources().getDrawable(R.drawable.oval_fill_2168eb));
            holder.v_line2.setVisibility(View.INVISIBLE);
        } else {
            holder.v_oval.setBackground(mContext.getResources().getDrawable(R.drawable.oval_fill_aab1b8));
            holder.v_line2.setVisibility(View.VISIBLE);
        }

        // v_line is hidden only on the last row, so a single-item list hides both v_line and
        // v_line2; size is always at least one here because a position is being bound.
        if (items.size() > 0 && position != items.size() - 1) {
            holder.v_line.setVisibility(View.VISIBLE);
        } else {
            holder.v_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ServiceQuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, tv_time;
        private LinearLayout ll_img;
        private HorizontalScrollView h_imgs;
        private View v_oval, v_line, v_line2;

        public ServiceQuestionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_img = itemView.findViewById(R.id.ll_img);
            v_oval = itemView.findViewById(R.id.v_oval);
            h_imgs = itemView.findViewById(R.id.h_imgs);
            v_line = itemView.findViewById(R.id.v_line);
            v_line2 = itemView.findViewById(R.id.v_line2);
        }
    }

    /**
     * Builds one ImageUnit per URL in the row and starts ImageActivity with index set to the
     * tapped URL's position plus one. Example: for "a,b,c" with "b" tapped, i = 1 matches, so
     * index is 2. If the same URL occurs twice the later match wins because index is overwritten.
     * If nothing matches, index stays 1. Nothing is started when either argument is null or the
     * array is empty.
     */
    private void imagePreview(String[] imgUrls,String imgUrl){
        //跳转到大图查看
        ArrayList<ImageUnit> imageUnitList = new ArrayList<ImageUnit>();
        int index = 1;
        if (imgUrl != null && imgUrls != null && imgUrls.length != 0) {
            for (int i = 0; i < imgUrls.length; i++) {
                ImageUnit unit = new ImageUnit(imgUrls[i], true);
                if (imgUrl.equals(imgUrls[i])) {
                    index = i + 1;
                }
                unit.url = imgUrls[i];
                imageUnitList.add(unit);
            }
            Intent intent = new Intent(mContext, ImageActivity.class);
            intent.putExtra("imageunits", imageUnitList);
            intent.putExtra("index", index);
            intent.putExtra("isSaveImage", true);
            intent.putExtra("hide_delete", true);
            intent.putExtra("hide_back", true);
            mContext.startActivity(intent);
        }
    }

    /**
     * Maps operator_type 0, 1 and 2 to three fixed labels; any other value leaves the title empty.
     */
    private String getOperatorTypeName(int operatorType){
        String operatorTypeName = "";
        switch (operatorType){
            case 0 : operatorTypeName = "处理中";break;
            case 1 : operatorTypeName = "客服回复";break;
            case 2 : operatorTypeName = "业务回复";break;
        }

        return operatorTypeName;
    }
}
