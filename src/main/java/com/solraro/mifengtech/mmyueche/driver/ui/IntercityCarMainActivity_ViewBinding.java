/*
 * Connects IntercityCarMainActivity's view fields and click handling to the views of its layout.
 * The one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. Each view is looked up by id and must exist. Six clickable views send their
 * clicks to target.onClick through DebouncingOnClickListener, which ignores repeated clicks in
 * quick succession. Those views are kept in fields so that unbind can remove their listeners, and
 * unbind may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class IntercityCarMainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what rejects a second unbind.
   */
  private IntercityCarMainActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view7f0800cd;

  private View view7f0800b1;

  private View view7f0800c1;

  private View view7f080490;

  private View view7f0800a9;

  private View view7f0800c8;

  public IntercityCarMainActivity_ViewBinding(IntercityCarMainActivity target) {
    // Searching from the decor view means this constructor must be called after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public IntercityCarMainActivity_ViewBinding(final IntercityCarMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.swLayout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The view is fetched as a plain View first, so one reference serves both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_task_more, "field 'btn_task_more' and method 'onClick'");
    target.btn_task_more = Utils.castView(view, R.id.btn_task_more, "field 'btn_task_more'", Button.class);
    view7f0800cd = view;
    // Every listener calls the same target.onClick, so that method must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_task, "field 'btn_new_task' and method 'onClick'");
    target.btn_new_task = Utils.castView(view, R.id.btn_new_task, "field 'btn_new_task'", Button.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reporting, "field 'btn_reporting' and method 'onClick'");
    target.btn_reporting = Utils.castView(view, R.id.btn_reporting, "field 'btn_reporting'", Button.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    // These last three views get a listener but no field in the activity, so only this class holds
    // references to them.
    view = Utils.findRequiredView(source, R.id.ll_scancheckin, "method 'onClick'");
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inspection, "method 'onClick'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_task, "method 'onClick'");
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntercityCarMainActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the views once bindings end.
    target.swLayout = null;
    target.recycler_view = null;
    target.btn_task_more = null;
    target.btn_new_task = null;
    target.ll_NotData = null;
    target.btn_reporting = null;
    target.rl_service = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the activity.
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
