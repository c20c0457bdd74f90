/*
 * Records goods carried from outside the station for one task and class, identified by intent
 * extras. It also lists, and can delete, the entries already recorded. initLoad reads the two ids
 * and loads the existing entries into a table. The confirm button validates the piece count and
 * price, sends the price converted to fen, and on success reloads the table and opens a dialog.
 * Each table row's delete cell confirms, cancels that entry, then reloads. task_id and classes_id
 * are shared by every request. The table's first row is kept as a header across reloads. Two text
 * watchers limit what the count and price fields can hold.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.nk.RoadInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NkMessageDialog;

public class OutStationCollectGoodsActivity extends DefaultActivity {

    @BindView(R.id.tv_adult_count)
    EditText tv_adult_count;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ll_outer_list_table)
    LinearLayout ll_outer_list_table;
    @BindView(R.id.ll_outer_list)
    LinearLayout ll_outer_list;
    @BindView(R.id.data_table)
    TableLayout data_table;

    /**
     * Read once in initLoad. Submit, reload and delete all reuse these values, so they stay null
     * if the extras are absent.
     */
    private String task_id;
    private String classes_id;

    @Override
    public void initLoad() {
        showNavTitleDefault("站外带货录入");

        // The watchers are attached before any programmatic setText, so later resets such as the
        // one after a successful submit also pass through them.
        tv_adult_count.addTextChangedListener(new IntegerTextWatcher(tv_adult_count));
        et_amount.addTextChangedListener(new PriceTextWatcher(et_amount));

        task_id = getIntent().getStringExtra("task_id");
        classes_id = getIntent().getStringExtra("classes_id");
        driverRoadFormInfo(task_id, classes_id);
    }

    @OnClick({R.id.iv_back, R.id.iv_adult_subtract, R.id.iv_adult_plus, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_adult_subtract:
                String num1 = tv_adult_count.getText().toString();
                // Minus stops at 1: a parsed count of 1 or lower returns without changing the
                // text.
                if (Utils.toInt(num1) <= 1)
                    return;
                num1 = String.valueOf(  Utils.toInt(num1) - 1);
                tv_adult_count.setText(num1);
                break;
            case R.id.iv_adult_plus:
                String num = tv_adult_count.getText().toString();
                // Plus has no upper bound, and its result is always a positive integer, so
                // IntegerTextWatcher accepts it.
                num = String.valueOf(  Utils.toInt(num) + 1);
                tv_adult_count.setText(num);
                break;
            case R.id.btn_confirm:
                String goods_num = tv_adult_count.getText().toString();
                // The price is only checked for emptiness, because PriceTextWatcher already limits
                // its format. Values like "0" or "12." therefore pass.
                if (Utils.toInt(goods_num)<=0){
                    showToast("请填写件数");
                    return;
                }

                String price = et_amount.getText().toString().trim();

                if (TextUtils.isEmpty(price)){
                    showToast("请填写金额");
                    return;
                }
                driverGoodsFormInput(task_id, classes_id, goods_num, price);

                break;
            default:
                break;
        }
    }

    /**
     * Sends the count and the fen amount, with empty strings for three other arguments. A progress
     * dialog spans onStart to onFinish.
     */
    public void driverGoodsFormInput(String task_id, final String classes_id, final String goods_num, final String goods_price
    ) {

        // price entered in yuan, sent in fen
        String fen = String.valueOf(Math.round(Utils.toDouble(goods_price) * 100.0));

        // Math.round absorbs floating-point error. For example, 0.29 * 100 gives
        // 28.999999999999996, which rounds to 29, while a plain int cast would give 28.
        new InterCityCarServiceTask(OutStationCollectGoodsActivity.this)
                .driverGoodsFormInput(task_id, classes_id, "", "", goods_num, fen, "", new SimpleDefaultCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(int taskId) {
                        super.onStart(taskId);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccessBack(BaseResponse<String> result, int taskId) {
                        // The reload reads the task_id field, because the parameter of the same
                        // name is shadowed inside this callback. The dialog shows the count and
                        // price exactly as typed, in yuan.
                        driverRoadFormInfo(OutStationCollectGoodsActivity.this.task_id, classes_id);

                        NkMessageDialog messageDialog = new NkMessageDialog(getActivity());
                        messageDialog.setMessage("录入成功", null, goods_num + "件 " + goods_price + "元",
                                "继续录入", null);
                        messageDialog.setAction(new NkMessageDialog.NkMessageDialogAction() {
                            @Override
                            public void btnConfirm() {
                                // "Continue" resets the form for another entry. Closing the dialog
                                // leaves the screen instead.
                                tv_adult_count.setText("1");
                                et_amount.setText("");
                            }

                            @Override
                            public void close() {
                                finishActivity();
                            }
                        });
                        messageDialog.show();
                    }

                    @Override
                    public void onFinish(int taskId) {
                        super.onFinish(taskId);
                        dismissProgressDialog();
                    }
                });
    }

    private void clearTableRows() {
        // With four children, removeViews(1, 3) leaves only the header. A table with one child or
        // none is left unchanged.
        int count = data_table.getChildCount();
        if (count > 1) {
            data_table.removeViews(1, count - 1); // 保留第一行，删除其他行
        }
    }


    /**
     * Clears the old rows before the request is sent, so the table only shows data from the latest
     * response. The call passes classes_id before task_id, the reverse of this method's parameter
     * order, together with the fixed argument 2.
     */
    public void driverRoadFormInfo(String task_id, final String classes_id) {
        clearTableRows();
        new InterCityCarServiceTask(OutStationCollectGoodsActivity.this)
                .driverRoadFormInfo(classes_id, task_id, 2, new SimpleDefaultCallBack<BaseResponse<RoadInfoResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<RoadInfoResult> result, int taskId) {
                        RoadInfoResult roadInfoResult = result.getResult();

                        // A null result, a null list or an empty list hides the whole section
                        // instead of showing an empty table.
                        if (roadInfoResult != null && roadInfoResult.outer_list != null && roadInfoResult.outer_list.size() > 0) {

                            int count = roadInfoResult.outer_list.size();
                            // Zero width with weight 1 splits each row into five equal columns,
                            // 50dp tall. This one instance is shared by every cell in every row.
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, DisplayUtil.dip2px(getActivity(), 50.0F), 1.0F);

                            for (int i = 0; i < roadInfoResult.outer_list.size(); i++) {
                                final RoadInfoResult item = roadInfoResult.outer_list.get(i);
                                TableRow tableRow = new TableRow(getActivity());
                                TextView tv4 = new TextView(getActivity());
                                tv4.setText("" + (i + 1));
                                tv4.setTextSize(12);
                                tv4.setTextColor(Color.parseColor("#000000"));
                                tv4.setGravity(Gravity.CENTER);
                                // Every row except the last gets right and bottom borders. The
                                // last row gets only a right border.
                                if(i != count - 1) {
                                    tv4.setBackgroundResource(R.drawable.cell_border_right_bottom);
                                }else{
                                    tv4.setBackgroundResource(R.drawable.cell_border_right);
                                }
                                tv4.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                                TextView tv1 = new TextView(getActivity());
                                tv1.setText(item.time);
                                tv1.setTextSize(12);
                                tv1.setGravity(Gravity.CENTER);
                                tv1.setTextColor(Color.parseColor("#000000"));
                                if(i != count - 1) {
                                    tv1.setBackgroundResource(R.drawable.cell_border_right_bottom);
                                }else{
                                    tv1.setBackgroundResource(R.drawable.cell_border_right);
                                }
                                tv1.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));


                                TextView tv2 = new TextView(getActivity());
                                tv2.setText("" + item.num);
                                tv2.setTextSize(12);
                                tv2.setGravity(Gravity.CENTER);
                                tv2.setTextColor(Color.parseColor("#000000"));
                                tv2.setBackgroundResource(R.drawable.cell_border_right);
                                if(i != count - 1) {
                                    tv2.setBackgroundResource(R.drawable.cell_border_right_bottom);
                                }else{
                                    tv2.setBackgroundResource(R.drawable.cell_border_right);
                                }
                                tv2.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));


                                TextView tv3 = new TextView(getActivity());
                                // Prices arrive in fen and are shown in yuan through getPriceStr.
                                tv3.setText(getPriceStr(item.price));
                                tv3.setTextSize(12);
                                tv3.setGravity(Gravity.CENTER);
                                tv3.setTextColor(Color.parseColor("#000000"));
                                tv3.setBackgroundResource(R.drawable.cell_border_right);
                                if(i != count - 1) {
                                    tv3.setBackgroundResource(R.drawable.cell_border_right_bottom);
                                }else{
                                    tv3.setBackgroundResource(R.drawable.cell_border_right);
                                }
                                tv3.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));


                                TextView tv5 = new TextView(getActivity());
                                tv5.setText("删除");
                                tv5.setTextSize(12);
                                tv5.setGravity(Gravity.CENTER);
                                tv5.setTextColor(Color.parseColor("#FF56B3"));
                                // The delete column never has a right border, and in the last row
                                // it has no background at all.
                                if(i != count - 1) {
                                    tv5.setBackgroundResource(R.drawable.cell_border_bottom);
                                }

                                // item is captured per row, so each delete cell cancels its own
                                // goods_id. Confirming calls driverGoodsCancel, which reloads on
                                // success. Closing the dialog does nothing.
                                tv5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NkMessageDialog messageDialog = new NkMessageDialog(getActivity());
                                        messageDialog.setMessage("删除提示", "确认删除该站外带货信息：", item.num + "件 " + getPriceStr(item.price) + "元",
                                                "确认", "取消");
                                        messageDialog.setAction(new NkMessageDialog.NkMessageDialogAction() {
                                            @Override
                                            public void btnConfirm() {
                                                driverGoodsCancel(item.goods_id);
                                            }

                                            @Override
                                            public void close() {

                                            }
                                        });
                                        messageDialog.show();
                                    }
                                });

                                tv5.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                                tv1.setLayoutParams(layoutParams);
                                tv2.setLayoutParams(layoutParams);
                                tv3.setLayoutParams(layoutParams);
                                tv4.setLayoutParams(layoutParams);
                                tv5.setLayoutParams(layoutParams);

                                // Each cell is limited to one line, with a trailing ellipsis for
                                // long text.
                                tv1.setMaxLines(1);
                                tv1.setEllipsize(TextUtils.TruncateAt.END);
                                tv2.setMaxLines(1);
                                tv2.setEllipsize(TextUtils.TruncateAt.END);
                                tv3.setMaxLines(1);
                                tv3.setEllipsize(TextUtils.TruncateAt.END);
                                tv4.setMaxLines(1);
                                tv4.setEllipsize(TextUtils.TruncateAt.END);
                                tv5.setMaxLines(1);
                                tv5.setEllipsize(TextUtils.TruncateAt.END);

                                // Column order is row number, time, count, price, delete.
                                tableRow.addView(tv4);
                                tableRow.addView(tv1);
                                tableRow.addView(tv2);
                                tableRow.addView(tv3);
                                tableRow.addView(tv5);
                                data_table.addView(tableRow);
                            }
                            ll_outer_list.setVisibility(View.VISIBLE);
                        } else {
                            ll_outer_list.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 2dp at density 2.75 gives 5.5 + 0.5
        // = 6.0, which becomes 6.
        return (int)(dp * density + 0.5f);
    }


    public void driverGoodsCancel(final String goods_id
    ) {
        // On success it shows a toast and reloads the table with the task_id and classes_id
        // fields, so the deleted row disappears.
        new InterCityCarServiceTask(OutStationCollectGoodsActivity.this)
                .driverGoodsCancel(goods_id, new SimpleDefaultCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(int taskId) {
                        super.onStart(taskId);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccessBack(BaseResponse<String> result, int taskId) {
                        showToast("删除成功!");
                        driverRoadFormInfo(task_id, classes_id);
                    }

                    @Override
                    public void onFinish(int taskId) {
                        super.onFinish(taskId);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Zero is shown as "0" rather than "0.00". Any other value shows two decimals, so 1250 becomes
     * "12.50". String.format uses the default locale, so the decimal separator follows the device
     * locale.
     */
    private String getPriceStr(final int price_fen) {
        if (price_fen == 0)
            return "0";
        else
            return String.format("%.2f", price_fen / 100.0);

    }

    /**
     * Allows an empty field or a positive integer with no leading zero. Anything else reverts to
     * the last valid value. If the previous text was "12", typing "12a" or "012" restores "12". An
     * empty field stores "1" as the fallback, so a later invalid entry reverts to "1".
     */
    private class IntegerTextWatcher implements TextWatcher {
        private EditText editText;
        private String previousValue = "1";

        public IntegerTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 在文本变化前调用
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 在文本变化时调用
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // 如果输入不是正整数，则重置为上一次的值
            if(!input.isEmpty() && !input.matches("^[1-9]\\d*$")){
                // Without detaching, the setText below would call afterTextChanged again from
                // inside itself.
                editText.removeTextChangedListener(this); // 暂时移除TextWatcher
                editText.setText(previousValue); // 重置为上一次的值
                editText.setSelection(editText.getText().length()); // 移动光标到末尾
                editText.addTextChangedListener(this); // 重新添加TextWatcher
            } else {
                previousValue = input.isEmpty()?"1":input; // 更新为有效的输入

                // Bold marks a filled field, and normal weight marks an empty one.
                if(!TextUtils.isEmpty(input)) {
                    editText.setTypeface(null, Typeface.BOLD);
                }else{
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Allows at most four integer digits, an optional point and up to two decimals. "1234.56" and
     * "5." are kept, while "12345", "1.234" and ".5" revert. previousValue starts empty, so a
     * first invalid entry clears the field.
     */
    private class PriceTextWatcher implements TextWatcher {
        private EditText editText;
        private String previousValue = "";

        public PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 在文本变化前调用
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 在文本变化时调用
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            boolean isValid = input.isEmpty()
                    || input.matches("^\\d{1,4}$")
                    || input.matches("^\\d{1,4}\\.$")
                    || input.matches("^\\d{1,4}\\.\\d{1,2}$");

            if (!isValid) {
                // The listener is detached for the same reason as in IntegerTextWatcher, so
                // resetting the text does not re-enter this method.
                editText.removeTextChangedListener(this);
                editText.setText(previousValue);
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(this);
            } else {
                // The trimmed input is stored, so a later revert restores the text without
                // surrounding spaces.
                previousValue = input;

                if(!TextUtils.isEmpty(input)) {
                    editText.setTypeface(null, Typeface.BOLD);
                }else{
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_outstation_collect_goods;
    }
}
