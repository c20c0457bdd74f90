package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class RemarkActivity extends DefaultActivity {

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title and the remark both come from intent extras. The caller must supply the
        // "title" and "remark" keys.
        String title = getIntent().getStringExtra("title");
        showNavTitleDefault(title);
    }

    @Override
    public void initLoad() {
        tv_remark.setText(getIntent().getStringExtra("remark"));
    }

    @OnClick(R.id.btn_backPage)
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button is routed here.
        if (id == R.id.btn_backPage) {
            finishWithAnim();
        }
    }
}
