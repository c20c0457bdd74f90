/*
 * Connects TravelListActivity's recycler_view and ll_NotData fields to their views by ID, and
 * unbind clears them again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class TravelListActivity_ViewBinding implements Unbinder {
  private TravelListActivity target;

  public TravelListActivity_ViewBinding(TravelListActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TravelListActivity_ViewBinding(TravelListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type; the quoted field
    // name goes into that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
