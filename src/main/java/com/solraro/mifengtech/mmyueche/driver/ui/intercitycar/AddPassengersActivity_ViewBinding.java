/*
 * Links AddPassengersActivity's fields to views found in a view tree, and sends clicks on the
 * adult row, the child row, the add button, the scan icon and the card-type row to its onClick.
 * Each listener is a DebouncingOnClickListener, which ignores rapid repeat clicks. Every clickable
 * view is also kept in its own field so that unbind can detach its listener, and unbind clears all
 * bound fields on the activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AddPassengersActivity_ViewBinding implements Unbinder {
  private AddPassengersActivity target;

  private View view7f0803a7;

  private View view7f08008d;

  private View view7f0803d9;

  private View view7f08030f;

  private View view7f0803cd;

  public AddPassengersActivity_ViewBinding(AddPassengersActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddPassengersActivity_ViewBinding(final AddPassengersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the tree; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_adult_layout, "field 'll_adult_layout' and method 'onClick'");
    target.ll_adult_layout = Utils.castView(view, R.id.ll_adult_layout, "field 'll_adult_layout'", LinearLayout.class);
    view7f0803a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_adult = Utils.findRequiredViewAsType(source, R.id.iv_adult, "field 'iv_adult'", ImageView.class);
    target.tv_adult = Utils.findRequiredViewAsType(source, R.id.tv_adult, "field 'tv_adult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_children_layout, "field 'll_children_layout' and method 'onClick'");
    target.ll_children_layout = Utils.castView(view, R.id.ll_children_layout, "field 'll_children_layout'", LinearLayout.class);
    view7f0803d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_children = Utils.findRequiredViewAsType(source, R.id.iv_children, "field 'iv_children'", ImageView.class);
    target.tv_children = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tv_children'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scancard, "field 'iv_scancard' and method 'onClick'");
    target.iv_scancard = Utils.castView(view, R.id.iv_scancard, "field 'iv_scancard'", ImageView.class);
    view7f08030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_card_type has no field on the activity and is looked up only to attach its click handler,
    // so just the view reference is stored.
    view = Utils.findRequiredView(source, R.id.ll_card_type, "method 'onClick'");
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPassengersActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_adult_layout = null;
    target.iv_adult = null;
    target.tv_adult = null;
    target.ll_children_layout = null;
    target.iv_children = null;
    target.tv_children = null;
    target.et_name = null;
    target.et_code = null;
    target.btn_add = null;
    target.tv_card_type = null;
    target.iv_scancard = null;

    // Removing each stored view's listener drops the reference from that view back to the
    // activity.
    view7f0803a7.setOnClickListener(null);
    view7f0803a7 = null;
    view7f0803d9.setOnClickListener(null);
    view7f0803d9 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f08030f.setOnClickListener(null);
    view7f08030f = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
  }
}
