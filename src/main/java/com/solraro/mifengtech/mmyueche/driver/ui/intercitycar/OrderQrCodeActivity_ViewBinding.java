/*
 * Binds OrderQrCodeActivity's five views into its fields and sends clicks on btn_complete to its
 * onClick through a debouncing listener. The button view is kept so that unbind can detach that
 * listener. unbind clears the fields and the listener, and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OrderQrCodeActivity_ViewBinding implements Unbinder {
    private OrderQrCodeActivity target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    private View btnCompleteView;

    public OrderQrCodeActivity_ViewBinding(OrderQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderQrCodeActivity_ViewBinding(final OrderQrCodeActivity target, View source) {
        this.target = target;

        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
        btnCompleteView = view;
        // The debouncing listener suppresses further clicks in quick succession, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qrcode = null;
        target.tv_plate_num = null;
        target.tv_start = null;
        target.tv_end = null;
        target.ll_layout = null;

        // Detaching the listener releases its captured reference to the activity.
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
