/*
 * Binds the two buttons and the WebView of DialogProtocolConfirm. The buttons are stored and given
 * debounced listeners that call the dialog's onClick, while the WebView is only stored. unbind
 * reverses all of this once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DialogProtocolConfirm_ViewBinding implements Unbinder {
  private DialogProtocolConfirm target;

  private View cancelView;
  private View confirmView;

  public DialogProtocolConfirm_ViewBinding(DialogProtocolConfirm target) {
    // The dialog window's decor view is the lookup root, so the layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DialogProtocolConfirm_ViewBinding(final DialogProtocolConfirm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    // The debounce drops a second tap made before the first click's re-enable runs, so one quick
    // double tap dismisses and notifies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Any use of webView in the dialog, such as in initLoad, depends on this assignment having
    // happened.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DialogProtocolConfirm target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
    target.btn_confirm = null;
    // Nulling the dialog's fields drops its references to the bound views.
    target.webView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
