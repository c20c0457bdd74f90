/*
 * Shows balance history as two swipeable pages, income records and withdrawal records, selected
 * either by swiping or by tapping the tv_date and tv_month tabs. Both paths end in countType,
 * which restyles the two tabs to mark the current page. The fragments list fixes the page order:
 * index 0 is income and index 1 is withdrawals.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends DefaultActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_month)
    TextView tv_month;

    private IncomeRecordFragment mIncomeRecordFragment;
    private WithdrawRecordFragment mWithdrawRecordFragment;
    /**
     * Page order is list order, and countType and onClick assume index 0 is income and 1 is
     * withdrawals.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("余额明细");
        mIncomeRecordFragment = new IncomeRecordFragment();
        fragments.add(mIncomeRecordFragment);
        mWithdrawRecordFragment = new WithdrawRecordFragment();
        fragments.add(mWithdrawRecordFragment);
        // The adapter reads from the fragments list, so the list must be filled before the adapter
        // is set, as it is just above.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Only page selection matters here; it keeps the tab highlight in step when the user
        // swipes instead of tapping.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                countType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.tv_date,R.id.tv_month})
    public void onClick(View v){
        int id = v.getId();
        // Tapping a tab both moves the pager and restyles at once; the page listener may call
        // countType again with the same index, which is harmless.
        if(id == R.id.tv_date){
            viewpager.setCurrentItem(0);
            countType(0);
        }else if(id == R.id.tv_month){
            viewpager.setCurrentItem(1);
            countType(1);
        }
    }

    /**
     * Index 0 highlights tv_date and dims tv_month, and index 1 does the reverse. Any other value
     * changes nothing. Before the first call, the tabs look as the layout declares.
     */
    private void countType(int type){
        if(type == 0){
            tv_date.setBackgroundResource(R.drawable.border_performance_date_true);
            tv_month.setBackgroundResource(R.drawable.border_performance_month_false);
            tv_month.setTextColor(getResources().getColor(R.color.color_txt_default));
            tv_date.setTextColor(getResources().getColor(R.color.color_white));

        }else if(type == 1){
            tv_date.setBackgroundResource(R.drawable.border_performance_date_false);
            tv_month.setBackgroundResource(R.drawable.border_checkin_button);
            tv_date .setTextColor(getResources().getColor(R.color.color_txt_default));
            tv_month.setTextColor(getResources().getColor(R.color.color_white));
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }
}
