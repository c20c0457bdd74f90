/*
 * Connects AddRemarkDialog's views to its fields and click handler, and undoes this in unbind. The
 * constructor looks up et_remark and sends clicks on the confirm and close views to the dialog's
 * onClick, which uses the view id to tell them apart. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be in place for the required
 * lookups to succeed.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AddRemarkDialog_ViewBinding implements Unbinder {
  private AddRemarkDialog target;

  private View view2131230880;

  private View view2131231407;

  public AddRemarkDialog_ViewBinding(AddRemarkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRemarkDialog_ViewBinding(final AddRemarkDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230880 = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on confirm does not
    // send the remark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddRemarkDialog target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_remark = null;

    // Clears the listeners before dropping the references, so the views stop holding the dialog.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
