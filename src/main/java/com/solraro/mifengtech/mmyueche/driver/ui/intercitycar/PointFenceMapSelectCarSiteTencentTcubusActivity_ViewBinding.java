package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Binds the activity's view fields and sends clicks on seven views to its onClick. unbind() undoes
 * both and may be called only once.
 */
public class PointFenceMapSelectCarSiteTencentTcubusActivity_ViewBinding implements Unbinder {
  private PointFenceMapSelectCarSiteTencentTcubusActivity target;

  private View searchKeyView;

  private View addressBeyondTipsLayoutView;

  private View confirmView;

  private View mapSelectCustomIconTopView;

  private View ivLocationView;

  private View ivTipsCloseView;

  private View ffLinkView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content view once its layout is set.
   */
  public PointFenceMapSelectCarSiteTencentTcubusActivity_ViewBinding(PointFenceMapSelectCarSiteTencentTcubusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointFenceMapSelectCarSiteTencentTcubusActivity_ViewBinding(
      final PointFenceMapSelectCarSiteTencentTcubusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. Renaming a
    // layout id therefore fails here at bind time, not later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.ll_pointSelected_layout = Utils.findRequiredViewAsType(source, R.id.ll_pointSelected_layout, "field 'll_pointSelected_layout'", LinearLayout.class);
    // This view is both stored in a field and given a click handler. The raw view is kept
    // separately so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'tv_search_key' and method 'onClick'");
    target.tv_search_key = Utils.castView(view, R.id.tv_search_key, "field 'tv_search_key'", TextView.class);
    searchKeyView = view;
    // The debouncing listener drops further clicks that arrive before the current one is
    // dispatched, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carsite_text = Utils.findRequiredViewAsType(source, R.id.tv_carsite_text, "field 'tv_carsite_text'", TextView.class);
    target.ll_site_tips_layout = Utils.findRequiredViewAsType(source, R.id.ll_site_tips_layout, "field 'll_site_tips_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address_beyond_tips_layout, "field 'll_address_beyond_tips_layout' and method 'onClick'");
    target.ll_address_beyond_tips_layout = Utils.castView(view, R.id.ll_address_beyond_tips_layout, "field 'll_address_beyond_tips_layout'", LinearLayout.class);
    addressBeyondTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_address_info_layout = Utils.findRequiredViewAsType(source, R.id.ll_address_info_layout, "field 'll_address_info_layout'", LinearLayout.class);
    target.ll_search_layout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'll_search_layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_center_point = Utils.findRequiredViewAsType(source, R.id.iv_center_point, "field 'iv_center_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_map_select_custom_icon_top, "field 'layout_map_select_custom_icon_top' and method 'onClick'");
    target.layout_map_select_custom_icon_top = Utils.castView(view, R.id.layout_map_select_custom_icon_top, "field 'layout_map_select_custom_icon_top'", LinearLayout.class);
    mapSelectCustomIconTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_map_select_custom_icon_text = Utils.findRequiredViewAsType(source, R.id.tv_map_select_custom_icon_text, "field 'tv_map_select_custom_icon_text'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // These three views only get click handlers. No field on the activity holds them, so the
    // stored view is the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_close, "method 'onClick'");
    ivTipsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ff_link, "method 'onClick'");
    ffLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointFenceMapSelectCarSiteTencentTcubusActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbinding. Any later use of
    // them sees null.
    target.mMapView = null;
    target.ll_pointSelected_layout = null;
    target.tv_search_key = null;
    target.tv_carsite_text = null;
    target.ll_site_tips_layout = null;
    target.ll_address_beyond_tips_layout = null;
    target.ll_address_info_layout = null;
    target.ll_search_layout = null;
    target.scrollView = null;
    target.btn_confirm = null;
    target.iv_center_point = null;
    target.layout_map_select_custom_icon_top = null;
    target.tv_map_select_custom_icon_text = null;
    target.iv_arrow = null;

    // The listeners capture the activity. Removing them means the views no longer keep it
    // reachable.
    searchKeyView.setOnClickListener(null);
    searchKeyView = null;
    addressBeyondTipsLayoutView.setOnClickListener(null);
    addressBeyondTipsLayoutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    mapSelectCustomIconTopView.setOnClickListener(null);
    mapSelectCustomIconTopView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivTipsCloseView.setOnClickListener(null);
    ivTipsCloseView = null;
    ffLinkView.setOnClickListener(null);
    ffLinkView = null;
  }
}
