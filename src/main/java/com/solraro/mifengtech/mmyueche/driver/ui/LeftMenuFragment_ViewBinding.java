/*
 * Binds LeftMenuFragment's portrait, driver-name and count views from a source view, and gives six
 * menu rows a debouncing click listener that forwards each click to the fragment's onClick. The
 * constructor keeps every clickable row in its own field so that unbind can detach its listener
 * later. unbind clears the fragment's view fields, removes those listeners and drops the row
 * references. It works once: a second call finds target null and throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;

public class LeftMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private LeftMenuFragment target;

  /**
   * Each of these view fields exists only so unbind can reach the row again and remove the
   * listener installed by the constructor.
   */
  private View view7f080442;

  private View view7f080443;

  private View view7f08043d;

  private View view7f080441;

  private View view7f08049e;

  private View view7f08046a;

  public LeftMenuFragment_ViewBinding(final LeftMenuFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has a different type, so the layout
    // passed as source must contain all three views.
    target.civ_driver_portrait = Utils.findRequiredViewAsType(source, R.id.civ_driver_portrait, "field 'civ_driver_portrait'", CircleImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_travel, "method 'onClick'");
    view7f080442 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach doClick, so one tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share one handler, and the clicked view is passed on so onClick can tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mywallet, "method 'onClick'");
    view7f080443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_car, "method 'onClick'");
    view7f080441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view7f08049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    view7f08046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeftMenuFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a partly finished unbind leaves later calls failing at
    // the guard.
    this.target = null;

    target.civ_driver_portrait = null;
    target.tv_driver_name = null;
    target.tv_zan_count = null;

    // The anonymous listeners capture the fragment, so removing them stops the row views from
    // keeping the fragment reachable.
    view7f080442.setOnClickListener(null);
    view7f080442 = null;
    view7f080443.setOnClickListener(null);
    view7f080443 = null;
    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f080441.setOnClickListener(null);
    view7f080441 = null;
    view7f08049e.setOnClickListener(null);
    view7f08049e = null;
    view7f08046a.setOnClickListener(null);
    view7f08046a = null;
  }
}
