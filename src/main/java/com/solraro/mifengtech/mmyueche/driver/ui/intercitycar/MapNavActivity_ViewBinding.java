/*
 * Wires MapNavActivity's map view and its two text buttons from a view tree, and sends clicks on
 * either button to the activity's single onClick handler through ButterKnife's debouncing
 * listener. The constructor must run before the activity uses those fields. unbind may run only
 * once: it nulls the fields, detaches both listeners and drops the stored views, and a second call
 * throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MapNavActivity_ViewBinding implements Unbinder {
    private MapNavActivity target;

    private View view7f080892;

    private View view7f0807cb;

    /**
     * With no source view given, lookups search the activity window's decor view, so the activity
     * must already have its content view set.
     */
    public MapNavActivity_ViewBinding(MapNavActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapNavActivity_ViewBinding(final MapNavActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_on, "field 'tv_on' and method 'onClick'");
        target.tv_on = Utils.castView(view, R.id.tv_on, "field 'tv_on'", TextView.class);
        // The view is kept here so unbind can still remove its listener after the activity's field
        // has been nulled.
        view7f080892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
        target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
        view7f0807cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapNavActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_on = null;
        target.tv_down = null;

        view7f080892.setOnClickListener(null);
        view7f080892 = null;
        view7f0807cb.setOnClickListener(null);
        view7f0807cb = null;
    }
}
