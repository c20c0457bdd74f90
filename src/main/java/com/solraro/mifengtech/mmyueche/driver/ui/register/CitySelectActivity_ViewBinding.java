/*
 * Connects the city-selection screen's views to CitySelectActivity's fields and sends debounced
 * clicks on the cancel text and the back icon to its onClick; unbind undoes all of this.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.SideBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View tvCancelView;

  private View ivStrokeBackView;

  /**
   * Looks the views up from the activity window's decor view.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all of these ids.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.layout_city_select_main, "field 'mMainLayout'", FrameLayout.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    View view;
    // tv_cancel is both a field and a click target, so the same view is stored on the activity and
    // also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = view;
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon has no field; only the binding keeps it, so it can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_stroke_back, "method 'onClick'");
    ivStrokeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // unbind works once; after it, target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
    target.et_search_content = null;
    target.recycler_view = null;
    target.sideBar = null;
    target.tv_cancel = null;
    target.tv_title = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivStrokeBackView.setOnClickListener(null);
    ivStrokeBackView = null;
  }
}
