package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;

/**
 * Confirm action for completing the task. It asks for location, then sends opt_type 3 for the held
 * task.
 */
class BcTaskDetailActivity$6 implements MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction {
   final BcTaskDetailActivity activity;
   final BcTaskListResult item;

   BcTaskDetailActivity$6(final BcTaskDetailActivity activity, final BcTaskListResult item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public void btnConfirm() {
      this.activity.requestLocationAndExecute(this.item, 3);
   }
}
