/*
 * Wires NewTaskActivity to its layout: it looks up the four TextViews the activity writes into and
 * routes clicks on the five tappable views to the activity's onClick, and unbind undoes all of it.
 * When only the activity is passed, views are looked up under its window's decor view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * Holds the clickable views so unbind can detach their listeners later.
 */
public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  private View llPlatenumberLayout;

  private View btnNewTask;

  private View llLineLayout;

  private View llDirectionLayout;

  private View llTimeLayout;

  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView fails here with a message naming the field, so
    // layout mismatches surface when binding.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.tv_lines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tv_lines'", TextView.class);
    target.tv_lineSubs = Utils.findRequiredViewAsType(source, R.id.tv_lineSubs, "field 'tv_lineSubs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_platenumber_layout, "method 'onClick'");
    llPlatenumberLayout = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_task, "method 'onClick'");
    btnNewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_layout, "method 'onClick'");
    llLineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_direction_layout, "method 'onClick'");
    llDirectionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_layout, "method 'onClick'");
    llTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_plate_num = null;
    target.tv_lines = null;
    target.tv_lineSubs = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    llPlatenumberLayout.setOnClickListener(null);
    llPlatenumberLayout = null;
    btnNewTask.setOnClickListener(null);
    btnNewTask = null;
    llLineLayout.setOnClickListener(null);
    llLineLayout = null;
    llDirectionLayout.setOnClickListener(null);
    llDirectionLayout = null;
    llTimeLayout.setOnClickListener(null);
    llTimeLayout = null;
  }
}
