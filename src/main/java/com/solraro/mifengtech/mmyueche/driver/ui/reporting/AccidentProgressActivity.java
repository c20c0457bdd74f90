/*
 * Titles the screen and fills its fl_content container with an AllProcessingListFragment created
 * with -1, replacing any fragment already there.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 事故处理进度列表
 */
public class AccidentProgressActivity extends DefaultActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_progress;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("处理进度");
        // commit is asynchronous, so the fragment appears once the transaction runs on the main
        // thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, AllProcessingListFragment.newInstance(-1))
                .commit();
    }
}
