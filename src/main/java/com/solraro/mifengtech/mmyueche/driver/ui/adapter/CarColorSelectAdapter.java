/*
 * Feeds the car color wheel. Each entry is drawn as an outlined round swatch next to its name, and
 * the entry at the wheel's current index is highlighted.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.common.core.utils.ResourceUtils;
import com.common.core.widget.whellview.adapters.AbstractWheelItemAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCarcolorSelectResult;

import java.util.List;

public class CarColorSelectAdapter extends AbstractWheelItemAdapter<CommonCarcolorSelectResult> {

    public CarColorSelectAdapter(Context context, List<CommonCarcolorSelectResult> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CommonCarcolorSelectResult asd) {
        // A fresh oval is built on every bind, filled from color_value with a black outline one dp
        // wide. color_value must be a hex string without "#", such as "FF0000" becoming "#FF0000",
        // because Color.parseColor throws IllegalArgumentException on text it cannot parse.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#"+asd.color_value));
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(DisplayUtil.dip2px(mContext,1), Color.parseColor("#000000"));
        holder.setImageDrawable(R.id.iv_car_color, gd);
        holder.setText(R.id.tv_car_brand, asd.color_name);
        // Only the row whose index equals the wheel's current index gets the highlight color.
        // Every other row is set back to the other color, so recycled rows do not keep the
        // highlight.
        if (holder.mIndex == holder.mCurrentIndex) {
            holder.setTextColor(R.id.tv_car_brand, ResourceUtils.getColor(mContext, R.color.color_f2699c));
        } else {
            holder.setTextColor(R.id.tv_car_brand, ResourceUtils.getColor(mContext, R.color.color_c1c1c1));
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_car_color_select;
    }
}
