/*
 * Binds RewardListActivity's tab layout and pager fields to views found by id, and unbind clears
 * them again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solraro.mifengtech.mmyueche.driver.R;

public class RewardListActivity_ViewBinding implements Unbinder {
  private RewardListActivity target;

  @UiThread
  public RewardListActivity_ViewBinding(RewardListActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public RewardListActivity_ViewBinding(RewardListActivity target, View source) {
    this.target = target;
    // Fails with an exception if the id is absent or the view is not of the requested type.
    target.rewardTabLayout = Utils.findRequiredViewAsType(source, R.id.rewardTabLayout, "field 'rewardTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    RewardListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rewardTabLayout = null;
    target.viewPager = null;
  }
}
