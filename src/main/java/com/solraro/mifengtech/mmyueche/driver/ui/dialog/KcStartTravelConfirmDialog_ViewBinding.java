/*
 * Binds KcStartTravelConfirmDialog's two shown characters, two input fields and confirm button
 * from a root view, and forwards clicks on the confirm button and close icon to target.onClick.
 * The close icon gets a listener but no field. unbind() clears the five fields and both listeners
 * and can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcStartTravelConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws because of this.
   */
  private KcStartTravelConfirmDialog target;

  /**
   * Confirm button and close icon, kept so unbind() can detach their listeners.
   */
  private View view2131230880;

  private View view2131231407;

  public KcStartTravelConfirmDialog_ViewBinding(KcStartTravelConfirmDialog target) {
    // Looks up views under the window's decor view, which requires the content view to be set.
    this(target, target.getWindow().getDecorView());
  }

  public KcStartTravelConfirmDialog_ViewBinding(final KcStartTravelConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.tv_check_01 = Utils.findRequiredViewAsType(source, R.id.tv_check_01, "field 'tv_check_01'", TextView.class);
    target.tv_check_02 = Utils.findRequiredViewAsType(source, R.id.tv_check_02, "field 'tv_check_02'", TextView.class);
    // Cast to EditText; the lookup throws if the layout puts another view type under this id.
    target.tv_check_03 = Utils.findRequiredViewAsType(source, R.id.tv_check_03, "field 'tv_check_03'", EditText.class);
    target.tv_check_04 = Utils.findRequiredViewAsType(source, R.id.tv_check_04, "field 'tv_check_04'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230880 = view;
    // Debounced, so a rapid double tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the dialog's onClick receives this view and switches on
    // its id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
    KcStartTravelConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_check_01 = null;
    target.tv_check_02 = null;
    target.tv_check_03 = null;
    target.tv_check_04 = null;
    target.btn_confirm = null;

    // Each anonymous listener holds the dialog, so detaching it drops the views' path to the
    // dialog.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
