/*
 * Binds a NavigationChooseDialog to its views: it looks up each required id under the dialog's
 * decor view (or a given root), stores the three text views and two divider views on the dialog's
 * fields, and sends clicks on the text views and the cancel button to the dialog's single onClick
 * through debounced listeners. unbind undoes all of it: it clears the dialog fields, detaches
 * every listener and drops the held views. It works only once; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class NavigationChooseDialog_ViewBinding implements Unbinder {
  private NavigationChooseDialog target;

  /**
   * These views are kept only so unbind can detach their listeners later.
   */
  private View tvLbsView;
  private View tvBaiduView;
  private View tvTengxunView;
  private View btnCancelView;

  public NavigationChooseDialog_ViewBinding(NavigationChooseDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationChooseDialog_ViewBinding(final NavigationChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_lbs, "field 'tv_lbs' and method 'onClick'");
    target.tv_lbs = Utils.castView(view, R.id.tv_lbs, "field 'tv_lbs'", TextView.class);
    tvLbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'tv_baidu' and method 'onClick'");
    target.tv_baidu = Utils.castView(view, R.id.tv_baidu, "field 'tv_baidu'", TextView.class);
    tvBaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    view = Utils.findRequiredView(source, R.id.tv_tengxun, "field 'tv_tengxun' and method 'onClick'");
    target.tv_tengxun = Utils.castView(view, R.id.tv_tengxun, "field 'tv_tengxun'", TextView.class);
    tvTengxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel gets a listener but no dialog field, so btnCancelView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationChooseDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lbs = null;
    target.tv_baidu = null;
    target.view_line = null;
    target.view_line2 = null;
    target.tv_tengxun = null;

    tvLbsView.setOnClickListener(null);
    tvLbsView = null;
    tvBaiduView.setOnClickListener(null);
    tvBaiduView = null;
    tvTengxunView.setOnClickListener(null);
    tvTengxunView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
