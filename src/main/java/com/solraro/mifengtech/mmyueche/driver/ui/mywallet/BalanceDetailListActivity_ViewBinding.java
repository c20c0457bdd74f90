/*
 * Connects BalanceDetailListActivity's view fields to views in its layout, and routes clicks on
 * the three period options and the two arrows to the activity's onClick. The constructor looks up
 * each view by id through Utils, which fails when a view is missing or of the wrong type. It keeps
 * the five clickable views so that unbind can detach their listeners. unbind nulls the activity's
 * view fields and may only be called once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RefreshRecyclerView;

public class BalanceDetailListActivity_ViewBinding implements Unbinder {
  private BalanceDetailListActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. By then the matching activity
   * fields have already been nulled.
   */
  private View dayOptionClickView;
  private View weekOptionClickView;
  private View monthOptionClickView;
  private View previousTimeClickView;
  private View nextTimeClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public BalanceDetailListActivity_ViewBinding(BalanceDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailListActivity_ViewBinding(final BalanceDetailListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view is missing or of another
    // type, naming the field that failed.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_option, "field 'tv_day_option' and method 'onClick'");
    target.tv_day_option = Utils.castView(view, R.id.tv_day_option, "field 'tv_day_option'", TextView.class);
    dayOptionClickView = view;
    // The listener overrides doClick instead of onClick. DebouncingOnClickListener drops a click
    // that arrives before the previous one has been released, including a click on a different
    // bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_option, "field 'tv_week_option' and method 'onClick'");
    target.tv_week_option = Utils.castView(view, R.id.tv_week_option, "field 'tv_week_option'", TextView.class);
    weekOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_option, "field 'tv_month_option' and method 'onClick'");
    target.tv_month_option = Utils.castView(view, R.id.tv_month_option, "field 'tv_month_option'", TextView.class);
    monthOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous_time, "field 'tv_previous_time' and method 'onClick'");
    target.tv_previous_time = Utils.castView(view, R.id.tv_previous_time, "field 'tv_previous_time'", TextView.class);
    previousTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tv_next_time' and method 'onClick'");
    target.tv_next_time = Utils.castView(view, R.id.tv_next_time, "field 'tv_next_time'", TextView.class);
    nextTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailListActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds it null and throws
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_day_option = null;
    target.tv_week_option = null;
    target.tv_month_option = null;
    target.tv_select_time = null;
    target.tv_previous_time = null;
    target.tv_empty_tip = null;
    target.tv_next_time = null;
    target.tv_income = null;
    target.tv_expand = null;

    // Detaching each listener stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    dayOptionClickView.setOnClickListener(null);
    dayOptionClickView = null;
    weekOptionClickView.setOnClickListener(null);
    weekOptionClickView = null;
    monthOptionClickView.setOnClickListener(null);
    monthOptionClickView = null;
    previousTimeClickView.setOnClickListener(null);
    previousTimeClickView = null;
    nextTimeClickView.setOnClickListener(null);
    nextTimeClickView = null;
  }
}
