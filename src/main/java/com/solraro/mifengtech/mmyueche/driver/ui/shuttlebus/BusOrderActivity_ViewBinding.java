/*
 * Connects BusOrderActivity's list and empty-state fields to the views with matching ids, failing
 * if either view is missing or of another type. unbind clears both fields and throws if it is
 * called twice, since the first call drops the target.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class BusOrderActivity_ViewBinding implements Unbinder {
  private BusOrderActivity target;

  public BusOrderActivity_ViewBinding(BusOrderActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BusOrderActivity_ViewBinding(BusOrderActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
