/*
 * Connects PerformanceCarMonthFragment to its layout. The constructor finds each bound view under
 * source and stores it in the fragment's fields. It also routes clicks on ll_after and ll_before
 * to the fragment's OnClick through debouncing listeners. unbind undoes all of this and may run
 * only once for each binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class PerformanceCarMonthFragment_ViewBinding implements Unbinder {
  private PerformanceCarMonthFragment target;

  /**
   * Held so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0803a8;

  private View view7f0803b9;

  public PerformanceCarMonthFragment_ViewBinding(final PerformanceCarMonthFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_total_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field 'tv_total_income_amount'", TextView.class);
    target.tv_total_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_amount, "field 'tv_total_order_amount'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_beforeMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforeMonth, "field 'tv_beforeMonth'", TextView.class);
    target.tv_afterMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterMonth, "field 'tv_afterMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    view7f0803a8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap moves the month window
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceCarMonthFragment target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_total_income_amount = null;
    target.tv_total_order_amount = null;
    target.tv_current_date = null;
    target.tv_beforeMonth = null;
    target.tv_afterMonth = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
  }
}
