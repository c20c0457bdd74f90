/*
 * Binds ActivityResult rows into a list item layout, filling a masked phone, a registration time
 * and an optional round head image. getPhone picks the driver phone and falls back to the customer
 * phone, then masks digits 4 to 7. Any failure while masking yields an empty string instead of an
 * exception.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Context;
import android.widget.ImageView;

import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class InvitationListAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {

    public InvitationListAdapter(Context context, List<ActivityResult> list) {
        super(context, list);
    }

    public InvitationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_invatation_list_item;
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ActivityResult item) {
        // The masked phone comes from getPhone, so a bad or missing number shows as empty text.
        viewHolder.setText(R.id.tv_driver_phone, getPhone(item));
        viewHolder.setText(R.id.tv_register_datetime, item.register_datetime);
        // The image is loaded only when a URL is present; GlideUtils.loadImageCircle is given the
        // URL and the target ImageView.
        if (null != item.customer_head_img_url) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_headportrait);
            GlideUtils.loadImageCircle(mContext, item.customer_head_img_url, imageView);
        }

    }

    /**
     * Takes driver_phone and uses customer_phone if that is null or empty. It keeps the first
     * three characters, replaces the next four with "****", and keeps the rest. Example:
     * "12345678901" becomes "123****8901".
     */
    private String getPhone(ActivityResult bean) {
        String phone = "";
        try {

            phone = bean.driver_phone;
            if (null == phone || "".equals(phone)) {
                phone = bean.customer_phone;
            }
            // A string shorter than 7 characters, or a null phone in both fields, throws here; the
            // catch then returns "".
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        } catch (Exception e) {
            e.printStackTrace();
            phone = "";
        }
        return phone;
    }
}
