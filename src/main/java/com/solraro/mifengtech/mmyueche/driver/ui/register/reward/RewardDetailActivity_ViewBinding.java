/*
 * Connects RewardDetailActivity's view fields to views found by id under a root view and attaches
 * its click handler. The constructor looks up each required view, failing at once if an id is
 * missing or has the wrong type. The task detail row is bound both as a field and as the click
 * source for target.onClick, through a debouncing listener. unbind clears the target, sets every
 * bound field to null and detaches that listener, so the views no longer point back to the
 * activity. Calling unbind a second time throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was added to.
   */
  private View taskDetailClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView_rules = Utils.findRequiredViewAsType(source, R.id.webView_rules, "field 'webView_rules'", WebView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tv_activity_type'", TextView.class);
    target.tv_activity_start_date = Utils.findRequiredViewAsType(source, R.id.tv_activity_start_date, "field 'tv_activity_start_date'", TextView.class);
    target.tv_activity_start_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_start_time, "field 'tv_activity_start_time'", TextView.class);
    target.tv_job_status = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tv_job_status'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    target.iv_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'iv_status_icon'", ImageView.class);
    target.taskProgressBar = Utils.findRequiredViewAsType(source, R.id.taskProgressBar, "field 'taskProgressBar'", ProgressBar.class);
    target.ll_rewards_detail = Utils.findRequiredViewAsType(source, R.id.ll_rewards_detail, "field 'll_rewards_detail'", LinearLayout.class);
    // Found once as a plain View and then cast, so the same instance serves as the field and as
    // the click source; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.ll_task_detail, "field 'll_task_detail' and method 'onClick'");
    target.ll_task_detail = Utils.castView(view, R.id.ll_task_detail, "field 'll_task_detail'", LinearLayout.class);
    taskDetailClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been released, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of working on a
    // detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView_rules = null;
    target.ll_root = null;
    target.tv_activity_name = null;
    target.tv_activity_type = null;
    target.tv_activity_start_date = null;
    target.tv_activity_start_time = null;
    target.tv_job_status = null;
    target.tv_status_desc = null;
    target.iv_status_icon = null;
    target.taskProgressBar = null;
    target.ll_rewards_detail = null;
    target.ll_task_detail = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which holds the
    // activity through target.
    taskDetailClickView.setOnClickListener(null);
    taskDetailClickView = null;
  }
}
