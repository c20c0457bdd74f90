/*
 * Shows a two-page detail screen whose first page is an income list fragment and second a spending
 * list fragment, held in a ViewPager. The two header tabs, tv_date and tv_month, switch pages on
 * tap, and countType restyles both tabs for the chosen index. Swipes reach countType through the
 * page-change listener, while taps call it directly, so both paths keep the tab look in step with
 * the pager.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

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

public class BalanceListActivity extends DefaultActivity {

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private IncomeListFragment mPerformanceDateFragment;
    private SpendingListFragment mPerformanceMonthFragment;

    /**
     * Page order comes from insertion order in initLoad: index 0 is income and index 1 is
     * spending. The adapter and countType both rely on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override public int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    public void initLoad() {
        showNavTitleDefault("明细");
        mPerformanceDateFragment = new IncomeListFragment();//收益
        fragments.add(mPerformanceDateFragment);
        mPerformanceMonthFragment = new SpendingListFragment();//支出
        fragments.add(mPerformanceMonthFragment);
        // The adapter serves fragments straight from the list, so getCount is 2 after initLoad and
        // every position the pager asks for is in range.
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
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a settled page selection restyles the tabs; the scroll callbacks are left
                // empty.
                countType(position);
            }
        });
    }

    @OnClick({ R.id.tv_date, R.id.tv_month })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                viewpager.setCurrentItem(0);
                // countType is also called here because setCurrentItem on the page already shown
                // does not fire onPageSelected.
                countType(0);
                break;
            case R.id.tv_month:
                viewpager.setCurrentItem(1);
                countType(1);
                break;
        }
    }

    /**
     * Index 0 gives tv_date the selected border and white text and tv_month the unselected look.
     * Index 1 swaps them, using the checked border for tv_month. Any other index changes nothing.
     */
    private void countType(int i) {
        switch (i) {
            case 0:
                tv_date.setBackgroundResource(R.drawable.border_performance_date_true);
                tv_month.setBackgroundResource(R.drawable.border_performance_month_false);
                tv_month.setTextColor(getResources().getColor(R.color.color_txt_default));
                tv_date.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 1:
                tv_date.setBackgroundResource(R.drawable.border_performance_date_false);
                tv_month.setBackgroundResource(R.drawable.border_checkin_button);
                tv_date.setTextColor(getResources().getColor(R.color.color_txt_default));
                tv_month.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }
    }
}
