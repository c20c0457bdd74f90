/*
 * Finds the check-list activity's refreshable recycler view and its empty-data layout in a view
 * tree, stores them in the activity's fields, and clears those fields on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class VehicleCheckListActivity_ViewBinding implements Unbinder {
  private VehicleCheckListActivity target;

  public VehicleCheckListActivity_ViewBinding(VehicleCheckListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleCheckListActivity_ViewBinding(VehicleCheckListActivity target, View source) {
    this.target = target;

    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes the check above throw on any later unbind call.
    this.target = null;

    target.customRefreshRecyclerView = null;
    target.ll_NotData = null;
  }
}
