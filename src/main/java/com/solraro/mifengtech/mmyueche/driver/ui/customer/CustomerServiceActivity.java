/*
 * Runs the customer-service screen. On load it sets the title, asks the advertisement manager to
 * fetch HTML item 5, and shows the hotline number from SystemConfigManager. Taps on the three rows
 * either dial that number, open the Q&A web page with the same item 5, or move on to
 * FeedbackActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class CustomerServiceActivity extends DefaultActivity {

    @BindView(value = R.id.tv_service_phone)
    TextView tv_service_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("客服");
        // The same number 5 is passed again by the Q&A row in OnClick, so the two calls must stay
        // in step if either one changes.
        getMmApplication().getAdvertisementManager().getHtmlToLocal(5);

        tv_service_phone.setText(SystemConfigManager.getInstance().getCustomer_service_phone());
    }

    @OnClick({
            R.id.ll_servicehotline,
            R.id.ll_question,
            R.id.ll_feedback})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_servicehotline:
                String servicePhone = SystemConfigManager.getInstance().getCustomer_service_phone();
                // A null or empty hotline from the config shows a toast instead of dialling, so
                // startPhoneActivity is never handed an empty number.
                if (!TextUtils.isEmpty(servicePhone)) {
                    startPhoneActivity(servicePhone);
                } else {
                    showToast("客服热线不存在");
                }
                break;
            case R.id.ll_question:
                getMmApplication().getAdvertisementManager().toWebActivityWithAnim(this,"常见问题Q&A",5);
                break;
            case R.id.ll_feedback:
                toActivityWithAnim(FeedbackActivity.class);
                break;
            default:
                break;

        }
    }
}
