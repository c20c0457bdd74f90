/*
 * Connects a GrabOrderActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also wires the accept, reject and close views to the
 * activity's single onClick handler through debouncing listeners. Those three clickable views are
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may run
 * once after construction: it clears the activity's view fields and listeners, and it throws on
 * any later call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class GrabOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null target here marks the bindings as already cleared.
     */
    private GrabOrderActivity target;

    /**
     * The clickable views (ll_accept, ll_reject, iv_close) are held only so that unbind can remove
     * their click listeners.
     */
    private View view7f08039b;
    private View view7f080483;
    private View view7f0802af;

    /**
     * Searches for every id in the window's decor view, so the activity's content must already be
     * set before this runs, or the required lookups throw.
     */
    public GrabOrderActivity_ViewBinding(GrabOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrabOrderActivity_ViewBinding(final GrabOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.tv_oder_tips = Utils.findRequiredViewAsType(source, R.id.tv_oder_tips, "field 'tv_oder_tips'", TextView.class);
        target.tv_get_on_address = Utils.findRequiredViewAsType(source, R.id.tv_get_on_address, "field 'tv_get_on_address'", TextView.class);
        target.tv_get_down_address = Utils.findRequiredViewAsType(source, R.id.tv_get_down_address, "field 'tv_get_down_address'", TextView.class);
        // ll_accept is both a field and a click target, so it is found once as a plain View, cast
        // into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_accept, "field 'll_accept' and method 'onClick'");
        target.ll_accept = Utils.castView(view, R.id.ll_accept, "field 'll_accept'", LinearLayout.class);
        view7f08039b = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on accept
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All three clickable views call the same onClick, which must tell them apart by
                // the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reject, "field 'll_reject' and method 'onClick'");
        target.ll_reject = Utils.castView(view, R.id.ll_reject, "field 'll_reject'", LinearLayout.class);
        view7f080483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_cost_info = Utils.findRequiredViewAsType(source, R.id.ll_cost_info, "field 'll_cost_info'", LinearLayout.class);
        target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
        target.tv_plan_mileage = Utils.findRequiredViewAsType(source, R.id.tv_plan_mileage, "field 'tv_plan_mileage'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_amount_explain = Utils.findRequiredViewAsType(source, R.id.tv_amount_explain, "field 'tv_amount_explain'", TextView.class);
        target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
        target.ll_distance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'll_distance'", LinearLayout.class);
        target.tv_reject_countdown = Utils.findRequiredViewAsType(source, R.id.tv_reject_countdown, "field 'tv_reject_countdown'", TextView.class);
        target.tv_accept_countdown = Utils.findRequiredViewAsType(source, R.id.tv_accept_countdown, "field 'tv_accept_countdown'", TextView.class);
        target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
        target.tv_accept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tv_accept'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.ll_other_call_order = Utils.findRequiredViewAsType(source, R.id.ll_other_call_order, "field 'll_other_call_order'", LinearLayout.class);
        target.ll_phone_call_order = Utils.findRequiredViewAsType(source, R.id.ll_phone_call_order, "field 'll_phone_call_order'", LinearLayout.class);
        // iv_close has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f0802af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Held locally because this.target is cleared before the activity's fields are nulled.
        GrabOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_oder_tips = null;
        target.tv_get_on_address = null;
        target.tv_get_down_address = null;
        target.ll_accept = null;
        target.ll_reject = null;
        target.ll_cost_info = null;
        target.iv_order_type = null;
        target.tv_plan_mileage = null;
        target.tv_distance = null;
        target.tv_amount_explain = null;
        target.ll_page = null;
        target.ll_distance = null;
        target.tv_reject_countdown = null;
        target.tv_accept_countdown = null;
        target.tv_reject = null;
        target.tv_accept = null;
        target.tv_distance_unit = null;
        target.ll_other_call_order = null;
        target.ll_phone_call_order = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        view7f08039b.setOnClickListener(null);
        view7f08039b = null;
        view7f080483.setOnClickListener(null);
        view7f080483 = null;
        view7f0802af.setOnClickListener(null);
        view7f0802af = null;
    }
}
