/*
 * Binds KcPayMessageDialog's message text, confirm button and close icon from a root view and
 * sends clicks on the button and the icon to target.onClick. unbind() clears the fields and both
 * listeners and can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcPayMessageDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second call is detected.
   */
  private KcPayMessageDialog target;

  /**
   * Confirm button, kept so unbind() can remove its listener.
   */
  private View view2131230880;

  /**
   * Close icon, kept for the same reason.
   */
  private View view2131231407;

  public KcPayMessageDialog_ViewBinding(KcPayMessageDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KcPayMessageDialog_ViewBinding(final KcPayMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    // Looked up as a View first; the same reference is cast for the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230880 = view;
    // Debounced: further clicks are dropped until the main thread re-enables them, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcPayMessageDialog target = this.target;
    // Throws on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meesage = null;
    target.btn_confirm = null;
    target.iv_close = null;

    // Listeners are detached because each one holds the dialog.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
