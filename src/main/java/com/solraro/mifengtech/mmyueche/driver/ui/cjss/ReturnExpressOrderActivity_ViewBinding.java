/*
 * Links the views of a ReturnExpressOrderActivity layout to the activity's fields and sends clicks
 * on eight of those views to target.onClick. The constructor finds each view by id under the
 * source view, casts it, and stores it on the target. For each clickable view it also keeps a
 * private reference so that unbind can later remove the listener. unbind clears the activity's
 * fields and those listeners, and it may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.cjss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ReturnExpressOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private ReturnExpressOrderActivity target;

  /**
   * These view7f… fields hold the clickable views only so that unbind can detach their listeners.
   * Each anonymous listener captures the final target, so a listener that stays attached keeps the
   * activity reachable.
   */
  private View view7f0804c8;

  private View view7f0804b2;

  private View view7f0803cf;

  private View view7f0803d0;

  private View view7f0803d1;

  private View view7f0803d2;

  private View view7f0803d3;

  private View view7f0800cc;

  public ReturnExpressOrderActivity_ViewBinding(ReturnExpressOrderActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set. Utils.findRequiredView fails on any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnExpressOrderActivity_ViewBinding(final ReturnExpressOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or has the
    // wrong type. It names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    view7f0804c8 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick once.
    // Every bound view shares the single onClick, which has to tell views apart through the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_user_group = Utils.findRequiredViewAsType(source, R.id.ll_user_group, "field 'll_user_group'", LinearLayout.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'll_system' and method 'onClick'");
    target.ll_system = Utils.castView(view, R.id.ll_system, "field 'll_system'", LinearLayout.class);
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_system_group = Utils.findRequiredViewAsType(source, R.id.ll_system_group, "field 'll_system_group'", LinearLayout.class);
    target.iv_system = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'iv_system'", ImageView.class);
    target.et_cause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'et_cause'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cause_01, "field 'll_cause_01' and method 'onClick'");
    target.ll_cause_01 = Utils.castView(view, R.id.ll_cause_01, "field 'll_cause_01'", LinearLayout.class);
    view7f0803cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cause_02, "field 'll_cause_02' and method 'onClick'");
    target.ll_cause_02 = Utils.castView(view, R.id.ll_cause_02, "field 'll_cause_02'", LinearLayout.class);
    view7f0803d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cause_03, "field 'll_cause_03' and method 'onClick'");
    target.ll_cause_03 = Utils.castView(view, R.id.ll_cause_03, "field 'll_cause_03'", LinearLayout.class);
    view7f0803d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cause_04, "field 'll_cause_04' and method 'onClick'");
    target.ll_cause_04 = Utils.castView(view, R.id.ll_cause_04, "field 'll_cause_04'", LinearLayout.class);
    view7f0803d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cause_05, "field 'll_cause_05' and method 'onClick'");
    target.ll_cause_05 = Utils.castView(view, R.id.ll_cause_05, "field 'll_cause_05'", LinearLayout.class);
    view7f0803d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_submit has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnExpressOrderActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Later code that reads
    // these fields gets null.
    target.ll_user = null;
    target.ll_user_group = null;
    target.iv_user = null;
    target.ll_system = null;
    target.ll_system_group = null;
    target.iv_system = null;
    target.et_cause = null;
    target.ll_cause_01 = null;
    target.ll_cause_02 = null;
    target.ll_cause_03 = null;
    target.ll_cause_04 = null;
    target.ll_cause_05 = null;

    // Detaching each listener breaks the path from the view to the captured activity. The
    // reference is cleared afterwards so this binding holds no views either.
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f0803cf.setOnClickListener(null);
    view7f0803cf = null;
    view7f0803d0.setOnClickListener(null);
    view7f0803d0 = null;
    view7f0803d1.setOnClickListener(null);
    view7f0803d1 = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
