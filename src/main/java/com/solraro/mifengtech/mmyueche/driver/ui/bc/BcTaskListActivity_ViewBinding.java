/*
 * Binds the activity's refreshable list view and its more-tasks button, and routes debounced
 * clicks on the button to the activity's onClick. unbind clears both so the activity no longer
 * holds them.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class BcTaskListActivity_ViewBinding implements Unbinder {
  private BcTaskListActivity target;

  private View view7f0800cd;

  public BcTaskListActivity_ViewBinding(BcTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id fails at bind time. The button is kept in
   * view7f0800cd so unbind can detach its listener.
   */
  public BcTaskListActivity_ViewBinding(final BcTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_more, "method 'onClick'");
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BcTaskListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRefreshRecyclerView = null;

    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}
