/*
 * Shows the breakdown of one journey that arrives as JSON in the "journeyJson" intent extra.
 * initLoad parses the extra once and fills each view with counts and amounts for inner and outer
 * passengers and goods. It also shows a passenger total, a goods total and the sum of both.
 * Amounts are ints in hundredths and are turned into display text by getPriceStr.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class JourneyDetailActivity extends DefaultActivity {
    @BindView(R.id.tv_total_passenger_price)
    TextView tv_total_passenger_price;
    @BindView(R.id.tv_total_goods_price)
    TextView tv_total_goods_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_inner_passenger_num)
    TextView tv_inner_passenger_num;
    @BindView(R.id.tv_inner_passenger_price)
    TextView tv_inner_passenger_price;
    @BindView(R.id.tv_outer_passenger_num)
    TextView tv_outer_passenger_num;
    @BindView(R.id.tv_outer_passenger_price)
    TextView tv_outer_passenger_price;
    @BindView(R.id.tv_outer_goods_num)
    TextView tv_outer_goods_num;
    @BindView(R.id.tv_outer_goods_price)
    TextView tv_outer_goods_price;
    @BindView(R.id.tv_inner_goods_num)
    TextView tv_inner_goods_num;
    @BindView(R.id.tv_inner_goods_price)
    TextView tv_inner_goods_price;

    @Override
    public void initLoad() {
        showNavTitleDefault("行程详情");
        //司机行程列表中的某个行程数据
        String journeyJson = getIntent().getStringExtra("journeyJson");
        // The parsed object is read directly in every line below; nothing is kept after initLoad.
        DriverJourneyListResult driverJourneyListResult = JsonUtils.jsonToObject(journeyJson, DriverJourneyListResult.class);
        // Passenger total in hundredths, e.g. 1500 inner plus 800 outer gives 2300, shown as
        // "23.00元".
        int inner_outer_passenger_price = driverJourneyListResult.inner_passenger_price + driverJourneyListResult.outer_passenger_price;
        int inner_outer_goods_price = driverJourneyListResult.inner_goods_price + driverJourneyListResult.outer_goods_price;
        tv_total_passenger_price.setText(getPriceStr(inner_outer_passenger_price) + "元");
        tv_total_goods_price.setText(getPriceStr(inner_outer_goods_price) + "元");
        // The overall total adds both sums before formatting, so rounding happens only once.
        tv_total_price.setText(getPriceStr(inner_outer_passenger_price + inner_outer_goods_price));

        tv_inner_passenger_num.setText(driverJourneyListResult.inner_passenger_num + "人");
        tv_inner_passenger_price.setText(getPriceStr(driverJourneyListResult.inner_passenger_price) + "元");

        tv_outer_passenger_num.setText(driverJourneyListResult.outer_passenger_num + "人");
        tv_outer_passenger_price.setText(getPriceStr(driverJourneyListResult.outer_passenger_price) + "元");

        tv_outer_goods_num.setText(driverJourneyListResult.outer_goods_num + "件");
        tv_outer_goods_price.setText(getPriceStr(driverJourneyListResult.outer_goods_price) + "元");

        tv_inner_goods_num.setText(driverJourneyListResult.inner_goods_num + "件");
        tv_inner_goods_price.setText(getPriceStr(driverJourneyListResult.inner_goods_price) + "元");
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back://返回
                finishActivity();
                break;
        }
    }

    /**
     * Formats hundredths as a two-decimal string: 1250 gives "12.50" and 5 gives "0.05". Zero is
     * special-cased to "0" rather than "0.00".
     */
    private String getPriceStr(int price) {
        if (price == 0) {
            return "0";
        }
        double p = price / 100.0;
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        return String.format("%.2f", p);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nk_journey_detail;
    }
}
