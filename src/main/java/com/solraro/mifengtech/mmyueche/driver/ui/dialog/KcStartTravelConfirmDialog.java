/*
 * Collects two characters typed by the driver next to two characters shown from the order.
 * setCheckData shows the first two characters of contacts_phone_splicing_two in two TextViews and
 * clears the two input fields. Text watchers on the inputs call action.btnConfirm with both inputs
 * joined as soon as both are non-empty, and the confirm button does the same after validating.
 * setAction must be called before any input, because the watchers call the action without a null
 * check; the close icon dismisses and reports btnCancel.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 *  提示弹出层
 */

public class KcStartTravelConfirmDialog extends DefaultDialog {
    /**
     * First two shown characters; set only by setCheckData.
     */
    @BindView(R.id.tv_check_01)
    TextView tv_check_01;
    @BindView(R.id.tv_check_02)
    TextView tv_check_02;
    /**
     * The two input fields; their contents are joined, tv_check_03 first, into the string passed
     * to btnConfirm.
     */
    @BindView(R.id.tv_check_03)
    EditText tv_check_03;
    @BindView(R.id.tv_check_04)
    EditText tv_check_04;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Listener for confirm and cancel; the text watchers dereference it directly.
     */
    private CancelAccountDialogAction action;
    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }


    public KcStartTravelConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kc_travel_confirm;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                if (action != null){
                    action.btnCancel();
                }
                break;
            // Confirm does nothing when no action is set, and it never dismisses, unlike close.
            case R.id.btn_confirm:
                if (action != null) {
                    // Both inputs are checked trimmed, so whitespace alone counts as empty; the
                    // same toast is shown for either field.
                    if(tv_check_03.getText().toString().trim().equals("")){
                        ToastUtils.show(getContext(),"请输入乘车人尾号");
                        return;
                    }
                    if(tv_check_04.getText().toString().trim().equals("")){
                        ToastUtils.show(getContext(),"请输入乘车人尾号");
                        return;
                    }
                     // The untrimmed texts are joined, e.g. "5" and "8" give "58".
                     action.btnConfirm(tv_check_03.getText().toString() + tv_check_04.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // After showing, focus goes to the first input and the soft keyboard is requested 200 ms
        // later from a Timer thread.
        super.show();
        // The fields are null if the binding has not run, so focus and keyboard are skipped.
        if(tv_check_03 == null){
            return;
        }
        tv_check_03.setFocusableInTouchMode(true);
        tv_check_03.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) tv_check_03.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tv_check_03, 0);
            }
        }, 200);

    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Both watchers fire after every text change, including those made by setText in
        // setCheckData and resetInput.
        tv_check_03.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirms as soon as both inputs are filled: typing "5" here with the second
                // field empty sends nothing, then typing "8" there sends "58".
                if(isInput()){
                    action.btnConfirm(tv_check_03.getText().toString() + tv_check_04.getText().toString());
                }

                // Any non-empty first input moves focus to the second, so one keystroke advances
                // the cursor.
                if(!tv_check_03.getText().toString().trim().equals("")){
                    tv_check_04.requestFocus();
                }

            }
        });

        tv_check_04.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the second field confirms again whenever the first is already
                // filled.
                if(isInput()){
                    action.btnConfirm(tv_check_03.getText().toString() + tv_check_04.getText().toString());
                }
            }
        });
    }

    /**
     * Shows the first two characters of contacts_phone_splicing_two, e.g. "13" gives "1" and "3";
     * the string needs at least two characters or substring throws. Clearing the inputs fires the
     * watchers, but with both empty isInput() is false, so no confirm is sent. A null order or
     * null string leaves everything unchanged.
     */
    public void setCheckData(KcOrderInfoResult  orderInfo){
        if(orderInfo != null && orderInfo.contacts_phone_splicing_two != null){
            tv_check_01.setText(""+orderInfo.contacts_phone_splicing_two.substring(0,1));
            tv_check_02.setText(""+orderInfo.contacts_phone_splicing_two.substring(1,2));
            tv_check_03.setText("");
            tv_check_04.setText("");
        }

    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);

    }


    /**
     * 两位尾号是否都已输入
     */
    private boolean isInput() {
        // Trimmed, so a field holding only spaces counts as not entered.
        String p03 = tv_check_03.getText().toString().trim();
        String p04 = tv_check_04.getText().toString().trim();

        if ( "".equals(p03) || "".equals(p04)  ) {

            return false;
        }

        return true;

    }

    /**
     * btnConfirm receives the joined inputs and may be called more than once, since each later
     * edit with both fields filled calls it again.
     */
    public interface CancelAccountDialogAction {
        void btnConfirm(String phone);

        void btnCancel();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete with an empty second field clears the first and moves focus back to it; the
        // delete key is consumed either way, so the superclass never sees it.
        if(keyCode == KeyEvent.KEYCODE_DEL){
            if(tv_check_04.getText().toString().trim().equals("")){
                tv_check_03.setText("");
                tv_check_03.requestFocus();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the first field before the second, so its watcher sees an empty first field and sends
     * no confirm; the keyboard is requested again 400 ms later.
     */
    public void resetInput() {
        if (tv_check_03 != null) {
            tv_check_03.setText("");
            tv_check_03.requestFocus();

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) tv_check_03.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(tv_check_03, 0);
                }
            }, 400);


        }
        // Same null check as above, for calls before binding or after unbind.
        if (tv_check_04 != null) {
            tv_check_04.setText("");
        }


    }
}
