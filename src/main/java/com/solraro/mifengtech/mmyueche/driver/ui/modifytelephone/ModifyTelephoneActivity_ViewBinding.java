/*
 * Butter Knife binding for ModifyTelephoneActivity. It stores the phone text view in the activity
 * and sends clicks on the modify button to onClick. The button itself is not assigned to any
 * activity field; it is kept only here, so unbind can remove its listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ModifyTelephoneActivity_ViewBinding implements Unbinder {
    private ModifyTelephoneActivity target;

    private View view7f0800ae;

    public ModifyTelephoneActivity_ViewBinding(ModifyTelephoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyTelephoneActivity_ViewBinding(final ModifyTelephoneActivity target, View source) {
        this.target = target;

        View view;
        target.tv_phonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tv_phonenumber'", TextView.class);
        // The description string appears only in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_modify_telphone, "method 'onClick'");
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyTelephoneActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phonenumber = null;

        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
