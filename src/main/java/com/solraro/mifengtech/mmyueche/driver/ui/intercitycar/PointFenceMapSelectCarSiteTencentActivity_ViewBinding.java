/*
 * Binds the map screen's views into PointFenceMapSelectCarSiteTencentActivity and sends clicks on
 * seven views to the activity's single onClick, which has to tell them apart by view id. Fourteen
 * fields are assigned. The location icon, the tips close icon and ff_link are looked up only to
 * attach a listener and get no field. Each listened view is also kept here so unbind can detach it
 * after nulling the activity's fields, and unbind throws if called twice.
 */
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

public class PointFenceMapSelectCarSiteTencentActivity_ViewBinding implements Unbinder {
  private PointFenceMapSelectCarSiteTencentActivity target;

  /**
   * These seven fields hold the views given click listeners, in the order the listeners are
   * attached, for use by unbind.
   */
  private View view2131231558;

  private View view2131231359;

  private View view2131230813;

  private View view2131231388;

  private View view2131231191;

  private View view2131230906;

  private View view2131230823;

  public PointFenceMapSelectCarSiteTencentActivity_ViewBinding(
      PointFenceMapSelectCarSiteTencentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PointFenceMapSelectCarSiteTencentActivity_ViewBinding(
      final PointFenceMapSelectCarSiteTencentActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id, and the error text names the field, so a missing view is
    // reported as mMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.ll_pointSelected_layout = Utils.findRequiredViewAsType(source, R.id.ll_pointSelected_layout, "field 'll_pointSelected_layout'", LinearLayout.class);
    // findRequiredView then castView lets one lookup serve both the field and the listener;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'tv_search_key' and method 'onClick'");
    target.tv_search_key = Utils.castView(view, R.id.tv_search_key, "field 'tv_search_key'", TextView.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carsite_text = Utils.findRequiredViewAsType(source, R.id.tv_carsite_text, "field 'tv_carsite_text'", TextView.class);
    target.ll_site_tips_layout = Utils.findRequiredViewAsType(source, R.id.ll_site_tips_layout, "field 'll_site_tips_layout'", LinearLayout.class);
    // A LinearLayout gets the listener here, so a tap anywhere in that strip reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_address_beyond_tips_layout, "field 'll_address_beyond_tips_layout' and method 'onClick'");
    target.ll_address_beyond_tips_layout = Utils.castView(view, R.id.ll_address_beyond_tips_layout, "field 'll_address_beyond_tips_layout'", LinearLayout.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_address_info_layout = Utils.findRequiredViewAsType(source, R.id.ll_address_info_layout, "field 'll_address_info_layout'", LinearLayout.class);
    target.ll_search_layout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'll_search_layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Same pattern for the confirm button, cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_center_point = Utils.findRequiredViewAsType(source, R.id.iv_center_point, "field 'iv_center_point'", ImageView.class);
    // The custom icon container is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.layout_map_select_custom_icon_top, "field 'layout_map_select_custom_icon_top' and method 'onClick'");
    target.layout_map_select_custom_icon_top = Utils.castView(view, R.id.layout_map_select_custom_icon_top, "field 'layout_map_select_custom_icon_top'", LinearLayout.class);
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_map_select_custom_icon_text = Utils.findRequiredViewAsType(source, R.id.tv_map_select_custom_icon_text, "field 'tv_map_select_custom_icon_text'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Looked up only for its listener; binding still throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only binding for the tips close icon.
    view = Utils.findRequiredView(source, R.id.iv_tips_close, "method 'onClick'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only binding for ff_link, the last of the seven click sources.
    view = Utils.findRequiredView(source, R.id.ff_link, "method 'onClick'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointFenceMapSelectCarSiteTencentActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each stored view has its listener removed and is then released; the three listener-only
    // views are reachable only through these fields.
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
