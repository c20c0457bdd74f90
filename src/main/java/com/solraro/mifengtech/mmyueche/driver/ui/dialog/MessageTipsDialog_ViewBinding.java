/*
 * Connects MessageTipsDialog to its layout views. The constructor finds the phone TextView and the
 * two close controls in a source view, stores the TextView on the dialog and routes both controls'
 * clicks to the dialog's onClick. unbind reverses this once, clearing the dialog field and both
 * listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class MessageTipsDialog_ViewBinding implements Unbinder {
  private MessageTipsDialog target;

  private View btnCloseView;

  private View ivCloseView;

  public MessageTipsDialog_ViewBinding(MessageTipsDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must be in
    // place first or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTipsDialog_ViewBinding(final MessageTipsDialog target, View source) {
    this.target = target;

    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    // ButterKnife's debouncing listener keeps rapid repeat taps from reaching onClick in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above instead of
    // touching nulled views.
    this.target = null;

    target.tv_contact_phone = null;

    // Removing the listeners drops the views' references back to the dialog through the anonymous
    // listeners.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
