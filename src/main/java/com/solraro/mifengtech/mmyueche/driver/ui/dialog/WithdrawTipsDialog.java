/*
 * Shows the withdraw-tips layout as a full-width dialog with a translate animation. The window is
 * offset vertically by half the status-bar height plus the close-view height. Either of two close
 * views dismisses it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class WithdrawTipsDialog extends DefaultDialog {

  public WithdrawTipsDialog(Context context) {
    super(context);
  }

  public WithdrawTipsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public WithdrawTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_withdrawtips;
  }

  @Override public void initView() {
    setFullScreenWidth();
  }

  @Override protected void onUpdateWindowLayoutParams(final WindowManager.LayoutParams lp) {
    super.onUpdateWindowLayoutParams(lp);
    // Half of the status-bar height plus the close_view_height dimension. For example, (75 + 105)
    // / 2 = 90.
    float verticalMarginDp =
        (ScreenUtils.getStatusHeight(getContext()) + getContext().getResources().getDimension(R.dimen.close_view_height)) / 2.0F;
    // verticalMargin is a fraction of the container height, so the offset is divided by screen
    // height. For example, -90 / 1800 = -0.05.
    lp.verticalMargin = -verticalMarginDp / (float) ScreenUtils.getScreenHeight(getContext());
  }

  /**
   * Both close ids fall through to the same dismiss, and any other id is ignored.
   */
  @OnClick({ R.id.btn_close, R.id.iv_close }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_close:
      case R.id.iv_close:
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override protected int getWindowAnimations() {
    return R.style.Animation_DialogFragmentTranslate;
  }
}
