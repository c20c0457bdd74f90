/*
 * Wires the views of DriverCreateOrderActivity's layout to that activity's fields and routes
 * clicks on sixteen views to its single onClick method. The constructor looks up every required id
 * under a root view, casts it to the declared type and stores it in the target. Each clickable
 * view is also kept in a field of this binder, because unbind clears the target's fields before it
 * removes the listeners. Call unbind once, when the activity no longer needs its views. A second
 * call throws, and after it the activity's bound fields are null.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.SitesView;

/**
 * Holds one activity's bindings. Field and listener setup happens entirely in the constructor, and
 * teardown happens entirely in unbind.
 */
public class DriverCreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It stays non-null from construction until unbind, and unbind uses a
     * null here to detect that it was already called.
     */
    private DriverCreateOrderActivity target;

    /**
     * This field and the fifteen below each keep one view that received a click listener, so
     * unbind can remove the listener. Most of these views are never stored on the activity, so
     * this binder is the only place that still references them.
     */
    private View view7f0803a0;

    private View view7f0800bb;

    private View view7f080283;

    private View view7f080285;

    private View view7f0802a7;

    private View view7f0802a9;

    private View view7f080286;

    private View view7f0803b3;

    private View view7f0803b2;

    private View view7f080284;

    private View view7f0802aa;

    private View view7f0802a8;

    private View view7f080294;

    private View view7f080292;

    private View view7f080291;

    private View view7f080293;

    /**
     * Binds against the window's decor view, so the activity's content must already be set.
     * Otherwise the ids are not in that hierarchy and the first required lookup throws.
     */
    public DriverCreateOrderActivity_ViewBinding(DriverCreateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by id. A missing view or a view of the wrong class throws
     * IllegalStateException, and the quoted description names the field or method in the message.
     * The constructor therefore either binds everything or fails at the first absent id.
     */
    public DriverCreateOrderActivity_ViewBinding(final DriverCreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the class. For example, a TextView found where
        // SitesView is expected fails here instead of failing later when the field is used.
        target.siteView = Utils.findRequiredViewAsType(source, R.id.siteView, "field 'siteView'", SitesView.class);
        target.iv_classes_type = Utils.findRequiredViewAsType(source, R.id.iv_classes_type, "field 'iv_classes_type'", ImageView.class);
        target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
        target.tv_start_area_name = Utils.findRequiredViewAsType(source, R.id.tv_start_area_name, "field 'tv_start_area_name'", TextView.class);
        target.tv_arrive_area_name = Utils.findRequiredViewAsType(source, R.id.tv_arrive_area_name, "field 'tv_arrive_area_name'", TextView.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
        target.tv_sell_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tv_sell_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // tv_phone is bound as an EditText despite its prefix. The activity's field must be
        // declared as EditText or a supertype for this assignment to compile.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
        target.ll_startSites = Utils.findRequiredViewAsType(source, R.id.ll_startSites, "field 'll_startSites'", LinearLayout.class);
        target.ll_endSites = Utils.findRequiredViewAsType(source, R.id.ll_endSites, "field 'll_endSites'", LinearLayout.class);
        target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tv_adult_count'", TextView.class);
        target.tv_children_count = Utils.findRequiredViewAsType(source, R.id.tv_children_count, "field 'tv_children_count'", TextView.class);
        target.tv_adult_lable = Utils.findRequiredViewAsType(source, R.id.tv_adult_lable, "field 'tv_adult_lable'", TextView.class);
        target.ll_children = Utils.findRequiredViewAsType(source, R.id.ll_children, "field 'll_children'", LinearLayout.class);
        target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
        target.ll_seat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'll_seat'", LinearLayout.class);
        target.ll_seat_layout = Utils.findRequiredViewAsType(source, R.id.ll_seat_layout, "field 'll_seat_layout'", LinearLayout.class);
        target.ll_transverse_layout = Utils.findRequiredViewAsType(source, R.id.ll_transverse_layout, "field 'll_transverse_layout'", LinearLayout.class);
        target.ll_lengthways_layout = Utils.findRequiredViewAsType(source, R.id.ll_lengthways_layout, "field 'll_lengthways_layout'", LinearLayout.class);
        target.tv_seat_tips = Utils.findRequiredViewAsType(source, R.id.tv_seat_tips, "field 'tv_seat_tips'", TextView.class);
        target.ll_adult = Utils.findRequiredViewAsType(source, R.id.ll_adult, "field 'll_adult'", LinearLayout.class);
        target.iv_auth_autonym_true = Utils.findRequiredViewAsType(source, R.id.iv_auth_autonym_true, "field 'iv_auth_autonym_true'", ImageView.class);
        target.iv_auth_autonym_false = Utils.findRequiredViewAsType(source, R.id.iv_auth_autonym_false, "field 'iv_auth_autonym_false'", ImageView.class);

        target.tv_adult_count_group = Utils.findRequiredViewAsType(source, R.id.tv_adult_count_group, "field 'tv_adult_count_group'", TextView.class);
        target.tv_children_count_group = Utils.findRequiredViewAsType(source, R.id.tv_children_count_group, "field 'tv_children_count_group'", TextView.class);
        target.tv_baby_count_group = Utils.findRequiredViewAsType(source, R.id.tv_baby_count_group, "field 'tv_baby_count_group'", TextView.class);
        target.tv_baby_count = Utils.findRequiredViewAsType(source, R.id.tv_baby_count, "field 'tv_baby_count'", TextView.class);
        target.ll_auth_autonym = Utils.findRequiredViewAsType(source, R.id.ll_auth_autonym, "field 'll_auth_autonym'", LinearLayout.class);
        target.ll_no_auth_autonym = Utils.findRequiredViewAsType(source, R.id.ll_no_auth_autonym, "field 'll_no_auth_autonym'", LinearLayout.class);

        target.ll_auth_autonym_child_true = Utils.findRequiredViewAsType(source, R.id.ll_auth_autonym_child_true, "field 'll_auth_autonym_child_true'", LinearLayout.class);
        target.ll_auth_autonym_child_false = Utils.findRequiredViewAsType(source, R.id.ll_auth_autonym_child_false, "field 'll_auth_autonym_child_false'", LinearLayout.class);

        // Everything above is bound only as a field. From the next lookup on, views also get click
        // listeners.
        target.recycler_passenger = Utils.findRequiredViewAsType(source, R.id.recycler_passenger, "field 'recycler_passenger'", RecyclerView.class);
        // The view is fetched untyped first and then cast, so the same instance becomes both the
        // activity field and the listener owner kept in view7f0803a0.
        view = Utils.findRequiredView(source, R.id.ll_add_passengers, "field 'll_add_passengers' and method 'onClick'");
        target.ll_add_passengers = Utils.castView(view, R.id.ll_add_passengers, "field 'll_add_passengers'", LinearLayout.class);
        view7f0803a0 = view;
        // Every listener forwards the clicked view to target.onClick, which must tell the sources
        // apart by id. ButterKnife's DebouncingOnClickListener drops further clicks on all such
        // listeners until its re-enable post runs on the main thread, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_pay is bound the same way as ll_add_passengers, as a Button field plus an onClick
        // source.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_children_group = Utils.findRequiredViewAsType(source, R.id.ll_children_group, "field 'll_children_group'", LinearLayout.class);

        target.tv_child_tip = Utils.findRequiredViewAsType(source, R.id.tv_child_tip, "field 'tv_child_tip'", TextView.class);
        // line_child is looked up without a type check, so any view class is accepted and the
        // field receives a plain View.
        target.line_child = Utils.findRequiredView(source, R.id.line_child, "field 'line_child'");
        target.tv_child_tips = Utils.findRequiredViewAsType(source, R.id.tv_child_tips, "field 'tv_child_tips'", TextView.class);
        target.ll_bc = Utils.findRequiredViewAsType(source, R.id.ll_bc, "field 'll_bc'", LinearLayout.class);
        target.tv_bc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'tv_bc'", TextView.class);

        // From here on, views are bound only for clicks. The description mentions just the method,
        // no activity field is set, and the view survives only in this binder's field.
        view = Utils.findRequiredView(source, R.id.iv_adult_plus, "method 'onClick'");
        view7f080283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adult_subtract, "method 'onClick'");
        view7f080285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_children_plus, "method 'onClick'");
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_children_subtract, "method 'onClick'");
        view7f0802a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adult_subtract_group, "method 'onClick'");
        view7f080286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both the true and the false autonym layouts report to the same onClick. Which one was
        // tapped is known only from the view's id.
        view = Utils.findRequiredView(source, R.id.ll_auth_autonym_true_layout, "method 'onClick'");
        view7f0803b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auth_autonym_false_layout, "method 'onClick'");
        view7f0803b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adult_plus_group, "method 'onClick'");
        view7f080284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_children_subtract_group, "method 'onClick'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_children_plus_group, "method 'onClick'");
        view7f0802a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_baby_subtract_group, "method 'onClick'");
        view7f080294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_baby_plus_group, "method 'onClick'");
        view7f080292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The baby plus and subtract views outside the group variant are wired after the group
        // ones. Each still needs its own field so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_baby_plus, "method 'onClick'");
        view7f080291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_baby_subtract, "method 'onClick'");
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverCreateOrderActivity target = this.target;
        // A second call finds target null and throws instead of silently repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binder's reference first, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        // After this block, any access to these activity fields throws NullPointerException. Code
        // that runs after unbind must not touch them.
        target.siteView = null;
        target.iv_classes_type = null;
        target.tv_line_type = null;
        target.tv_start_area_name = null;
        target.tv_arrive_area_name = null;
        target.tv_send_time = null;
        target.tv_sell_num = null;
        target.tv_price = null;
        target.tv_phone = null;
        target.tv_totalprice = null;
        target.ll_startSites = null;
        target.ll_endSites = null;
        target.tv_adult_count = null;
        target.tv_children_count = null;
        target.tv_adult_lable = null;
        target.ll_children = null;
        target.ll_page = null;
        target.ll_seat = null;
        target.ll_seat_layout = null;
        target.ll_transverse_layout = null;
        target.ll_lengthways_layout = null;
        target.tv_seat_tips = null;
        target.ll_adult = null;
        target.iv_auth_autonym_true = null;
        target.iv_auth_autonym_false = null;
        target.tv_adult_count_group = null;
        target.tv_children_count_group = null;
        target.tv_baby_count_group = null;
        target.tv_baby_count = null;
        target.ll_auth_autonym = null;
        target.ll_no_auth_autonym = null;

        target.ll_auth_autonym_child_true = null;
        target.ll_auth_autonym_child_false = null;

        target.recycler_passenger = null;
        target.ll_add_passengers = null;
        target.btn_pay = null;

        target.ll_children_group = null;
        target.tv_child_tip = null;
        target.line_child = null;
        target.tv_child_tips = null;
        target.ll_bc = null;
        target.tv_bc = null;

        // Listeners are removed through the binder's own references. This still works for
        // ll_add_passengers and btn_pay even though their activity fields were just nulled.
        view7f0803a0.setOnClickListener(null);
        view7f0803a0 = null;
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
        view7f080285.setOnClickListener(null);
        view7f080285 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
        view7f0802a9.setOnClickListener(null);
        view7f0802a9 = null;
        view7f080286.setOnClickListener(null);
        view7f080286 = null;
        view7f0803b3.setOnClickListener(null);
        view7f0803b3 = null;
        view7f0803b2.setOnClickListener(null);
        view7f0803b2 = null;
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
        view7f0802a8.setOnClickListener(null);
        view7f0802a8 = null;
        view7f080294.setOnClickListener(null);
        view7f080294 = null;
        view7f080292.setOnClickListener(null);
        view7f080292 = null;
        view7f080291.setOnClickListener(null);
        view7f080291 = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
    }
}
