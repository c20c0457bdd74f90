/*
 * Connects PerformanceDateFragment to its inflated layout. It looks up the list, the date labels
 * and the four total views by id, stores them in the fragment's fields, and sends clicks on both
 * arrow containers to the fragment's OnClick. Only the two clickable containers are kept here,
 * because unbind needs them to remove the listeners. A lookup throws with a message naming the
 * field when an id is missing or has the wrong type, so the layout and the fields must match.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class PerformanceDateFragment_ViewBinding implements Unbinder {
  private PerformanceDateFragment target;

  private View llAfterView;

  private View llBeforeView;

  /**
   * source must be the fragment's root view; every id is searched beneath it.
   */
  public PerformanceDateFragment_ViewBinding(final PerformanceDateFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_total_task_num = Utils.findRequiredViewAsType(source, R.id.tv_total_task_num, "field 'tv_total_task_num'", TextView.class);
    target.tv_total_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_total_ticket_num, "field 'tv_total_ticket_num'", TextView.class);
    target.tv_total_express_order_num = Utils.findRequiredViewAsType(source, R.id.tv_total_express_order_num, "field 'tv_total_express_order_num'", TextView.class);
    target.tv_beforeDay = Utils.findRequiredViewAsType(source, R.id.tv_beforeDay, "field 'tv_beforeDay'", TextView.class);
    target.tv_afterDay = Utils.findRequiredViewAsType(source, R.id.tv_afterDay, "field 'tv_afterDay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    llAfterView = view;
    // Both containers share one handler, which tells them apart by view id.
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
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    // Afterwards the fragment's view fields are null, so code that runs after unbind must not use
    // them.
    PerformanceDateFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler_view = null;
    target.tv_current_date = null;
    target.tv_totalprice = null;
    target.tv_total_task_num = null;
    target.tv_total_ticket_num = null;
    target.tv_total_express_order_num = null;
    target.tv_beforeDay = null;
    target.tv_afterDay = null;

    llAfterView.setOnClickListener(null);
    llAfterView = null;
    llBeforeView.setOnClickListener(null);
    llBeforeView = null;
  }
}
