/*
 * Connects WithdrawRecordFragment to its inflated layout and later detaches it. The constructor
 * finds each required view by id and assigns it to the fragment's fields. It also attaches click
 * listeners to the ll_after and ll_before containers, and both listeners call the fragment's
 * OnClick, which tells them apart by view id. The two clickable views are kept in fields so unbind
 * can remove their listeners after the fragment's field references are cleared.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment target;

  /**
   * The ll_after container, kept so unbind can detach its click listener.
   */
  private View view7f0803a8;

  /**
   * The ll_before container, kept for the same reason.
   */
  private View view7f0803b9;

  public WithdrawRecordFragment_ViewBinding(final WithdrawRecordFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails right here. The quoted field name appears
    // in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_beforeDay = Utils.findRequiredViewAsType(source, R.id.tv_beforeDay, "field 'tv_beforeDay'", TextView.class);
    target.tv_afterDay = Utils.findRequiredViewAsType(source, R.id.tv_afterDay, "field 'tv_afterDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'OnClick'");
    view7f0803a8 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap shifts the month only once.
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
    WithdrawRecordFragment target = this.target;
    // Unbinding can happen only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_current_date = null;
    target.tv_totalprice = null;
    target.tv_beforeDay = null;
    target.tv_afterDay = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
  }
}
