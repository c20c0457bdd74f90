package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * Binds tv_remark and sends back-button clicks to onClick. unbind() clears both and throws if
 * called a second time.
 */
public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View btnBackPageView;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The back button has no field, so this stored view is the only reference used to drop its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_backPage, "method 'onClick'");
    btnBackPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remark = null;

    btnBackPageView.setOnClickListener(null);
    btnBackPageView = null;
  }
}
