/*
 * Binds DataCheckActivity's layouts and texts and sends debounced clicks from the logout, reset,
 * back and service views to its single onClick; unbind clears the fields and detaches every
 * listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DataCheckActivity_ViewBinding implements Unbinder {
  private DataCheckActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View llLogoutView;

  private View llResetView;

  private View ivBackView;

  private View llServiceView;

  /**
   * Binds against the activity window's decor view.
   */
  public DataCheckActivity_ViewBinding(DataCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataCheckActivity_ViewBinding(final DataCheckActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View for the listener and cast to LinearLayout for the field; castView
    // fails if the view is of another type.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onClick'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    llLogoutView = view;
    // All four listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'll_reset' and method 'onClick'");
    target.ll_reset = Utils.castView(view, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click use findRequiredViewAsType, which fails when the id is missing or
    // the type differs.
    target.tv_statusStr = Utils.findRequiredViewAsType(source, R.id.tv_statusStr, "field 'tv_statusStr'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_logout_txt = Utils.findRequiredViewAsType(source, R.id.tv_logout_txt, "field 'tv_logout_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_service has only a click method, so no field is set and only the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataCheckActivity target = this.target;
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and then the listeners removes the references in both directions between
    // the activity and its views.
    target.ll_logout = null;
    target.ll_reset = null;
    target.tv_statusStr = null;
    target.tv_tips = null;
    target.tv_logout_txt = null;
    target.iv_back = null;

    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
