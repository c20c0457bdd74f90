/*
 * Shows a quick-order QR code for one run, passed as a serialized ClassesResult in the
 * "classesResult" extra, together with its start and arrival area names and plate number. initLoad
 * closes the screen at once when the extra is missing; otherwise it draws a 173dp square code from
 * qr_code_url and reveals ll_layout. The complete button closes the screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonUtils;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class OrderQrCodeActivity extends DefaultActivity {

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.tv_plate_num)//车牌号
    TextView tv_plate_num;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private ClassesResult mClassesResult;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        showNavTitleDefault("快捷下单二维码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_order_qrcode;
    }

    @Override
    public void initLoad() {
        mClassesResult = (ClassesResult) getIntent().getSerializableExtra("classesResult");
        // Without the run there is nothing to show, so the screen finishes before any view is
        // touched.
        if (mClassesResult == null) {
            finish();
            return;
        }

        // true selects the default-colour barcode; a null qr_code_url yields a null drawable and
        // an empty image view.
        Drawable drawable = createQRCodeDrawable(mClassesResult.qr_code_url, true);
        iv_qrcode.setImageDrawable(drawable);

        tv_start.setText(mClassesResult.start_area_name);
        tv_end.setText(mClassesResult.arrive_area_name);

        tv_plate_num.setText(mClassesResult.plate_num);
        ll_layout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                finishActivity();
                break;
        }
    }


    /**
     * Returns null for null text. Otherwise the dp size is converted to pixels and used for both
     * width and height, and false draws the code in color_cccccc.
     */
    private Drawable createQRCodeDrawable(String text, boolean useDefaultColor) {
        if (text == null) {
            return null;
        }

        int size = (int) ResourceUtils.dipToPx(this, 173);
        Bitmap bitmap = useDefaultColor ? CommonUtils.createBarcode(text, size, size) : CommonUtils.createBarcode(text,
                size, size, getActivity().getResources().getColor(R.color.color_cccccc));
        return new BitmapDrawable(bitmap);
    }
}
