/*
 * Connects a KcCancelOrderActivity to its layout by finding the comment_label list and the submit
 * button, and routing clicks on the submit button and the cancel-rules area to the activity's
 * single onClick through debouncing listeners. unbind undoes this exactly once by clearing the two
 * view fields and detaching both listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcCancelOrderActivity_ViewBinding implements Unbinder {
  private KcCancelOrderActivity target;

  private View btnSubmitView;

  private View llCancelRulesView;

  public KcCancelOrderActivity_ViewBinding(KcCancelOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KcCancelOrderActivity_ViewBinding(final KcCancelOrderActivity target, View source) {
    this.target = target;

    target.comment_label = Utils.findRequiredViewAsType(source, R.id.comment_label, "field 'comment_label'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The clicked view is kept so unbind can detach its listener later.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_cancel_rules has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_cancel_rules, "method 'onClick'");
    llCancelRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcCancelOrderActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_label = null;
    target.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCancelRulesView.setOnClickListener(null);
    llCancelRulesView = null;
  }
}
