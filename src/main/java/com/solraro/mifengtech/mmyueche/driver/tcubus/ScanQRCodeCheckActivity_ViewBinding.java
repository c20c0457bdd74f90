/*
 * Binds ScanQRCodeCheckActivity to its layout for ButterKnife. The constructor looks up each bound
 * view by ID and assigns it to the matching activity field, and unbind clears those fields again.
 * Every lookup is a required one, so a missing or wrongly typed view fails at bind time, with the
 * quoted field name in the message. The flashlight view also gets a debouncing click listener that
 * forwards to the activity's onClick. That view is kept in view7f0802ca so unbind can detach the
 * listener.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.zxing.core.ZXingView;

public class ScanQRCodeCheckActivity_ViewBinding implements Unbinder {
    private ScanQRCodeCheckActivity target;

    private View view7f0802ca;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must be set
     * before binding.
     */
    public ScanQRCodeCheckActivity_ViewBinding(ScanQRCodeCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanQRCodeCheckActivity_ViewBinding(final ScanQRCodeCheckActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        // One lookup serves both the iv_flashlight field and the click binding, so the message
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'iv_flashlight' and method 'onClick'");
        target.iv_flashlight = Utils.castView(view, R.id.iv_flashlight, "field 'iv_flashlight'", ImageView.class);
        view7f0802ca = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // dispatched, so a fast double tap toggles the torch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_err_layout = Utils.findRequiredViewAsType(source, R.id.ll_err_layout, "field 'll_err_layout'", LinearLayout.class);
        target.tv_err_msg = Utils.findRequiredViewAsType(source, R.id.tv_err_msg, "field 'tv_err_msg'", TextView.class);
        target.tv_err_title = Utils.findRequiredViewAsType(source, R.id.tv_err_title, "field 'tv_err_title'", TextView.class);
        target.ll_success_layout = Utils.findRequiredViewAsType(source, R.id.ll_success_layout, "field 'll_success_layout'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_id_num = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tv_id_num'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_is_get_baby = Utils.findRequiredViewAsType(source, R.id.tv_is_get_baby, "field 'tv_is_get_baby'", TextView.class);
        target.tv_get_on_site_name = Utils.findRequiredViewAsType(source, R.id.tv_get_on_site_name, "field 'tv_get_on_site_name'", TextView.class);
        target.tv_get_down_site_name = Utils.findRequiredViewAsType(source, R.id.tv_get_down_site_name, "field 'tv_get_down_site_name'", TextView.class);
        target.tv_seat_no = Utils.findRequiredViewAsType(source, R.id.tv_seat_no, "field 'tv_seat_no'", TextView.class);
        target.tv_seat_tips = Utils.findRequiredViewAsType(source, R.id.tv_seat_tips, "field 'tv_seat_tips'", TextView.class);
        target.tv_check_title = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tv_check_title'", TextView.class);
        target.tv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tv_enterprise_name'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        ScanQRCodeCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.iv_flashlight = null;
        target.ll_err_layout = null;
        target.tv_err_msg = null;
        target.tv_err_title = null;
        target.ll_success_layout = null;
        target.tv_name = null;
        target.tv_id_num = null;
        target.tv_type = null;
        target.tv_is_get_baby = null;
        target.tv_get_on_site_name = null;
        target.tv_get_down_site_name = null;
        target.tv_seat_no = null;
        target.tv_seat_tips = null;
        target.tv_check_title = null;
        target.tv_enterprise_name = null;

        // Detaching the listener drops its reference to the activity through the anonymous class.
        view7f0802ca.setOnClickListener(null);
        view7f0802ca = null;
    }
}
