/*
 * Shows a run's ordering QR code. initLoad takes the TaskListResult passed under the
 * "mTaskListResult" extra and copies its route, plate, departure time and sold count into the
 * bound views. It then renders qr_code_url as a black code bitmap, 230 dp square. Without that
 * extra, the screen shows only its title.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonUtils;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 二维码
 */

public class OrderQRCodeActivity extends DefaultActivity {

    @BindView(R.id.tv_start_area_name)
    TextView  tv_start_area_name;
    @BindView(R.id.tv_arrive_area_name)
    TextView  tv_arrive_area_name;
    @BindView(R.id.tv_platenumber)
    TextView  tv_platenumber;
    @BindView(R.id.tv_sell_ticket_num)
    TextView  tv_sell_ticket_num;
    @BindView(R.id.iv_qr_code_url)
    ImageView iv_qr_code_url;
    @BindView(R.id.tv_send_time)
    TextView  tv_send_time;
    /**
     * Set only in initLoad from the intent, and not read anywhere else.
     */
    private TaskListResult mTaskListResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tcubus_order_qr_code;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("班次下单二维码");
        // The extra is read twice: once to test for null and again to cast.
        if (getIntent().getSerializableExtra("mTaskListResult") != null) {
            mTaskListResult = (TaskListResult) getIntent().getSerializableExtra("mTaskListResult");
            tv_start_area_name.setText(mTaskListResult.start_area_name);
            tv_arrive_area_name.setText(mTaskListResult.arrive_area_name);
            tv_platenumber.setText(mTaskListResult.plate_num);
            // The time row is made visible only when a time exists. Otherwise its text is cleared
            // and its visibility stays as set in the layout.
            if (!TextUtils.isEmpty(mTaskListResult.send_time)) {
                tv_send_time.setText("发车时间：" + mTaskListResult.send_time);
                tv_send_time.setVisibility(View.VISIBLE);
            } else {
                tv_send_time.setText("");
            }
            tv_sell_ticket_num.setText(mTaskListResult.sell_ticket_num);
            // Width and height are converted from dp, so the bitmap has the same physical size at
            // any screen density.
            Bitmap bitmap = CommonUtils.createBarcode(mTaskListResult.qr_code_url, DisplayUtil.dip2px(this, 230), DisplayUtil.dip2px(this, 230), getResources().getColor(R.color.black));
            iv_qr_code_url.setImageBitmap(bitmap);
        }
    }
}
