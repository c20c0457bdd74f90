/*
 * Records the count and amount a driver collected in-station for a task, for either passengers
 * (actionType 1) or goods (actionType 2). initLoad reads the type, the existing count and total
 * from the intent and relabels the screen to match. It also attaches two text watchers: one only
 * switches the count field's typeface, the other also rejects malformed amounts. onClick checks
 * that both fields are filled and calls driverFormInput. That method converts the amount to
 * hundredths, posts it with the task id, and closes the screen on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 站内收款录入
 */

public class InStationCollectPaymentActivity extends DefaultActivity {
    @BindView(R.id.tv_action_type_title)
    TextView tv_action_type_title;//标题（站内带货、站内乘客）
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_count_title)
    TextView tv_count_title;
    @BindView(R.id.tv_count_unit)
    TextView tv_count_unit;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_total_price_title)
    TextView tv_total_price_title;
    @BindView(R.id.tv_total_price_unit)
    TextView tv_total_price_unit;
    @BindView(R.id.et_total_price)
    EditText et_total_price;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    //所属类型 1：站内乘客 2：站内货物
    private int actionType = 1;
    //数量
    private int count;
    //总金额
    private String total_price;
    /**
     * Heading text for the add section; initLoad swaps it between the goods and ticket-fare
     * wording.
     */
    @BindView(R.id.tv_add_title_type)
    TextView tv_add_title_type;//标题（添加货物信息、添加站内票款信息）

    @Override
    public void initLoad() {
        // Missing extra defaults to passenger mode.
        actionType = getIntent().getIntExtra("actionType", 1);
        // Only displayed in tv_count; the count that is submitted comes from et_count.
        count = getIntent().getIntExtra("count", 0);
        total_price = getIntent().getStringExtra("total_price");

        // Any actionType other than 2 gets the passenger labels.
        if (actionType == 2) {
            showNavTitleDefault("站内货物收款");
            tv_action_type_title.setText("站内带货");
            tv_add_title_type.setText("添加货物信息");
            tv_count_title.setText("货物");
            tv_count_unit.setText("(件)");
            et_count.setHint("填写件数");
            tv_count.setText(count + "件");
        } else {
            showNavTitleDefault("站内乘客收款");
            tv_action_type_title.setText("站内乘客");
            tv_add_title_type.setText("添加站内票款信息");
            tv_count_title.setText("人数");
            tv_count_unit.setText("(人)");
            et_count.setHint("填写人数");
            tv_count.setText(count + "人");
        }

        // A null or empty total_price extra is shown as "0元".
        if (!TextUtils.isEmpty(total_price)) {
            tv_total_price.setText(total_price + "元");
        } else {
            tv_total_price.setText("0元");
        }

        // The count field only changes typeface; the price field also restricts what can be typed.
        et_count.addTextChangedListener(new BoldTextWatcher(et_count));
        et_total_price.addTextChangedListener(new PriceTextWatcher(et_total_price));
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_confirm:
                // For an actionType other than 1 or 2 no toast appears, but submission still
                // stops.
                if (TextUtils.isEmpty(et_count.getText().toString())) {
                    if (actionType == 1) {
                        showToast("请填写人数");
                    } else if (actionType == 2) {
                        showToast("请填写件数");
                    }
                    return;
                }
                if (TextUtils.isEmpty(et_total_price.getText().toString())) {
                    showToast("请填写金额");
                    return;
                }
                // The task id is read from the intent at submit time, not stored in initLoad.
                String task_id = getIntent().getStringExtra("task_id");
                // The count is parsed to int here, while the amount goes on as raw text and is
                // converted in driverFormInput.
                driverFormInput(task_id, Integer.parseInt(et_count.getText().toString()), et_total_price.getText().toString(), actionType);
                break;
        }
    }

    //录入收款信息接口
    public void driverFormInput(String task_id, int count, String total_price, int type) {
        // Converts the amount to hundredths and rounds instead of truncating. For example, 12.5
        // becomes "1250", and 0.29 × 100 gives 28.999999999999996 in double arithmetic, which
        // rounds to 29, not 28.
        String amount = String.valueOf(Math.round(Utils.toDouble(total_price) * 100));
        new InterCityCarServiceTask(this).driverFormInput(task_id, count, amount, type, new SimpleDefaultCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(int headWhat) {
                super.onStart(headWhat);
                // Paired with dismissProgressDialog in onFinish.
                showProgressDialog();
            }

            @Override
            public void onSuccessBack(BaseResponse<String> baseResponse, int headWhat) {
                // The screen closes only in this success path.
                showToast("录入成功!");
                finishActivity();
            }

            @Override
            public void onFinish(int headWhat) {
                super.onFinish(headWhat);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Accepts at most four integer digits and at most two decimals, and allows a trailing dot so a
     * value can be typed step by step. For example, "1234.5" and "12." pass, while "12345", ".5"
     * and "1.234" are replaced with the last accepted text.
     */
    private class PriceTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * Last accepted text; it starts empty, so an invalid first character clears the field.
         */
        private String previousValue = "";

        public PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checked after trimming, and previousValue stores the trimmed form, so a revert also
            // drops surrounding spaces.
            String currentValue = s.toString().trim();
            boolean isValid = currentValue.isEmpty() ||
                    currentValue.matches("^\\d{1,4}$") ||
                    currentValue.matches("^\\d{1,4}\\.$") ||
                    currentValue.matches("^\\d{1,4}\\.\\d{1,2}$");

            if (!isValid) {
                // The listener is detached while the text is reset, because setText would
                // otherwise call afterTextChanged again from inside itself.
                editText.removeTextChangedListener(this);
                editText.setText(previousValue);
                // setText moves the cursor, so it is put back at the end of the restored text.
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(this);
            } else {
                previousValue = currentValue;
                // Bold only while the field holds text, so the empty hint shows in normal weight.
                if (!TextUtils.isEmpty(currentValue)) {
                    editText.setTypeface(null, Typeface.BOLD);
                } else {
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Same typeface switching as the price watcher, but without any validation.
     */
    private class BoldTextWatcher implements TextWatcher {
        private EditText editText;

        public BoldTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString().trim())) {
                editText.setTypeface(null, Typeface.BOLD);
            } else {
                editText.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_instation_collect_payment;
    }

}
