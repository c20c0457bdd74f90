/*
 * Connects InterCityCarOrderActivity to its layout by finding the recycler view and the empty-data
 * layout under a root view, failing if either is missing or of the wrong class, and clears both
 * fields again on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class InterCityCarOrderActivity_ViewBinding implements Unbinder {
  private InterCityCarOrderActivity target;

  public InterCityCarOrderActivity_ViewBinding(InterCityCarOrderActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InterCityCarOrderActivity_ViewBinding(InterCityCarOrderActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InterCityCarOrderActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
