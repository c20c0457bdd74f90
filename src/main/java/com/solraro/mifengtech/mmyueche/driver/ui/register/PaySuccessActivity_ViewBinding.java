/*
 * Binds PaySuccessActivity's two button fields to btn_history_pay and btn_home in its layout, and
 * clears them in unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // The decor view is the search root, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        target.btn_history_pay = Utils.findRequiredViewAsType(source, R.id.btn_history_pay, "field 'btn_history_pay'", TextView.class);
        target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Guards against a double unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_history_pay = null;
        target.btn_home = null;
    }
}
