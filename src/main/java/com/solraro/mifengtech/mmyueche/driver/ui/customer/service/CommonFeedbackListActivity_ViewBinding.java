/*
 * Binds the remind view and the recycler view of the feedback list screen with ButterKnife and
 * clears both in unbind; the single-argument form searches the window's decor view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonRemindView;

public class CommonFeedbackListActivity_ViewBinding implements Unbinder {
    private CommonFeedbackListActivity target;

    public CommonFeedbackListActivity_ViewBinding(CommonFeedbackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonFeedbackListActivity_ViewBinding(CommonFeedbackListActivity target, View source) {
        this.target = target;

        // Fails with an exception if either id is missing or of another type, so the layout must
        // define both.
        target.mCommonRemindView = Utils.findRequiredViewAsType(source, R.id.crv_common_feedback_list_no_data, "field 'mCommonRemindView'", CommonRemindView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_common_feedback_list_show, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonFeedbackListActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the activity.
        this.target = null;

        target.mCommonRemindView = null;
        target.mRecyclerView = null;
    }
}
