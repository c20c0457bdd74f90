/*
 * Fills the two view fields of WaitingStartFragment from a root view supplied by the caller, and
 * clears them again on unbind. A second unbind is rejected.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class WaitingStartFragment_ViewBinding implements Unbinder {
    private WaitingStartFragment target;

    /**
     * Both views are required, so a layout missing either id fails here, before initLoad uses
     * them.
     */
    public WaitingStartFragment_ViewBinding(WaitingStartFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
        target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaitingStartFragment target = this.target;
        // Clearing target on the first call makes every repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.ll_NotData = null;
    }
}
