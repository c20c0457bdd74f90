/*
 * Binds CheckInMessageActivity's view fields to views found by id under a root view, and routes
 * clicks on the face-check row to onFaceCheckClick. unbind clears those fields and the listener,
 * so the binding can be released only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CheckInMessageActivity_ViewBinding implements Unbinder {
  private CheckInMessageActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View llFaceCheckView;

  @UiThread
  public CheckInMessageActivity_ViewBinding(CheckInMessageActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInMessageActivity_ViewBinding(final CheckInMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent; the message names the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_face_check, "field 'll_face_check' and method 'onFaceCheckClick'");
    target.ll_face_check = Utils.castView(view, R.id.ll_face_check, "field 'll_face_check'", LinearLayout.class);
    llFaceCheckView = view;
    // The debouncing listener filters rapid repeated taps before calling onFaceCheckClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFaceCheckClick(clickedView);
      }
    });
    target.tab_intercity_car = Utils.findRequiredViewAsType(source, R.id.tab_intercity_car, "field 'tab_intercity_car'", TextView.class);
    target.tab_small_express = Utils.findRequiredViewAsType(source, R.id.tab_small_express, "field 'tab_small_express'", TextView.class);
    target.llTabsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabs_layout, "field 'llTabsLayout'", LinearLayout.class);
    target.slider = Utils.findRequiredView(source, R.id.slider, "field 'slider'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txt_small_express_num = Utils.findRequiredViewAsType(source, R.id.txt_small_express_num, "field 'txt_small_express_num'", TextView.class);
    target.rl_tab_more_layout = Utils.findRequiredViewAsType(source, R.id.rl_tab_more_layout, "field 'rl_tab_more_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInMessageActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_face_check = null;
    target.tab_intercity_car = null;
    target.tab_small_express = null;
    target.llTabsLayout = null;
    target.slider = null;
    target.viewPager = null;
    target.txt_small_express_num = null;
    target.rl_tab_more_layout = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    llFaceCheckView.setOnClickListener(null);
    llFaceCheckView = null;
  }
}
