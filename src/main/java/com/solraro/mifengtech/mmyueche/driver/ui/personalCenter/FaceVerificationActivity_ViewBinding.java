/*
 * Connects the activity's face image and submit button to its fields and routes clicks on both to
 * its onClick. The constructor finds each required view by id and sets a debouncing listener on
 * it. unbind clears the fields and listeners and can run once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FaceVerificationActivity_ViewBinding implements Unbinder {
  private FaceVerificationActivity target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131230924;

  /**
   * Holds the face image view so unbind can remove its listener.
   */
  private View view2131231442;

  public FaceVerificationActivity_ViewBinding(FaceVerificationActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerificationActivity_ViewBinding(final FaceVerificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_headportrait, "field 'iv_headportrait' and method 'onClick'");
    target.iv_headportrait = Utils.castView(view, R.id.iv_headportrait, "field 'iv_headportrait'", ImageView.class);
    view2131231442 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerificationActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headportrait = null;
    target.btn_submit = null;

    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
