/*
 * Binds PickPersonOrderActivity's map view, location icon, confirm and reset sort buttons,
 * sequence label and two LinearLayouts into the activity's fields. It sends clicks on the icon and
 * both buttons to the activity's onClick. The constructor looks each view up by id under a root
 * view, and unbind later nulls those fields and detaches the three listeners.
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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class PickPersonOrderActivity_ViewBinding implements Unbinder {
  private PickPersonOrderActivity target;

  /**
   * Keeps a view that was given a click listener so unbind can detach it without another lookup;
   * the next two fields do the same for the other two views.
   */
  private View view2131231180;

  private View view2131231618;

  private View view2131231625;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public PickPersonOrderActivity_ViewBinding(PickPersonOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickPersonOrderActivity_ViewBinding(final PickPersonOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a MapView; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view2131231180 = view;
    // The clicked view is passed on so the single onClick can tell the three sources apart by id;
    // ButterKnife's debouncing listener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmSort, "field 'tv_confirmSort' and method 'onClick'");
    target.tv_confirmSort = Utils.castView(view, R.id.tv_confirmSort, "field 'tv_confirmSort'", TextView.class);
    view2131231618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetSort, "field 'tv_resetSort' and method 'onClick'");
    target.tv_resetSort = Utils.castView(view, R.id.tv_resetSort, "field 'tv_resetSort'", TextView.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'tv_sequence'", TextView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.ll_passengers = Utils.findRequiredViewAsType(source, R.id.ll_passengers, "field 'll_passengers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickPersonOrderActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than work on
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.iv_location = null;
    target.tv_confirmSort = null;
    target.tv_resetSort = null;
    target.tv_sequence = null;
    target.ll_sort = null;
    target.ll_passengers = null;

    // Listeners are removed through the stored references because the activity's fields were just
    // set to null.
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
  }
}
