/*
 * Binds the order-list screen's views to a TaskItemOrderListActivity through ButterKnife's Utils
 * lookups. It fills nine view fields and routes the back button and the face-check entry to the
 * activity's onClick through DebouncingOnClickListener. unbind clears these fields and listeners
 * and throws if it is called a second time. The activity's own code reads these fields from
 * initLoad onward, so binding must happen before that.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TaskItemOrderListActivity_ViewBinding implements Unbinder {
  private TaskItemOrderListActivity target;

  private View view7f080400;

  private View view7f080295;

  /**
   * The decor view is used as the root, so ids are searched across the whole window.
   */
  public TaskItemOrderListActivity_ViewBinding(TaskItemOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskItemOrderListActivity_ViewBinding(final TaskItemOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // The face-check entry is both a field, whose visibility the activity toggles, and a click
    // source; findRequiredView throws if it is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_face_check, "field 'll_face_check' and method 'onClick'");
    target.ll_face_check = Utils.castView(view, R.id.ll_face_check, "field 'll_face_check'", LinearLayout.class);
    view7f080400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_tcu_bus = Utils.findRequiredViewAsType(source, R.id.tab_tcu_bus, "field 'tab_tcu_bus'", TextView.class);
    target.tab_small_express = Utils.findRequiredViewAsType(source, R.id.tab_small_express, "field 'tab_small_express'", TextView.class);
    target.llTabsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabs_layout, "field 'llTabsLayout'", LinearLayout.class);
    // The slider is kept as a plain View; the activity casts its layout params to
    // RelativeLayout.LayoutParams, so its parent in the layout must be a RelativeLayout.
    target.slider = Utils.findRequiredView(source, R.id.slider, "field 'slider'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl_tab_more_layout = Utils.findRequiredViewAsType(source, R.id.rl_tab_more_layout, "field 'rl_tab_more_layout'", RelativeLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.txt_small_express_num = Utils.findRequiredViewAsType(source, R.id.txt_small_express_num, "field 'txt_small_express_num'", TextView.class);
    // The back button is only a click source, so its view is kept in view7f080295 solely so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskItemOrderListActivity target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_face_check = null;
    target.tab_tcu_bus = null;
    target.tab_small_express = null;
    target.llTabsLayout = null;
    target.slider = null;
    target.viewPager = null;
    target.rl_tab_more_layout = null;
    target.iv_right = null;
    target.txt_small_express_num = null;

    // Removing the listeners drops their reference to the activity, held through the final target
    // parameter.
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
  }
}
