/*
 * Binds MapNavCJSSActivity's navigator view stub and its two text buttons from a view tree, and
 * sends clicks on either button to the activity's onClick, where the view id picks the pickup or
 * drop-off branch. Each lookup is required, so a missing id or a wrong view type fails during
 * construction rather than later. unbind clears the fields and both listeners once; a second call
 * throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.navix.api.layer.NavigatorViewStub;

public class MapNavCJSSActivity_ViewBinding implements Unbinder {
    private MapNavCJSSActivity target;

    private View view7f080892;

    private View view7f0807cb;

    public MapNavCJSSActivity_ViewBinding(MapNavCJSSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapNavCJSSActivity_ViewBinding(final MapNavCJSSActivity target, View source) {
        this.target = target;

        // The stub is stored uninflated; the activity's initViews inflates it before taking the
        // map from it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.navigator_view_stub, "field 'mapView'", NavigatorViewStub.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_on, "field 'tv_on' and method 'onClick'");
        target.tv_on = Utils.castView(view, R.id.tv_on, "field 'tv_on'", TextView.class);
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
        MapNavCJSSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_on = null;
        target.tv_down = null;

        // The kept views are used here because the activity's own fields were nulled just above.
        view7f080892.setOnClickListener(null);
        view7f080892 = null;
        view7f0807cb.setOnClickListener(null);
        view7f0807cb = null;
    }
}
