/*
 * A confirmation screen shown after a payment, with two ways out: the payment history list or back
 * to the main screen. Both buttons are wired in initLoad on the bound TextViews.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.manager.AppManager;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class PaySuccessActivity extends DefaultActivity {

    @BindView(R.id.btn_history_pay)
    TextView btn_history_pay;
    @BindView(R.id.btn_home)
    TextView btn_home;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_pay_success;
    }

    @Override
    public void initLoad() {
        btn_history_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PayHistoryListActivity.class, true, true);
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the application singleton so it stays readable after this
                // activity and the others are finished. It is written before the finish call.
                MmApplication.getInstance().isWithdraw=1;
                // Home is reached by finishing the other activities through AppManager, not by
                // starting NewMainActivity again.
                AppManager.getAppManager().finishOtherAllActivity(NewMainActivity.class);
            }
        });
    }
}
