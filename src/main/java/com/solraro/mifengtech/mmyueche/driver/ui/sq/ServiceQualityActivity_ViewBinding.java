/*
 * Looks up each of ServiceQualityActivity's eight @BindView fields by id under a root view and
 * assigns it with a type check. unbind sets all eight back to null and then refuses any further
 * call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleScoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceQualityActivity_ViewBinding implements Unbinder {
  private ServiceQualityActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public ServiceQualityActivity_ViewBinding(ServiceQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceQualityActivity_ViewBinding(ServiceQualityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name is used to name the field in that failure.
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", CircleScoreView.class);
    target.tvScoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    target.tvTaskRecord = Utils.findRequiredViewAsType(source, R.id.tv_task_record, "field 'tvTaskRecord'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_rule_title = Utils.findRequiredViewAsType(source, R.id.ll_rule_title, "field 'll_rule_title'", LinearLayout.class);
    target.tv_rule_content = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tv_rule_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceQualityActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nav = null;
    target.scoreView = null;
    target.tvScoreDetail = null;
    target.tvTaskRecord = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.ll_rule_title = null;
    target.tv_rule_content = null;
  }
}
