package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.os.Bundle;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * Only supplies a layout. No views are bound and nothing is loaded.
 */
public class ScanCheckInActivity extends DefaultActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_scancheckin;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


    }

    @Override
    public void initLoad() {

    }
}
