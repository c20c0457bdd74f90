/*
 * Connects a KcConfirmOneDialog to its layout. The title view, the message view and the confirm
 * button are stored in the dialog's fields. The confirm button and the close icon both send taps
 * to the dialog's single onClick, which tells them apart by id. unbind clears the fields and
 * detaches both listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcConfirmOneDialog_ViewBinding implements Unbinder {
  private KcConfirmOneDialog target;

  private View view7f0800a0;

  private View view7f0802af;

  public KcConfirmOneDialog_ViewBinding(KcConfirmOneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcConfirmOneDialog_ViewBinding(final KcConfirmOneDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    // One lookup serves both the btn_confirm field and its click listener; castView then checks
    // that the found view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field in the dialog, so only view7f0802af keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcConfirmOneDialog target = this.target;
    // Calling unbind a second time throws here rather than failing on the fields it already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_meesage = null;
    target.btn_confirm = null;

    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
