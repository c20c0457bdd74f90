/*
 * Binds the date, status and content text views of one feedback row to its view holder with
 * ButterKnife and clears them on unbind. Only the form taking an explicit item view exists,
 * matching the holder's bind call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CommonFeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommonFeedbackListAdapter.ViewHolder target;

    public CommonFeedbackListAdapter$ViewHolder_ViewBinding(CommonFeedbackListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the item layout or the view is not a
        // TextView.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonFeedbackListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date = null;
        target.tv_status = null;
        target.tv_content = null;
    }
}
