/*
 * Connects the address selection screen's views to fields on its activity and sends clicks on five
 * of those views to the activity's single onClick method. The constructor looks up each view under
 * the given root and stores it in the target's field. For each clickable view it also keeps its
 * own reference and attaches a debouncing listener. unbind reverses this by nulling the target's
 * fields and detaching every listener, and it may be called only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class AddressSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private AddressSelectionActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the other view fields
   * below.
   */
  private View view7f0804a5;

  private View view7f0808fe;

  private View view7f0802e8;

  private View view7f0800a0;

  private View view7f0802e3;

  /**
   * Uses the window's decor view as the search root, so the bound views must already be in the
   * activity's window when this runs.
   */
  @UiThread
  public AddressSelectionActivity_ViewBinding(AddressSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectionActivity_ViewBinding(final AddressSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.ll_pointSelected_layout = Utils.findRequiredViewAsType(source, R.id.ll_pointSelected_layout, "field 'll_pointSelected_layout'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_site_layout, "field 'll_site_layout' and method 'onClick'");
    target.ll_site_layout = Utils.castView(view, R.id.ll_site_layout, "field 'll_site_layout'", LinearLayout.class);
    view7f0804a5 = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself on the
    // main thread after a previous click, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'tv_search_key' and method 'onClick'");
    target.tv_search_key = Utils.castView(view, R.id.tv_search_key, "field 'tv_search_key'", TextView.class);
    view7f0808fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_operation_prompt = Utils.findRequiredViewAsType(source, R.id.tv_operation_prompt, "field 'tv_operation_prompt'", TextView.class);
    // These views have no field on the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view7f0802e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f0802e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectionActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ll_pointSelected_layout = null;
    target.ll_site_layout = null;
    target.tv_site_name = null;
    target.tv_search_key = null;
    target.tv_operation_prompt = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
    view7f0808fe.setOnClickListener(null);
    view7f0808fe = null;
    view7f0802e8.setOnClickListener(null);
    view7f0802e8 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
  }
}
