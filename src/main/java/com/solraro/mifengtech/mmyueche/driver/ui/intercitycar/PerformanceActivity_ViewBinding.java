/*
 * Binds PerformanceActivity's pager and two text views from a layout, and sends clicks on both
 * text views to the activity's onClick. The constructor stores the activity, fills its view fields
 * and keeps the two clickable views so that unbind can detach their listeners. unbind may run
 * once; afterwards the activity's view fields are null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PerformanceActivity_ViewBinding implements Unbinder {
  private PerformanceActivity target;

  private View tvDateView;

  private View tvMonthView;

  public PerformanceActivity_ViewBinding(PerformanceActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceActivity_ViewBinding(final PerformanceActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // The debouncing listener lets one tap through and drops repeat clicks that arrive before it
    // re-enables on the main thread, so onClick sees one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a second call throws IllegalStateException
    // instead of touching the views again.
    PerformanceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewpager = null;
    target.tv_date = null;
    target.tv_month = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}
