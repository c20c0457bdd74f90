/*
 * Binds MapNavSmallExpressActivity's views: it looks up the map view and the two tab TextViews in
 * the given root view, stores them in the activity's fields, and sends clicks on both tabs to the
 * activity's onClick through debouncing listeners. unbind clears those fields and listeners and
 * works only once; a second call throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MapNavSmallExpressActivity_ViewBinding implements Unbinder {
  private MapNavSmallExpressActivity target;

  /**
   * Holds tv_on's view so unbind can detach its click listener.
   */
  private View view7f080892;

  /**
   * Holds tv_down's view so unbind can detach its click listener.
   */
  private View view7f0807cb;

  public MapNavSmallExpressActivity_ViewBinding(MapNavSmallExpressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing id
    // makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public MapNavSmallExpressActivity_ViewBinding(final MapNavSmallExpressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_on, "field 'tv_on' and method 'onClick'");
    target.tv_on = Utils.castView(view, R.id.tv_on, "field 'tv_on'", TextView.class);
    view7f080892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    view7f0807cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapNavSmallExpressActivity target = this.target;
    // A second unbind throws here before any field is touched.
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
