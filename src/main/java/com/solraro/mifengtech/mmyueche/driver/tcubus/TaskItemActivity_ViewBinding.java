/*
 * Binds the task screen's views and click handlers to a TaskItemActivity through ButterKnife's
 * Utils lookups. The constructor stores each looked-up view in the activity's fields. It attaches
 * a DebouncingOnClickListener to four buttons, and each listener forwards the click to the
 * activity's single onClick. unbind reverses this: it clears the fields and detaches the
 * listeners. It may run only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class TaskItemActivity_ViewBinding implements Unbinder {
  private TaskItemActivity target;

  private View view7f0800b1;

  private View view7f0800cd;

  private View view7f0800a9;

  private View view7f0800c8;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public TaskItemActivity_ViewBinding(TaskItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id is missing from the layout, so the layout must contain
   * all eight ids before binding succeeds.
   */
  public TaskItemActivity_ViewBinding(final TaskItemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_new_task, "field 'btn_new_task' and method 'onClick'");
    target.btn_new_task = Utils.castView(view, R.id.btn_new_task, "field 'btn_new_task'", Button.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    // Three buttons are only click sources, not fields; their views are kept in the view7f… fields
    // so that unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_task_more, "method 'onClick'");
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inspection, "method 'onClick'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_task, "method 'onClick'");
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskItemActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_new_task = null;
    target.iv_back = null;
    target.rl_service = null;
    target.customRefreshRecyclerView = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity held
    // through the final target parameter.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
