/*
 * Connects FinishOrderActivity's fields and click handlers to the views of a layout, using the
 * window's decor view as the root when only the activity is given. Views that are both a field and
 * clickable are looked up once, cast into the field and given a listener. tv_symbol and
 * iv_end_point are bound as fields only. iv_online_service gets a listener but no field. Each of
 * the five clickable views is kept in its own view2131… field so that unbind can remove its
 * listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
    private FinishOrderActivity target;

    private View view2131231681;
    private View view2131231700;
    private View view2131232544;
    private View view2131231478;
    private View view2131232733;

    /**
     * The activity's content must already be set, so that the decor view contains every id looked
     * up below.
     */
    public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinishOrderActivity_ViewBinding(final FinishOrderActivity target, View source) {
        this.target = target;

        View view;
        // These required lookups throw when the id is missing or has another type, so changing the
        // layout fails at bind time.
        target.tv_startaddres = Utils.findRequiredViewAsType(source, R.id.tv_startaddres, "field 'tv_startaddres'", TextView.class);
        target.tv_endaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tv_endaddress'", TextView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // One lookup then castView lets the same view serve as both the tv_action field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
        target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
        view2131232544 = view;
        // Each listener forwards to the single onClick, which tells the views apart by id. The
        // debouncing drops an immediate second click, so a double tap does not send two reminders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_symbol is bound but gets no listener.
        target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel_rules, "field 'll_cancel_rules' and method 'onClick'");
        target.ll_cancel_rules = Utils.castView(view, R.id.ll_cancel_rules, "field 'll_cancel_rules'", LinearLayout.class);
        view2131231681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_charge_detail, "field 'll_charge_detail' and method 'onClick'");
        target.ll_charge_detail = Utils.castView(view, R.id.ll_charge_detail, "field 'll_charge_detail'", LinearLayout.class);
        view2131231700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_end_point is bound but gets no listener.
        target.iv_end_point = Utils.findRequiredViewAsType(source, R.id.iv_end_point, "field 'iv_end_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_price, "field 'tv_edit_price' and method 'onClick'");
        target.tv_edit_price = Utils.castView(view, R.id.tv_edit_price, "field 'tv_edit_price'", TextView.class);
        view2131232733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The online-service icon is only clicked, never read, so it is kept only in
        // view2131231478 for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_online_service, "method 'onClick'");
        view2131231478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinishOrderActivity target = this.target;
        // target is cleared first, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.tv_startaddres = null;
        target.tv_endaddress = null;
        target.tv_pay_status = null;
        target.tv_pay_money = null;
        target.tv_phone = null;
        target.tv_action = null;
        target.tv_symbol = null;
        target.ll_cancel_rules = null;
        target.ll_charge_detail = null;
        target.iv_end_point = null;
        target.tv_edit_price = null;

        // Detaching each stored listener drops the reference from the view back to the activity
        // through target.onClick.
        view2131232544.setOnClickListener(null);
        view2131232544 = null;
        view2131231681.setOnClickListener(null);
        view2131231681 = null;
        view2131231700.setOnClickListener(null);
        view2131231700 = null;
        view2131232733.setOnClickListener(null);
        view2131232733 = null;
        view2131231478.setOnClickListener(null);
        view2131231478 = null;
    }
}
