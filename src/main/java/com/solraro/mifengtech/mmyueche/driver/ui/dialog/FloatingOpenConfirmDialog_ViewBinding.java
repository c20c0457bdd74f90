/*
 * Connects FloatingOpenConfirmDialog to its layout by filling the title, message, confirm and
 * cancel fields. Clicks on confirm, cancel and the close icon all go to the dialog's single
 * onClick, which tells them apart by view id. unbind clears the four fields and the three
 * listeners and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FloatingOpenConfirmDialog_ViewBinding implements Unbinder {
    private FloatingOpenConfirmDialog target;

    /**
     * These three fields keep the clickable views so unbind can detach their listeners. The close
     * icon has no field in the dialog, so this is its only reference here.
     */
    private View view2131230880;

    private View view2131230872;

    private View view2131231407;

    public FloatingOpenConfirmDialog_ViewBinding(FloatingOpenConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FloatingOpenConfirmDialog_ViewBinding(final FloatingOpenConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
        // Each clickable view is looked up once, cast when the dialog also holds it as a field,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        view2131230880 = view;
        // The debouncing listener suppresses a click that follows another bound click too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        view2131230872 = view;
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
        FloatingOpenConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_meesage = null;
        target.btn_confirm = null;
        target.btn_cancel = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
        // longer keep it reachable.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
    }
}
