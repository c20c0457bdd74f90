/*
 * Connects DialogSingleConfirm to its layout by looking up the content text view and the confirm
 * button, and sends confirm clicks to the dialog's onClick. unbind reverses this and may run only
 * once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DialogSingleConfirm_ViewBinding implements Unbinder {
    private DialogSingleConfirm target;

    private View view2131230880;

    public DialogSingleConfirm_ViewBinding(DialogSingleConfirm target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be in place or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DialogSingleConfirm_ViewBinding(final DialogSingleConfirm target, View source) {
        this.target = target;

        View view;
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The button has no field in the dialog, so this binding keeps the view itself for unbind
        // to clear.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogSingleConfirm target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_content = null;

        view2131230880.setOnClickListener(null);
        view2131230880 = null;
    }
}
