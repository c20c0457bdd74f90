/*
 * Lets the driver pick or type a reason for returning a parcel, then sends it to the server as an
 * order status update. The two radio groups act as one single choice. Checking a button in one
 * group clears the other, and isClearingCheck silences the listener call that the clear causes.
 * Tapping a group's header collapses or expands that group with a height animation and an arrow
 * rotation. The submit button is enabled when a reason is checked or non-blank text is typed.
 * Typed text wins over the checked reason, and the screen closes only after the server reports
 * success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.SimpleTextWatcher;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 退件
 */
public class ReturnGoodsActivity extends DefaultActivity {

    // RadioButton ID 映射
    private static final int[] USER_REASON_IDS = {
            R.id.rb_contact_failed,
            R.id.rb_wait_too_long,
            R.id.rb_user_reject,
            R.id.rb_address_mismatch
    };

    private static final int[] SYSTEM_REASON_IDS = {
            R.id.rb_phone_damage
    };

    /**
     * toggleSection animates these RadioGroups directly, not the container layouts bound further
     * down.
     */
    @BindView(R.id.rg_user_reason)
    RadioGroup rgUserReason;

    @BindView(R.id.rg_system_reason)
    RadioGroup rgSystemReason;

    @BindView(R.id.rl_user_reason_header)
    RelativeLayout rlUserReasonHeader;

    @BindView(R.id.rl_system_reason_header)
    RelativeLayout rlSystemReasonHeader;

    @BindView(R.id.iv_user_reason_arrow)
    ImageView ivUserReasonArrow;

    @BindView(R.id.iv_system_reason_arrow)
    ImageView ivSystemReasonArrow;

    @BindView(R.id.ll_user_reason_container)
    LinearLayout llUserReasonContainer;

    @BindView(R.id.ll_system_reason_container)
    LinearLayout llSystemReasonContainer;

    @BindView(R.id.et_manual_input)
    EditText etManualInput;

    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Holds the text of the currently checked reason, or null when none is checked or the checked
     * id is unknown. It is written only in onReasonSelected and sent as refund_reason unless typed
     * text overrides it.
     */
    private String selectedRefundReason = null;

    /**
     * toggleSection reads these flags to choose between collapsing and expanding, so they are
     * taken as each group's starting state: user reasons open, system reasons closed.
     */
    private boolean isUserReasonExpanded = true;
    private boolean isSystemReasonExpanded = false;
    /**
     * True only while one group's clearCheck runs, so that the listener call it triggers returns
     * early.
     */
    private boolean isClearingCheck = false;
    /**
     * Extra key that callers must set to the order's serial number; updateOrderStatus reads it
     * when building the request.
     */
    public static final String INTENT_KEY_ORDER_SN = "order_sn";
    @Override
    public int getLayoutId() {
        return R.layout.activity_parcel_return_goods;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("退件原因");
        initViews();
    }

