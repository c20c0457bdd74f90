/*
 * Assigns the activity's view fields from the inflated layout and clears them again when unbound.
 * The constructor that takes only the activity searches the whole window by using its decor view.
 * Each lookup fails with the field's name if the id is missing or has a different type. unbind
 * nulls every field and can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private ReturnGoodsActivity target;

  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    // The decor view is used as the root, so views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.rgUserReason = Utils.findRequiredViewAsType(source, R.id.rg_user_reason, "field 'rgUserReason'", RadioGroup.class);
    target.rgSystemReason = Utils.findRequiredViewAsType(source, R.id.rg_system_reason, "field 'rgSystemReason'", RadioGroup.class);
    target.rlUserReasonHeader = Utils.findRequiredViewAsType(source, R.id.rl_user_reason_header, "field 'rlUserReasonHeader'", RelativeLayout.class);
    target.rlSystemReasonHeader = Utils.findRequiredViewAsType(source, R.id.rl_system_reason_header, "field 'rlSystemReasonHeader'", RelativeLayout.class);
    target.ivUserReasonArrow = Utils.findRequiredViewAsType(source, R.id.iv_user_reason_arrow, "field 'ivUserReasonArrow'", ImageView.class);
    target.ivSystemReasonArrow = Utils.findRequiredViewAsType(source, R.id.iv_system_reason_arrow, "field 'ivSystemReasonArrow'", ImageView.class);
    target.llUserReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_reason_container, "field 'llUserReasonContainer'", LinearLayout.class);
    target.llSystemReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_system_reason_container, "field 'llSystemReasonContainer'", LinearLayout.class);
    target.etManualInput = Utils.findRequiredViewAsType(source, R.id.et_manual_input, "field 'etManualInput'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.rgUserReason = null;
    target.rgSystemReason = null;
    target.rlUserReasonHeader = null;
    target.rlSystemReasonHeader = null;
    target.ivUserReasonArrow = null;
    target.ivSystemReasonArrow = null;
    target.llUserReasonContainer = null;
    target.llSystemReasonContainer = null;
    target.etManualInput = null;
    target.btnSubmit = null;
  }
}
