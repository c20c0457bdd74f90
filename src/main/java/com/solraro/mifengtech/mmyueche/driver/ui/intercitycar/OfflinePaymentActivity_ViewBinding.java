/*
 * Connects OfflinePaymentActivity to its layout. The constructor looks up the four text views by
 * id and assigns them to the activity's fields. It also wires the complete and clear buttons to
 * the activity's onClick. unbind undoes all of this.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OfflinePaymentActivity_ViewBinding implements Unbinder {
  private OfflinePaymentActivity target;

  /**
   * Button references are kept so that unbind can detach their listeners.
   */
  private View view7f08009f;

  private View view7f08009b;

  public OfflinePaymentActivity_ViewBinding(OfflinePaymentActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePaymentActivity_ViewBinding(final OfflinePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type. Layout
    // ids and field declarations must therefore stay in step.
    target.tv_offline_people_num = Utils.findRequiredViewAsType(source, R.id.tv_offline_people_num, "field 'tv_offline_people_num'", TextView.class);
    target.et_add_people_num = Utils.findRequiredViewAsType(source, R.id.et_add_people_num, "field 'et_add_people_num'", EditText.class);
    target.et_add_amount = Utils.findRequiredViewAsType(source, R.id.et_add_amount, "field 'et_add_amount'", EditText.class);
    target.tv_offline_amount = Utils.findRequiredViewAsType(source, R.id.tv_offline_amount, "field 'tv_offline_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view7f08009f = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which limits
    // duplicate requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePaymentActivity target = this.target;
    // A second unbind call fails fast. Clearing target first is what lets this check detect that
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_offline_people_num = null;
    target.et_add_people_num = null;
    target.et_add_amount = null;
    target.tv_offline_amount = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
