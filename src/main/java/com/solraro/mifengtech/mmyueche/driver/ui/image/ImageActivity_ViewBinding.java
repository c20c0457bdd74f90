/*
 * Wires ImageActivity's annotated fields to views found under a root view, and routes clicks on
 * the delete and back icons to the activity's single onClick method, which branches on the view
 * id. unbind reverses this by clearing the fields and both click listeners, and it can run only
 * once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.photoview.PViewPager;
import com.solraro.mifengtech.mmyueche.driver.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View shanchuView;

  private View backView;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    // The findRequired lookups fail with the quoted field description if a view id is missing from
    // the layout.
    target.viewpager_image = Utils.findRequiredViewAsType(source, R.id.viewpager_image, "field 'viewpager_image'", PViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'iv_shanchu' and method 'onClick'");
    target.iv_shanchu = Utils.castView(view, R.id.iv_shanchu, "field 'iv_shanchu'", ImageView.class);
    // Keeps the clicked view so that unbind can detach its listener later.
    shanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_current_number = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tv_current_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_image = null;
    target.iv_shanchu = null;
    target.tv_current_number = null;
    target.iv_back = null;

    // Clearing the listeners drops their references to the activity held through the captured
    // target.
    shanchuView.setOnClickListener(null);
    shanchuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
