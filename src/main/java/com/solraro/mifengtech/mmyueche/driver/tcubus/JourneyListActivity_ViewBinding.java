/*
 * Binds JourneyListActivity's list and empty-state views from the given root, or from the window's
 * decor view, and nulls them in unbind(), which throws if called a second time. No click listeners
 * are attached, so unbinding only clears the two fields and has no listeners to detach.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class JourneyListActivity_ViewBinding implements Unbinder {
  private JourneyListActivity target;

  public JourneyListActivity_ViewBinding(JourneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JourneyListActivity_ViewBinding(JourneyListActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JourneyListActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
