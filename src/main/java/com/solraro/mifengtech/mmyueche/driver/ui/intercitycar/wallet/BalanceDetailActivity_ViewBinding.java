/*
 * Butter Knife binding for BalanceDetailActivity. It finds the pager and both tab views by id and
 * assigns them to the activity's fields. Each tab gets a debouncing listener that forwards taps to
 * onClick. unbind nulls the fields and removes both listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  private View tvDateView;
  private View tvMonthView;

  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tv_date is both a field and a click source, so one lookup serves both: it is cast to
    // TextView for the field and also kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as tv_date, and both tabs forward to the same onClick, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_date = null;
    target.tv_month = null;

    // Both listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}
