/*
 * Shows a table of passenger records for one task and one class. initLoad reads task_id and
 * classes_id from the launching intent and requests the road form data. On success each entry of
 * outer_list becomes one TableRow with six cells: row number, time, count, price, start site and
 * end site. Tapping the price or a site cell repeats its text in a toast, since long text may not
 * fit the narrow cell. Rows are only appended to data_table and never removed, so a second
 * successful response adds rows below the first ones.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.nk.RoadInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class PassengersDetailActivity extends DefaultActivity {
    /**
     * Filled by the view binding class from R.id.data_table and set to null again on unbind.
     */
    @BindView(R.id.data_table)
    TableLayout data_table;
    private String classes_id;
    private String task_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_passengers_detail;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("乘客详情");
        // Either extra is null if the caller did not put it; the value is passed on unchecked.
        task_id = getIntent().getStringExtra("task_id");
        classes_id = getIntent().getStringExtra("classes_id");
        driverRoadFormInfo(task_id, classes_id);
    }

    /**
     * Only iv_back is bound here, so the switch has one case and any other id does nothing.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    public void driverRoadFormInfo(String task_id,String classes_id) {
        // The service call takes classes_id before task_id, the reverse of this method's own
        // parameter order, and always asks for page 1.
        new InterCityCarServiceTask(this).driverRoadFormInfo(classes_id, task_id,1,new SimpleDefaultCallBack<BaseResponse<RoadInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<RoadInfoResult> response, int page) {
                RoadInfoResult result = response.getResult();
                // A null result, a null list or an empty list leaves the table unchanged.
                if (result != null && result.outer_list != null) {
                    if (result.outer_list.size() > 0) {
                        int counts = result.outer_list.size();
                        // Width 0 with weights lets the row split its width by weight: four cells
                        // of weight 1 and two of weight 2 total 8, so each site column gets 2/8 of
                        // the row and each other column gets 1/8; the height is 50 dp.
                        TableRow.LayoutParams params  = new TableRow.LayoutParams(0, DisplayUtil.dip2px(getActivity(), 50), 1);
                        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, DisplayUtil.dip2px(getActivity(), 50), 2);
                        for (int i = 0; i < result.outer_list.size(); i++) {
                            final RoadInfoResult item = result.outer_list.get(i);
                            TableRow tableRow = new TableRow(getActivity());
                            tableRow.setGravity(Gravity.CENTER);
                            // Every row but the last gets the bottom border; with 3 items, rows 0
                            // and 1 get it and row 2 does not.
                            if (i != counts -1)
                                tableRow.setBackgroundResource(R.drawable.table_row_border_bottom);

                            TextView text1 = new TextView(getActivity());
                            // Row numbers are shown one-based, so index 0 displays "1".
                            text1.setText((i+1)+"");
                            text1.setTextSize(12);
                            text1.setTextColor(Color.parseColor("#000000"));
                            text1.setGravity(Gravity.CENTER);
                            text1.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            TextView text2 = new TextView(getActivity());
                            text2.setText(item.time);
                            text2.setTextSize(12);
                            text2.setGravity(Gravity.CENTER);
                            text2.setTextColor(Color.parseColor("#000000"));
                            text2.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            TextView text3 = new TextView(getActivity());
                            // Appending an empty string turns the numeric count into text.
                            text3.setText(item.num + "");
                            text3.setTextSize(12);
                            text3.setGravity(Gravity.CENTER);
                            text3.setTextColor(Color.parseColor("#000000"));
                            text3.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            TextView text4 = new TextView(getActivity());
                            // The price arrives in fen and is shown in yuan, for example 1250
                            // becomes "12.50".
                            text4.setText(getPriceStr(item.price));
                            text4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showToast(getPriceStr(item.price));
                                }
                            });
                            text4.setTextSize(12);
                            text4.setGravity(Gravity.CENTER);
                            text4.setTextColor(Color.parseColor("#000000"));
                            text4.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            TextView text5 = new TextView(getActivity());
                            text5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showToast(item.start_site_name);
                                }
                            });
                            text5.setText(item.start_site_name);
                            text5.setTextSize(12);
                            text5.setGravity(Gravity.CENTER);
                            text5.setTextColor(Color.parseColor("#000000"));
                            text5.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            TextView text6 = new TextView(getActivity());
                            text6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showToast(item.end_site_name);
                                }
                            });
                            text6.setText(item.end_site_name);
                            text6.setTextSize(12);
                            text6.setGravity(Gravity.CENTER);
                            text6.setTextColor(Color.parseColor("#000000"));
                            text6.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

                            // The same two params objects are reused for every cell of every row;
                            // cells 5 and 6 take the weight-2 params.
                            text1.setLayoutParams(params);
                            text2.setLayoutParams(params);
                            text3.setLayoutParams(params);
                            text4.setLayoutParams(params);
                            text5.setLayoutParams(params1);
                            text6.setLayoutParams(params1);

                            tableRow.addView(text1);
                            tableRow.addView(text2);
                            tableRow.addView(text3);
                            tableRow.addView(text4);
                            tableRow.addView(text5);
                            tableRow.addView(text6);

                            data_table.addView(tableRow);
                        }
                    }
                }
            }
        });
    }

    /**
     * 将dp转换为与之相等的像素
     */
    private int dpToPx(int dip) {
        // Scales by screen density and rounds by adding 0.5 before truncating: at density 2.75, 2
        // dp gives 5.5 + 0.5 = 6 px.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);

    }

    /**
     * Zero returns "0" rather than "0.00"; otherwise the value has two decimals, e.g. 5 gives
     * "0.05" and -150 gives "-1.50". String.format uses the default locale, so some locales print
     * a comma as the decimal mark.
     */
    private String getPriceStr(int fen) {
        if (fen == 0) {
            return "0";
        }
        return String.format("%.2f", fen/(double)100);
    }
}
