/*
 * Wires the four view fields of FeedbackListAdapter.ViewHolder to views found by id in the row,
 * and clears them again on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.ViewHolder target;

  @UiThread
  public FeedbackListAdapter$ViewHolder_ViewBinding(FeedbackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists or it is not of the given
    // class; the quoted field name appears in that error.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_complain_tip = Utils.findRequiredViewAsType(source, R.id.iv_complain_tip, "field 'iv_complain_tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_status = null;
    target.tv_content = null;
    target.iv_complain_tip = null;
  }
}
