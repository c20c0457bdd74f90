/*
 * Shows the charging-rule screen for one order. initData checks that the Intent carries a
 * non-empty order id before the screen loads. initLoad then sets the title and a fixed HTML
 * description, asks the advertisement manager for HTML under code 12, and requests the rule for
 * the order through OrderServiceTask.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mmrule;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.OrderServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderChargingRule;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderChargingRuleResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 计费规则
 */
public class BillingRulesActivity extends DefaultActivity {

    /**
     * Callers must put a non-empty order id under this key, or initData stops the load.
     */
    public static final String EXTRA_ORDER_ID = "order_id";

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    private String mOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_rules;
    }

    @Override
    public boolean initData() {
        // A missing Intent finishes the screen with the animation and returns false before the id
        // is read.
        if (getIntent() == null) {
            finishWithAnim();
            return false;
        }
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // An empty or null id shows a toast and returns false without calling finishWithAnim.
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("订单id不存在");
            return false;
        }
        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("计费规则");

        // Html.fromHtml turns the font tag into a colored span for the second sentence.
        tv_describe.setText(Html.fromHtml("实时计价按以下各费用项定价标准及服务内容（里程、时长、时段等）计算订单价格；<font color='#FF56B3'>起步价包含起步里程{2}公里，起步时长{5}分钟，超出部分按计价规则收取；</font>"));

        getMmApplication().getAdvertisementManager().getHtmlToLocal(12);

        httpOrder_charging_rule();
    }


    /**
     * 获取计费规则
     */
    private void httpOrder_charging_rule() {
        OrderChargingRule param = new OrderChargingRule();
        param.order_id = mOrderId;

        // The request carries only the order id saved by initData.
        new OrderServiceTask(this).order_charging_rule(param, -1, new ProgressResponseCallback<BaseResponse<OrderChargingRuleResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderChargingRuleResult> response, int requestCode) {
                OrderChargingRuleResult result = response.getResult();
            }
        });
    }
}
