/*
 * Wires BalanceListActivity's views for ButterKnife. It looks up the pager and the two tab
 * TextViews under the decor view and gives each tab a debouncing listener that calls the target's
 * onClick, which then switches on the view id. unbind clears the three fields, detaches both
 * listeners and drops the held views.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  /**
   * view7f0807b8 and view7f08086d keep the two tab views only so unbind can detach their
   * listeners.
   */
  private View view7f0807b8;

  private View view7f08086d;

  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceListActivity_ViewBinding(final BalanceListActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup followed by castView serves both the field and the click binding. A missing or
    // wrongly typed view fails here, and the quoted field name appears in the message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0807b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    view7f08086d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceListActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_date = null;
    target.tv_month = null;

    view7f0807b8.setOnClickListener(null);
    view7f0807b8 = null;
    view7f08086d.setOnClickListener(null);
    view7f08086d = null;
  }
}
