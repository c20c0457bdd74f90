/*
 * Connects BcMoreTaskListActivity's bound fields to their views and sends clicks on the calendar
 * row to the activity's onClick; unbind clears the fields and removes that listener. Every lookup
 * is required, so a missing id or a view of the wrong class throws during construction.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.CalendarNavView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class BcMoreTaskListActivity_ViewBinding implements Unbinder {
  private BcMoreTaskListActivity target;

  /**
   * Held separately so unbind can still remove the listener after target.ll_calendar_layout has
   * been nulled.
   */
  private View llCalendarLayoutView;

  public BcMoreTaskListActivity_ViewBinding(BcMoreTaskListActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BcMoreTaskListActivity_ViewBinding(BcMoreTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    target.mCalendarNavView = Utils.findRequiredViewAsType(source, R.id.mCalendarNavView, "field 'mCalendarNavView'", CalendarNavView.class);
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    target.ff_calendar = Utils.findRequiredViewAsType(source, R.id.ff_calendar, "field 'ff_calendar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_calendar_layout, "field 'll_calendar_layout' and method 'onClick'");
    target.ll_calendar_layout = Utils.castView(view, R.id.ll_calendar_layout, "field 'll_calendar_layout'", LinearLayout.class);
    llCalendarLayoutView = view;
    // The debouncing listener folds a rapid double tap into one onClick call, so a single tap does
    // not open the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BcMoreTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.customRefreshRecyclerView = null;
    target.mCalendarNavView = null;
    target.rl_nav = null;
    target.ff_calendar = null;
    target.ll_calendar_layout = null;

    llCalendarLayoutView.setOnClickListener(null);
    llCalendarLayoutView = null;
  }
}
