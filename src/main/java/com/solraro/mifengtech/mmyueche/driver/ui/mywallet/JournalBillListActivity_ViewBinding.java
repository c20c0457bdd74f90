/*
 * Connects JournalBillListActivity to its layout. The constructor looks up each annotated view by
 * id and stores it in the activity's field. For the five clickable views, it also attaches a click
 * listener that forwards to the activity's onClick. Those five views are kept in this object's own
 * fields so unbind can detach their listeners. unbind clears the activity's view fields and these
 * references, and it may be called only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RefreshRecyclerView;

public class JournalBillListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private JournalBillListActivity target;

  /**
   * Holds the tv_day_option view. The next four view fields hold tv_week_option, tv_month_option,
   * tv_previous_time and tv_next_time in that order, so unbind can remove their listeners.
   */
  private View view2131232699;

  private View view2131233170;

  private View view2131232878;

  private View view2131232973;

  private View view2131232890;

  public JournalBillListActivity_ViewBinding(JournalBillListActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JournalBillListActivity_ViewBinding(final JournalBillListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_option, "field 'tv_day_option' and method 'onClick'");
    target.tv_day_option = Utils.castView(view, R.id.tv_day_option, "field 'tv_day_option'", TextView.class);
    view2131232699 = view;
    // The debouncing listener ignores a second click delivered in quick succession, so rapid taps
    // do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_option, "field 'tv_week_option' and method 'onClick'");
    target.tv_week_option = Utils.castView(view, R.id.tv_week_option, "field 'tv_week_option'", TextView.class);
    view2131233170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_option, "field 'tv_month_option' and method 'onClick'");
    target.tv_month_option = Utils.castView(view, R.id.tv_month_option, "field 'tv_month_option'", TextView.class);
    view2131232878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are only looked up and cast.
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous_time, "field 'tv_previous_time' and method 'onClick'");
    target.tv_previous_time = Utils.castView(view, R.id.tv_previous_time, "field 'tv_previous_time'", TextView.class);
    view2131232973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tv_next_time' and method 'onClick'");
    target.tv_next_time = Utils.castView(view, R.id.tv_next_time, "field 'tv_next_time'", TextView.class);
    view2131232890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_record_total_money = Utils.findRequiredViewAsType(source, R.id.tv_record_total_money, "field 'tv_record_total_money'", TextView.class);
  }

  @Override
  public void unbind() {
    JournalBillListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.tv_record_total_money = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    view2131232699.setOnClickListener(null);
    view2131232699 = null;
    view2131233170.setOnClickListener(null);
    view2131233170 = null;
    view2131232878.setOnClickListener(null);
    view2131232878 = null;
    view2131232973.setOnClickListener(null);
    view2131232973 = null;
    view2131232890.setOnClickListener(null);
    view2131232890 = null;
  }
}
