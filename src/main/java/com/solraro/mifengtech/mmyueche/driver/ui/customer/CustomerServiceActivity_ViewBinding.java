/*
 * Ties CustomerServiceActivity to its layout with ButterKnife. The constructor finds the phone
 * TextView and the three clickable rows inside a root view, and sends every row click to
 * target.OnClick. It also keeps each row so that unbind can detach its listener later. The
 * findRequired calls throw if a view is missing from the layout, so a bad id fails at bind time
 * rather than on first use.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view7f080402;

  private View view7f08047e;

  private View view7f08049d;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // This single-argument form searches the activity's window decor view, which covers its whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_service_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tv_service_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'OnClick'");
    view7f080402 = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'OnClick'");
    view7f08047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_servicehotline, "method 'OnClick'");
    view7f08049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_phone = null;

    view7f080402.setOnClickListener(null);
    view7f080402 = null;
    view7f08047e.setOnClickListener(null);
    view7f08047e = null;
    view7f08049d.setOnClickListener(null);
    view7f08049d = null;
  }
}
