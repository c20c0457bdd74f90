/*
 * ButterKnife binding for BcJourneyListActivity. The one-argument constructor searches the
 * window's decor view. The lookup assigns the XXRecyclerView and the empty-data LinearLayout to
 * the activity's fields and throws if either is missing or of another type. unbind clears both
 * fields and throws if called twice.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class BcJourneyListActivity_ViewBinding implements Unbinder {
  private BcJourneyListActivity target;

  public BcJourneyListActivity_ViewBinding(BcJourneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BcJourneyListActivity_ViewBinding(BcJourneyListActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BcJourneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
