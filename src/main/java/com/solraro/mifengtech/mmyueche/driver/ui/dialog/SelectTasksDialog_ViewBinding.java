/*
 * Binds SelectTasksDialog's views once its layout exists. The task list container goes into
 * ll_task_list, and the close, cancel and confirm views all route taps to the dialog's onClick.
 * Those views are kept so unbind can detach their listeners and null the dialog field.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class SelectTasksDialog_ViewBinding implements Unbinder {
  private SelectTasksDialog target;

  private View view7f0802af;

  private View view7f080098;

  private View view7f0800a0;

  /**
   * Searches the dialog window's decor view as the root, so the window must already hold the
   * inflated layout.
   */
  public SelectTasksDialog_ViewBinding(SelectTasksDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTasksDialog_ViewBinding(final SelectTasksDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.ll_task_list = Utils.findRequiredViewAsType(source, R.id.ll_task_list, "field 'll_task_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0802af = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a fast double
    // tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTasksDialog target = this.target;
    // A second unbind throws instead of passing silently; the first clears the field and all three
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_task_list = null;

    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
