/*
 * Binds twelve views of a TaskExecuteActivity to its fields by resource id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root view. Each lookup fails with an exception
 * naming the quoted field if the id is missing or the view has the wrong type. Each binding can be
 * cleared only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TaskExecuteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. It is the only state here, and unbind uses it to
   * tell whether the bindings were already cleared.
   */
  private TaskExecuteActivity target;

  public TaskExecuteActivity_ViewBinding(TaskExecuteActivity target) {
    // Delegates with the whole window's view tree as the search root, so this form only works
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskExecuteActivity_ViewBinding(TaskExecuteActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops the binding and leaves the
    // remaining fields unassigned.
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvClassesTime = Utils.findRequiredViewAsType(source, R.id.tv_classes_time, "field 'tvClassesTime'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.rvExampleImages = Utils.findRequiredViewAsType(source, R.id.rv_example_images, "field 'rvExampleImages'", RecyclerView.class);
    target.tvCompletionStandard = Utils.findRequiredViewAsType(source, R.id.tv_completion_standard, "field 'tvCompletionStandard'", TextView.class);
    target.rvUploadImages = Utils.findRequiredViewAsType(source, R.id.rv_upload_images, "field 'rvUploadImages'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_example_images_title = Utils.findRequiredViewAsType(source, R.id.tv_example_images_title, "field 'tv_example_images_title'", TextView.class);
    target.tv_need_upload_num = Utils.findRequiredViewAsType(source, R.id.tv_need_upload_num, "field 'tv_need_upload_num'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskExecuteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before the view fields, so a second unbind call fails at the check
    // above instead of touching the activity again.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding
    // ends.
    target.rl_nav = null;
    target.tvLineName = null;
    target.tvClassesTime = null;
    target.tvPlateNum = null;
    target.tvTaskName = null;
    target.tvTaskDesc = null;
    target.rvExampleImages = null;
    target.tvCompletionStandard = null;
    target.rvUploadImages = null;
    target.tvSubmit = null;
    target.tv_example_images_title = null;
    target.tv_need_upload_num = null;
  }
}
