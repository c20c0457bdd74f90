/*
 * Assigns SmallExpressFragment's list view and scan button from the inflated fragment view by id,
 * failing if either is missing, and clears both fields in unbind. No click listeners are attached
 * here, because the fragment sets the scan button's listener itself.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class SmallExpressFragment_ViewBinding implements Unbinder {
    private SmallExpressFragment target;

    public SmallExpressFragment_ViewBinding(SmallExpressFragment target, View source) {
        this.target = target;

        target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
        target.btn_scan_express = Utils.findRequiredViewAsType(source, R.id.btn_scan_express, "field 'btn_scan_express'", Button.class);
    }

    @Override
    public void unbind() {
        SmallExpressFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customRefreshRecyclerView = null;
        target.btn_scan_express = null;


    }
}
