/*
 * Binds the three buttons of NavMenusDialog. Each is found in a source view, stored on the dialog
 * as a Button and given a listener that forwards clicks to the dialog's onClick. Separate View
 * references to the same three views let unbind detach the listeners after the dialog's fields are
 * set to null. unbind throws if it is called a second time.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class NavMenusDialog_ViewBinding implements Unbinder {
  private NavMenusDialog target;

  private View btnCloseView;

  private View btnOtherNavView;

  private View btnCancelOrderView;

  public NavMenusDialog_ViewBinding(NavMenusDialog target) {
    // Uses the window's decor view as the root, so the dialog layout must be set first or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NavMenusDialog_ViewBinding(final NavMenusDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    // castView checks that the found view is a Button before it is stored in the dialog's field.
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    btnCloseView = view;
    // ButterKnife's debouncing listener keeps rapid repeat taps from reaching onClick in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_nav, "field 'btn_other_nav' and method 'onClick'");
    target.btn_other_nav = Utils.castView(view, R.id.btn_other_nav, "field 'btn_other_nav'", Button.class);
    btnOtherNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onClick'");
    target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavMenusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above reject a repeated unbind.
    this.target = null;

    target.btn_close = null;
    target.btn_other_nav = null;
    target.btn_cancel_order = null;

    // Detaching the listeners releases the views' hold on the dialog through the anonymous
    // listeners.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnOtherNavView.setOnClickListener(null);
    btnOtherNavView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
  }
}
