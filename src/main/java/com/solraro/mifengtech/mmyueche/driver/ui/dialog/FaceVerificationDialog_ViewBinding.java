/*
 * Fills the dialog's result icon and text fields from its layout and clears them again in unbind.
 * There are no click handlers to attach.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FaceVerificationDialog_ViewBinding implements Unbinder {
    private FaceVerificationDialog target;

    public FaceVerificationDialog_ViewBinding(FaceVerificationDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must be in place before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FaceVerificationDialog_ViewBinding(FaceVerificationDialog target, View source) {
        this.target = target;

        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceVerificationDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_result = null;
        target.tv_result = null;
    }
}
