/*
 * Binds a spending-list fragment's views. The constructor finds a list view and four text views in
 * the given source view and stores them on the target's fields. It then puts debounced click
 * listeners on two containers, and both forward to the target's OnClick. unbind undoes this and
 * can run only once, because the first call clears target.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class SpendingListFragment_ViewBinding implements Unbinder {
  private SpendingListFragment target;

  /**
   * Holds the ll_after view so unbind can detach its listener.
   */
  private View view2131231386;

  /**
   * Holds the ll_before view for the same reason.
   */
  private View view2131231524;

  public SpendingListFragment_ViewBinding(final SpendingListFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_total_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field 'tv_total_income_amount'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_beforeMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforeMonth, "field 'tv_beforeMonth'", TextView.class);
    target.tv_afterMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterMonth, "field 'tv_afterMonth'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so a missing container fails at bind
    // time instead of on a click.
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers call the same target.OnClick and pass the clicked view.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpendingListFragment target = this.target;
    // A second unbind call ends here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_total_income_amount = null;
    target.tv_current_date = null;
    target.tv_beforeMonth = null;
    target.tv_afterMonth = null;

    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
  }
}
