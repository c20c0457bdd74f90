/*
 * Connects PayHistoryListActivity's recycler_view and ll_NotData fields to their views in the
 * layout, and disconnects them again in unbind. Each lookup throws at once if a view id is absent
 * or the view is of another type.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class PayHistoryListActivity_ViewBinding implements Unbinder {
    private PayHistoryListActivity target;

    public PayHistoryListActivity_ViewBinding(PayHistoryListActivity target) {
        // This searches the activity's decor view, so setContentView must have run before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public PayHistoryListActivity_ViewBinding(PayHistoryListActivity target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
        target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayHistoryListActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.ll_NotData = null;
    }
}
