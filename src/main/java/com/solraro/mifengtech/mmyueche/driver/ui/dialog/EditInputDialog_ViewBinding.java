/*
 * Connects EditInputDialog to its layout by filling the input, title and OK button fields, and
 * sends clicks on the OK button and the close icon to the dialog's onClick. Every lookup is
 * required, so a layout lacking any of these ids fails at bind time with an exception naming the
 * field.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class EditInputDialog_ViewBinding implements Unbinder {
    private EditInputDialog target;

    private View view2131230904;

    private View view2131231407;

    public EditInputDialog_ViewBinding(EditInputDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditInputDialog_ViewBinding(final EditInputDialog target, View source) {
        this.target = target;

        View view;
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The OK button is both a field and a click source, so the view is looked up once, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
        view2131230904 = view;
        // The debouncing listener suppresses a click that follows another bound click too quickly,
        // so a fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131231407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditInputDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target here makes any second unbind hit the exception above.
        this.target = null;

        target.et_input = null;
        target.tv_title = null;
        target.btn_ok = null;

        view2131230904.setOnClickListener(null);
        view2131230904 = null;
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
    }
}
