/*
 * Connects EditPriceActivity's fields and its two buttons to the views of a layout. The
 * one-argument constructor uses the window's decor view as the root for every lookup. The amount
 * views are assigned straight into the activity's fields. The confirm and cancel buttons each get
 * a listener that forwards the click to target.onClick. Those buttons are kept in view2131230880
 * and view2131230872 so that unbind can detach their listeners later.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class EditPriceActivity_ViewBinding implements Unbinder {
    private EditPriceActivity target;

    private View view2131230880;
    private View view2131230872;

    /**
     * The activity's content must already be set, otherwise the decor view does not yet contain
     * the views looked up below.
     */
    public EditPriceActivity_ViewBinding(EditPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPriceActivity_ViewBinding(final EditPriceActivity target, View source) {
        this.target = target;

        View view;
        // These required lookups throw when the id is missing from the layout or the view has
        // another type, so a layout change breaks the screen at bind time instead of failing
        // later.
        target.tv_old_base_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_base_amount, "field 'tv_old_base_amount'", TextView.class);
        target.tv_old_attach_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_attach_amount, "field 'tv_old_attach_amount'", TextView.class);
        target.tv_old_gratuity = Utils.findRequiredViewAsType(source, R.id.tv_old_gratuity, "field 'tv_old_gratuity'", TextView.class);
        target.tv_old_other_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_other_amount, "field 'tv_old_other_amount'", TextView.class);
        target.tv_new_gratuity = Utils.findRequiredViewAsType(source, R.id.tv_new_gratuity, "field 'tv_new_gratuity'", TextView.class);
        target.tv_new_other_amount = Utils.findRequiredViewAsType(source, R.id.tv_new_other_amount, "field 'tv_new_other_amount'", TextView.class);
        target.et_new_base_amount = Utils.findRequiredViewAsType(source, R.id.et_new_base_amount, "field 'et_new_base_amount'", EditText.class);
        target.et_new_attach_amount = Utils.findRequiredViewAsType(source, R.id.et_new_attach_amount, "field 'et_new_attach_amount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131230880 = view;
        // DebouncingOnClickListener ignores a second click that arrives immediately after the
        // first, so a quick double tap on confirm does not send two price edits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPriceActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_old_base_amount = null;
        target.tv_old_attach_amount = null;
        target.tv_old_gratuity = null;
        target.tv_old_other_amount = null;
        target.tv_new_gratuity = null;
        target.tv_new_other_amount = null;
        target.et_new_base_amount = null;
        target.et_new_attach_amount = null;

        // Removing the listeners means the buttons no longer hold the activity through the
        // anonymous listener classes.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
    }
}
