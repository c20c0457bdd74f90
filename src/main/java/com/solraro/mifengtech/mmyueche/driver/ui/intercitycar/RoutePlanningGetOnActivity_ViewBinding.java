package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.MyScrollView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Binds thirteen views and sends clicks on four of them to OnClick (capital O). The activity must
 * declare that method with a View parameter.
 */
public class RoutePlanningGetOnActivity_ViewBinding implements Unbinder {
  private RoutePlanningGetOnActivity target;

  private View ivFoldView;

  private View ivNavView;

  private View ivLocationView;

  private View tvArriveView;

  public RoutePlanningGetOnActivity_ViewBinding(RoutePlanningGetOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutePlanningGetOnActivity_ViewBinding(final RoutePlanningGetOnActivity target,
      View source) {
    this.target = target;

    View view;
    // Field and id names differ here: actionBar is bound from rl_nav and root_layout from
    // menu_layout. Layout renames must follow the ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'actionBar'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'iv_fold' and method 'OnClick'");
    target.iv_fold = Utils.castView(view, R.id.iv_fold, "field 'iv_fold'", ImageView.class);
    ivFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The scroll view is bound as MyScrollView, so the layout must declare that class at this id
    // or binding throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'root_layout'", LinearLayout.class);
    target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav, "field 'iv_nav' and method 'OnClick'");
    target.iv_nav = Utils.castView(view, R.id.iv_nav, "field 'iv_nav'", ImageView.class);
    ivNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'OnClick'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_map_opt = Utils.findRequiredViewAsType(source, R.id.ll_map_opt, "field 'll_map_opt'", LinearLayout.class);
    target.ll_arrive_layout = Utils.findRequiredViewAsType(source, R.id.ll_arrive_layout, "field 'll_arrive_layout'", LinearLayout.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive' and method 'OnClick'");
    target.tv_arrive = Utils.castView(view, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
    tvArriveView = view;
    // Debouncing drops repeat taps made before the first is dispatched, so the arrive action fires
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlanningGetOnActivity target = this.target;
    // unbind() works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mapView = null;
    target.ll_content = null;
    target.iv_fold = null;
    target.scrollView = null;
    target.root_layout = null;
    target.ll_item_layout = null;
    target.iv_nav = null;
    target.iv_location = null;
    target.ll_map_opt = null;
    target.ll_arrive_layout = null;
    target.tv_site_name = null;
    target.tv_arrive = null;

    // The listeners hold the activity, so they are cleared along with the stored views.
    ivFoldView.setOnClickListener(null);
    ivFoldView = null;
    ivNavView.setOnClickListener(null);
    ivNavView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvArriveView.setOnClickListener(null);
    tvArriveView = null;
  }
}
