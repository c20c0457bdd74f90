/*
 * Shows a message dialog with an optional title, tips line, body text and two labelled buttons,
 * plus a close icon. setMessage fills the views and hides each part whose string is empty, so it
 * must be called after the views are bound. Every click dismisses the dialog and then reports to
 * the optional NkMessageDialogAction: cancel and the close icon both call close(), and confirm
 * calls btnConfirm(). The window width is set to the screen width minus a fixed margin.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class NkMessageDialog extends DefaultDialog {

   @BindView(R.id.tv_title)
   TextView tv_title;
   @BindView(R.id.tv_tips)
   TextView tv_tips;
   @BindView(R.id.tv_content)
   TextView tv_content;
   @BindView(R.id.btn_confirm)
   Button btn_confirm;
   @BindView(R.id.btn_cancel)
   Button btn_cancel;

   public void setAction(NkMessageDialogAction action) {
      this.action = action;
   }

   /**
    * May stay null; onClick checks before each call, so the dialog still dismisses without an
    * action.
    */
   private NkMessageDialogAction action;

   public NkMessageDialog(Context context) {
      super(context);
   }

   @OnClick({R.id.btn_confirm, R.id.ib_close, R.id.btn_cancel})
   public void onClick(View v) {
      // Dismisses before the switch, so the callback runs after the dialog has started closing,
      // whichever view was clicked.
      dismiss();
      switch (v.getId()) {
         case R.id.btn_cancel:
         case R.id.ib_close:
            if (action != null) {
               action.close();
            }
            break;
         case R.id.btn_confirm:
            if (action != null) {
               action.btnConfirm();
            }
            break;
      }
   }

   @Override
   protected void initView() {
      super.initView();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.dialog_nk_message;
   }

   @Override
   protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
      super.onUpdateWindowLayoutParams(params);
      // The width is the screen width less the value dip2px gives for 50.0, which leaves a margin
      // split across the two sides.
      params.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(),
              50.0F);
   }

   /**
    * Each string controls both text and visibility. For example, title "Notice", tips "" and
    * cancel "" show the title, hide the tips line and leave only the confirm button.
    */
   public void setMessage(String title, String tips, String content, String confirm, String cancel) {
      if (!TextUtils.isEmpty(title)) {
         tv_title.setText(title);
         tv_title.setVisibility(View.VISIBLE);
      } else {
         tv_title.setVisibility(View.GONE);

      }
      if (!TextUtils.isEmpty(tips)) {
         tv_tips.setText(tips);
         tv_tips.setVisibility(View.VISIBLE);

      } else {
         tv_tips.setVisibility(View.GONE);

      }
      if (!TextUtils.isEmpty(content)) {
         tv_content.setText(content);
      } else {
         tv_content.setVisibility(View.GONE);

      }
      // Labels are set even when empty; the next two lines then hide any button whose label is
      // empty.
      btn_confirm.setText(confirm);
      btn_cancel.setText(cancel);
      btn_confirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
      btn_cancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);

   }

   /**
    * btnConfirm fires for the confirm button; close fires for both the cancel button and the close
    * icon.
    */
   public interface NkMessageDialogAction {
      void btnConfirm();

      void close();
   }
}
