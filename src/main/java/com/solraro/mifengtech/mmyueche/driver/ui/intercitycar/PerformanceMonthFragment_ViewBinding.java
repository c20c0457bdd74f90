/*
 * Connects PerformanceMonthFragment to its inflated layout. It finds the list, the three month
 * labels and the four total views by id, stores them in the fragment's fields, and sends clicks on
 * both arrow containers to the fragment's OnClick. Only the two containers are kept, because
 * unbind has to detach their listeners. A missing or wrongly typed view makes construction throw
 * with a message naming the field, so the layout must supply every id used here.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class PerformanceMonthFragment_ViewBinding implements Unbinder {
  private PerformanceMonthFragment target;

  private View llAfterView;

  private View llBeforeView;

  /**
   * source is the fragment's root view and every lookup searches beneath it. The fragment's view
   * fields can be used only after this constructor returns.
   */
  public PerformanceMonthFragment_ViewBinding(final PerformanceMonthFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_beforeMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforeMonth, "field 'tv_beforeMonth'", TextView.class);
    target.tv_afterMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterMonth, "field 'tv_afterMonth'", TextView.class);
    target.tv_total_task_num = Utils.findRequiredViewAsType(source, R.id.tv_total_task_num, "field 'tv_total_task_num'", TextView.class);
    target.tv_total_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_total_ticket_num, "field 'tv_total_ticket_num'", TextView.class);
    target.tv_total_express_order_num = Utils.findRequiredViewAsType(source, R.id.tv_total_express_order_num, "field 'tv_total_express_order_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    llAfterView = view;
    // The debounced listener lets one tap through and drops repeat clicks that arrive before it
    // re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_before, "method 'OnClick'");
    llBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields, so a second call to unbind throws
    // IllegalStateException rather than clearing them twice.
    PerformanceMonthFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler_view = null;
    target.tv_totalprice = null;
    target.tv_current_date = null;
    target.tv_beforeMonth = null;
    target.tv_afterMonth = null;
    target.tv_total_task_num = null;
    target.tv_total_ticket_num = null;
    target.tv_total_express_order_num = null;

    llAfterView.setOnClickListener(null);
    llAfterView = null;
    llBeforeView.setOnClickListener(null);
    llBeforeView = null;
  }
}