    private void initViews() {
        // 用户退件原因 - 点击 Header 切换
        rlUserReasonHeader.setOnClickListener(v -> toggleSection(rgUserReason, ivUserReasonArrow, true));

        // 系统退件原因 - 点击 Header 切换
        rlSystemReasonHeader.setOnClickListener(v -> toggleSection(rgSystemReason, ivSystemReasonArrow, false));

        // RadioGroup 监听
        rgUserReason.setOnCheckedChangeListener((group, checkedId) -> onReasonSelected(checkedId, true));
        // Both groups share one handler, and the boolean tells it which group fired, so it knows
        // which other group to clear.
        rgSystemReason.setOnCheckedChangeListener((group, checkedId) -> onReasonSelected(checkedId, false));

        // 手动输入监听
        etManualInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The enabled state is re-checked on every edit; radio changes reach the same
                // check through onReasonSelected.
                checkSubmitEnabled();
            }
        });

        // 提交按钮点击
        btnSubmit.setOnClickListener(v -> submitReturn());
    }

    /**
     * The old flag value is read first and then flipped, and the animation follows the old value:
     * a group that was expanded collapses. For example, the first tap on the user header sees
     * true, stores false and collapses.
     */
    private void toggleSection(RadioGroup contentGroup, ImageView arrow, boolean isUser) {
        boolean expanded;
        if (isUser) {
            expanded = isUserReasonExpanded;
            isUserReasonExpanded = !expanded;
        } else {
            expanded = isSystemReasonExpanded;
            isSystemReasonExpanded = !expanded;
        }

        if (expanded) {
            collapseView(contentGroup, arrow);
        } else {
            expandView(contentGroup, arrow);
        }
    }

    private void expandView(View v, ImageView arrow) {
        // measure(0, 0) passes unspecified specs for both sizes, so the group reports its natural
        // height even while GONE; that height becomes the animation's end value.
        v.measure(0, 0);
        int targetHeight = v.getMeasuredHeight();

        // The view is made visible before the animation starts, so its first frame sets the height
        // near 0 and it grows from there instead of popping in at full size.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(250);
        // Every frame writes the animated pixel height into the layout params, and setLayoutParams
        // makes the parent lay out again.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            v.setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The arrow turns from 0 to -90 degrees over the same 250 ms as the height change.
                if (arrow != null)
                    animateRotation(arrow, 0f, -90f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                // Returning to WRAP_CONTENT at the end stops the group from staying fixed at the
                // measured pixel height if its content later changes size.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setLayoutParams(lp);
                if (arrow != null) {
                    animateRotation(arrow, -90f, 0f);
                }
            }
        });
        animator.start();
    }

    private void collapseView(View v, ImageView arrow) {
        // Starts from the group's current laid-out height and shrinks it to 0 over 250 ms.
        ValueAnimator animator = ValueAnimator.ofInt(v.getHeight(), 0);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            v.setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (arrow != null)
                    animateRotation(arrow, -90f, 0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden before its height is reset to WRAP_CONTENT, so resetting the
                // height does not flash it back at full size.
                v.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setLayoutParams(lp);
                if (arrow != null) {
                    animateRotation(arrow, 0f, 90f);
                }
            }
        });
        animator.start();
    }

    /**
     * The rotation is absolute, so the first frame snaps the view to the from angle, whatever
     * angle it had before. Each call runs its own animator.
     */
    private void animateRotation(View view, float from, float to) {
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(from, to);
        rotateAnimator.setDuration(250);
        rotateAnimator.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            view.setRotation(val);
        });
        rotateAnimator.start();
    }

    private void onReasonSelected(int checkedId, boolean isUser) {
        // NO_ID arrives when a group is emptied, and isClearingCheck marks the listener call
        // caused by this method's own clearCheck. Neither case changes the stored reason.
        if (checkedId == View.NO_ID || isClearingCheck)
            return;

        // An id that matches no case leaves reason null, so submitting then depends on typed text.
        String reason = null;
        if (isUser) {
            // 互斥取消对方选中
            switch (checkedId) {
                case R.id.rb_contact_failed:
                    reason = "联系不到收件人";
                    break;
                case R.id.rb_wait_too_long:
                    reason = "等候收件人时间过长";
                    break;
                case R.id.rb_user_reject:
                    reason = "用户拒收件";
                    break;
                case R.id.rb_address_mismatch:
                    reason = "收件地址不符";
                    break;
            }
            // The flag is set only around clearCheck, because the other group's listener fires
            // while the clear runs; without it that call could clear this group back or overwrite
            // the reason.
            isClearingCheck = true;
            rgSystemReason.clearCheck();
            isClearingCheck = false;
        } else {
            switch (checkedId) {
                case R.id.rb_phone_damage:
                    reason = "手机损坏";
                    break;
            }
            isClearingCheck = true;
            rgUserReason.clearCheck();
            isClearingCheck = false;
        }

        // Selecting in one group replaces any reason held from the other group, since that group
        // was just cleared.
        this.selectedRefundReason = reason;
        checkSubmitEnabled();
    }

    private void checkSubmitEnabled() {
        // Trimming makes whitespace-only input count as empty; for example, "   " becomes "" and
        // does not enable the button.
        boolean hasInputContent = !TextUtils.isEmpty(etManualInput.getText().toString().trim());
        boolean hasSelection = (selectedRefundReason != null);

        boolean enable = hasSelection || hasInputContent;
        btnSubmit.setEnabled(enable);
    }

    private void submitReturn() {
        String manualInput = etManualInput.getText().toString().trim();
        // Non-blank typed text is sent in place of the checked reason. For example, with "用户拒收件"
        // checked and "门口无人" typed, "门口无人" is sent.
        String finalReason = TextUtils.isEmpty(manualInput) ? selectedRefundReason : manualInput;
        // Both sources can be empty at click time only if the button was enabled without a reason,
        // so this check shows a prompt instead of sending an empty reason.
        if (TextUtils.isEmpty(finalReason)) {
            showToast("请选择或输入退件原因");
            return;
        }
        updateOrderStatus(finalReason);
    }

    /**
     * The request takes the logged-in driver's sn plus intent extras. A missing business_type
     * becomes -1, and missing order_sn or dt_id become null.
     */
    private void updateOrderStatus(String refund_reason) {
        SmallExpressTask task = new SmallExpressTask(this);
        SmallExpressParam param = new SmallExpressParam();
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        param.order_sn = getIntent().getStringExtra(INTENT_KEY_ORDER_SN);
        param.refund_reason = refund_reason;
        param.business_type = getIntent().getIntExtra("business_type", -1);
        param.dt_id = getIntent().getStringExtra("dt_id");

        // This fixed operation code is sent with every return made from this screen.
        param.operate_type = 5;

        task.updateOrderStatus(param, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int requestId) {
                // The progress dialog is shown between onStart and onFinish, so it is dismissed on
                // both success and error.
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException exception, int requestId) {
                // On error, the server's message is shown and the screen stays open, so the driver
                // can submit again.
                showToast(exception.getResult_msg());
            }

            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> response, int requestId) {
                showToast("操作成功!");
                // The screen closes only after a successful response.
                finishActivity();
            }
        });
    }

}
