/*
 * Binds the two views of FaceCaptureActivity into its fields and routes both clicks to its onClick
 * through DebouncingOnClickListener, which drops rapid repeat taps. The one-argument constructor
 * binds against the window's decor view. unbind clears the fields and listeners and may run only
 * once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FaceCaptureActivity_ViewBinding implements Unbinder {
  private FaceCaptureActivity target;

  /**
   * The bound views are kept so unbind can remove their click listeners.
   */
  private View viewHeadportrait;

  private View viewUpload;

  public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceCaptureActivity_ViewBinding(final FaceCaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and its message names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_headportrait, "field 'iv_headportrait' and method 'onClick'");
    target.iv_headportrait = Utils.castView(view, R.id.iv_headportrait, "field 'iv_headportrait'", ImageView.class);
    viewHeadportrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onClick'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCaptureActivity target = this.target;
    // A second unbind call throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headportrait = null;
    target.btn_upload = null;

    viewHeadportrait.setOnClickListener(null);
    viewHeadportrait = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
