/*
 * Binds an NkMessageDialog to its views: the three text views are looked up by type, and the
 * confirm and cancel buttons are stored on the dialog and also given debounced click listeners.
 * The close icon gets a listener but no field. All three listeners call the dialog's onClick,
 * which tells the views apart by id. unbind nulls the five dialog fields and removes the three
 * listeners. It is single-use; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class NkMessageDialog_ViewBinding implements Unbinder {
  private NkMessageDialog target;

  /**
   * These hold the clickable views so unbind can clear their listeners; ibCloseView is the only
   * reference the binding keeps to the close icon.
   */
  private View btnConfirmView;
  private View btnCancelView;
  private View ibCloseView;

  public NkMessageDialog_ViewBinding(NkMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NkMessageDialog_ViewBinding(final NkMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The same found view serves two purposes: castView checks its type for the field, and the
    // listener is attached to the uncast view.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, since the dialog declares no field for the close icon.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NkMessageDialog target = this.target;
    // A null target means unbind already ran, so it throws instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tips = null;
    target.tv_content = null;
    target.btn_confirm = null;
    target.btn_cancel = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
