/*
 * Binds the eight views that TaskRecordActivity uses for its navigation bar, month switcher,
 * calendar, record list and expand toggle to that activity's fields, and nulls them again on
 * unbind. Lookups go by resource id with a required type, and they fail on a missing or mistyped
 * view. unbind may run once; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomCalendarView;

public class TaskRecordActivity_ViewBinding implements Unbinder {
  private TaskRecordActivity target;

  public TaskRecordActivity_ViewBinding(TaskRecordActivity target) {
    // Searches the activity window's decor view, which holds the content only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskRecordActivity_ViewBinding(TaskRecordActivity target, View source) {
    this.target = target;

    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    target.ivPrevMonth = Utils.findRequiredViewAsType(source, R.id.iv_prev_month, "field 'ivPrevMonth'", ImageView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // Requires the id to resolve to the app's CustomCalendarView type, not just any View.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CustomCalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ll_expand_collapse, "field 'llExpandCollapse'", LinearLayout.class);
    target.ivCollapseIcon = Utils.findRequiredViewAsType(source, R.id.iv_collapse_icon, "field 'ivCollapseIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskRecordActivity target = this.target;
    // The target doubles as the bound flag: it is non-null between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, for example from a late network
    // callback.
    target.rl_nav = null;
    target.ivPrevMonth = null;
    target.ivNextMonth = null;
    target.tvMonth = null;
    target.calendarView = null;
    target.mRecyclerView = null;
    target.llExpandCollapse = null;
    target.ivCollapseIcon = null;
  }
}
