/*
 * Connects TcuBusConfirmPickUpDialog's annotated fields and click handler to its layout, and later
 * undoes that. The constructor finds each view by id and stores it in the dialog's field. The
 * clickable views get a debouncing listener that forwards to the dialog's onClick. unbind clears
 * those fields and listeners and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;

public class TcuBusConfirmPickUpDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses null to mean the bindings are already cleared.
     */
    private TcuBusConfirmPickUpDialog target;

    /**
     * Each of the five clickable views is kept so unbind can remove its listener, including
     * btn_cancel, btn_confirm and iv_close, which have no field on the dialog.
     */
    private View view7f0808c2;
    private View view7f080098;
    private View view7f08027e;
    private View view7f0800a0;
    private View view7f0802af;

    /**
     * Searches the dialog window's decor view, so the dialog's layout must already be in place
     * when this runs.
     */
    public TcuBusConfirmPickUpDialog_ViewBinding(TcuBusConfirmPickUpDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TcuBusConfirmPickUpDialog_ViewBinding(final TcuBusConfirmPickUpDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'onClick'");
        target.tv_pic = Utils.castView(view, R.id.tv_pic, "field 'tv_pic'", RoundImageView.class);
        view7f0808c2 = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so one quick double tap cannot open the picker or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.ll_img_item= Utils.findRequiredViewAsType(source, R.id.ll_img_item, "field 'll_img_item'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_01, "field 'iv_01' and method 'onClick'");
        target.iv_01 = Utils.castView(view, R.id.iv_01, "field 'iv_01'", ImageView.class);
        view7f08027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view7f0800a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f0802af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view7f080098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TcuBusConfirmPickUpDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pic = null;
        target.et_content = null;
        target.ll_img_item = null;
        target.iv_01 = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the dialog.
        view7f0808c2.setOnClickListener(null);
        view7f0808c2 = null;
        view7f08027e.setOnClickListener(null);
        view7f08027e = null;
        view7f0800a0.setOnClickListener(null);
        view7f0800a0 = null;
        view7f0802af.setOnClickListener(null);
        view7f0802af = null;
        view7f080098.setOnClickListener(null);
        view7f080098 = null;
    }
}
