/*
 * Wires TicketCheckinSuccessDialog's views in ButterKnife style: the constructor looks up btn_ok,
 * seven text views and btn_exit in a source view, stores them in the dialog's package-private
 * fields and routes both buttons' clicks to the dialog's onClick. unbind reverses this and must be
 * called at most once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TicketCheckinSuccessDialog_ViewBinding implements Unbinder {
  private TicketCheckinSuccessDialog target;

  private View btnOkView;
  private View btnExitView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be set, or the required lookups will fail.
   */
  public TicketCheckinSuccessDialog_ViewBinding(TicketCheckinSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketCheckinSuccessDialog_ViewBinding(final TicketCheckinSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that mentions the given field and method description
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // The debouncing listener passes only one click through when taps arrive in rapid succession,
    // and forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
    target.tv_send_date = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tv_send_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_have_val = Utils.findRequiredViewAsType(source, R.id.tv_have_val, "field 'tv_have_val'", TextView.class);
    target.tv_surplus_val = Utils.findRequiredViewAsType(source, R.id.tv_surplus_val, "field 'tv_surplus_val'", TextView.class);
    target.tv_endaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tv_endaddress'", TextView.class);
    // btn_exit has no field in the dialog; its view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketCheckinSuccessDialog target = this.target;
    // A second unbind finds target cleared and throws instead of acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
    target.tv_name = null;
    target.tv_ticket_num = null;
    target.tv_send_date = null;
    target.tv_price = null;
    target.tv_have_val = null;
    target.tv_surplus_val = null;
    target.tv_endaddress = null;

    // Detaching the listeners removes the last references from the buttons back to the dialog
    // through the anonymous listeners.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
