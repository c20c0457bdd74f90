/*
 * Connects IncomeRecordFragment's five view fields to views found under the given root, and routes
 * clicks on the next-month and previous-month rows to the fragment's OnClick. The constructor
 * fails if the layout lacks any of these ids. unbind reverses every step: it clears the fields and
 * detaches both listeners. It may run only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class IncomeRecordFragment_ViewBinding implements Unbinder {
  private IncomeRecordFragment target;

  /**
   * The clickable rows are kept so that unbind can detach their listeners.
   */
  private View view7f080250;

  private View view7f08026b;

  public IncomeRecordFragment_ViewBinding(final IncomeRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_beforeDay = Utils.findRequiredViewAsType(source, R.id.tv_beforeDay, "field 'tv_beforeDay'", TextView.class);
    target.tv_afterDay = Utils.findRequiredViewAsType(source, R.id.tv_afterDay, "field 'tv_afterDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    view7f08026b = view;
    // DebouncingOnClickListener ignores a further click posted before the first one is handled, so
    // a quick double tap switches the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_current_date = null;
    target.tv_totalprice = null;
    target.tv_beforeDay = null;
    target.tv_afterDay = null;

    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
  }
}
