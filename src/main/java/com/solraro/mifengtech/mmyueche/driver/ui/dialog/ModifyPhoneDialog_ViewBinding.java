/*
 * Binds ModifyPhoneDialog to its layout. Both text fields and both buttons are found in a source
 * view and stored on the dialog, and the send, confirm and close controls all route their clicks
 * to the dialog's single onClick. The binding keeps its own references to the three clickable
 * views, so unbind can detach their listeners after the dialog's fields are nulled; unbind may run
 * only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ModifyPhoneDialog_ViewBinding implements Unbinder {
  private ModifyPhoneDialog target;

  private View btnSendPhoneView;

  private View btnConfirmView;

  private View ivCloseView;

  public ModifyPhoneDialog_ViewBinding(ModifyPhoneDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneDialog_ViewBinding(final ModifyPhoneDialog target, View source) {
    this.target = target;

    target.et_telphone_code = Utils.findRequiredViewAsType(source, R.id.et_telphone_code, "field 'et_telphone_code'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once, cast to Button for the field,
    // and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_phone, "field 'btn_send_phone' and method 'onClick'");
    target.btn_send_phone = Utils.castView(view, R.id.btn_send_phone, "field 'btn_send_phone'", Button.class);
    btnSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field on the dialog; only its click is wired.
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
    ModifyPhoneDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_telphone_code = null;
    target.btn_send_phone = null;
    target.et_verifycode = null;
    target.btn_confirm = null;

    btnSendPhoneView.setOnClickListener(null);
    btnSendPhoneView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
