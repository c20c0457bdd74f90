/*
 * Connects the views of JourneyDetailActivity to its fields and detaches them again. The
 * constructor looks up eleven TextViews by id from a root view and stores them on the activity. It
 * also wires the back view's click to the activity's OnClick. unbind undoes both steps, and it may
 * be called only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class JourneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; setting it to null afterwards is how a second unbind call is detected.
     */
    private JourneyDetailActivity target;

    /**
     * Holds the back view so that unbind can remove the click listener it installed.
     */
    private View view7f080295;

    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target) {
        // With no root view given, the window's decor view is used, so the lookup searches the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public JourneyDetailActivity_ViewBinding(final JourneyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_total_passenger_price = Utils.findRequiredViewAsType(source, R.id.tv_total_passenger_price, "field 'tv_total_passenger_price'", TextView.class);
        target.tv_total_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_price, "field 'tv_total_goods_price'", TextView.class);
        target.tv_inner_passenger_num = Utils.findRequiredViewAsType(source, R.id.tv_inner_passenger_num, "field 'tv_inner_passenger_num'", TextView.class);
        target.tv_inner_passenger_price = Utils.findRequiredViewAsType(source, R.id.tv_inner_passenger_price, "field 'tv_inner_passenger_price'", TextView.class);
        target.tv_outer_passenger_num = Utils.findRequiredViewAsType(source, R.id.tv_outer_passenger_num, "field 'tv_outer_passenger_num'", TextView.class);
        target.tv_outer_passenger_price = Utils.findRequiredViewAsType(source, R.id.tv_outer_passenger_price, "field 'tv_outer_passenger_price'", TextView.class);
        target.tv_outer_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_outer_goods_num, "field 'tv_outer_goods_num'", TextView.class);
        target.tv_outer_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_outer_goods_price, "field 'tv_outer_goods_price'", TextView.class);
        target.tv_inner_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_inner_goods_num, "field 'tv_inner_goods_num'", TextView.class);
        target.tv_inner_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_inner_goods_price, "field 'tv_inner_goods_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        view7f080295 = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap on
        // back calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JourneyDetailActivity target = this.target;
        // A second unbind fails loudly instead of nulling fields of an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field leaves the activity holding no view references once it is unbound.
        target.tv_total_price = null;
        target.tv_total_passenger_price = null;
        target.tv_total_goods_price = null;
        target.tv_inner_passenger_num = null;
        target.tv_inner_passenger_price = null;
        target.tv_outer_passenger_num = null;
        target.tv_outer_passenger_price = null;
        target.tv_outer_goods_num = null;
        target.tv_outer_goods_price = null;
        target.tv_inner_goods_num = null;
        target.tv_inner_goods_price = null;

        // The anonymous listener captures target, so removing it from the view breaks that
        // reference as well.
        view7f080295.setOnClickListener(null);
        view7f080295 = null;
    }
}
