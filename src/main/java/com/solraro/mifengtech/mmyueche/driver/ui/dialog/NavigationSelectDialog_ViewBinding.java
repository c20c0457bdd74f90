/*
 * Binds a NavigationSelectDialog to its views: the radio group and its three buttons are looked up
 * by id and cast to their types, and the confirm and cancel buttons get debounced listeners that
 * call the dialog's onClick. unbind nulls the dialog fields and removes both listeners. It can run
 * only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class NavigationSelectDialog_ViewBinding implements Unbinder {
  private NavigationSelectDialog target;

  /**
   * The two buttons have no field on the dialog, so these references exist only so unbind can
   * remove their listeners.
   */
  private View btnConfirmView;
  private View btnCancelView;

  public NavigationSelectDialog_ViewBinding(NavigationSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationSelectDialog_ViewBinding(final NavigationSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    target.rg_map_select = Utils.findRequiredViewAsType(source, R.id.rg_map_select, "field 'rg_map_select'", RadioGroup.class);
    target.rb_lbs = Utils.findRequiredViewAsType(source, R.id.rb_lbs, "field 'rb_lbs'", RadioButton.class);
    target.rb_baidu = Utils.findRequiredViewAsType(source, R.id.rb_baidu, "field 'rb_baidu'", RadioButton.class);
    target.rb_tencent = Utils.findRequiredViewAsType(source, R.id.rb_tencent, "field 'rb_tencent'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    NavigationSelectDialog target = this.target;
    // The target is nulled before the cleanup, so a repeated unbind throws at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_map_select = null;
    target.rb_lbs = null;
    target.rb_baidu = null;
    target.rb_tencent = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
