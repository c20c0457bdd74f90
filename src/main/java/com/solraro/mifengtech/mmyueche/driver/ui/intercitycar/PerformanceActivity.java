/*
 * A two-page performance screen: a ViewPager holds a day fragment and a month fragment, and two
 * text tabs above it are styled by countType. Swiping fires onPageSelected, and tapping a tab sets
 * the page and also calls countType directly, so the tab styling follows the page either way.
 * initLoad fills the fragment list before the adapter is set, and list order fixes page 0 as day
 * and page 1 as month.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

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

public class PerformanceActivity extends DefaultActivity {

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private PerformanceDateFragment mPerformanceDateFragment;

    private PerformanceMonthFragment mPerformanceMonthFragment;

    /**
     * List order defines the page indices used by onClick and countType: 0 is the date fragment
     * and 1 is the month fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("业绩");
    }

    @Override
    public void initLoad() {

        mPerformanceDateFragment = new PerformanceDateFragment();
        fragments.add(mPerformanceDateFragment);

        mPerformanceMonthFragment = new PerformanceMonthFragment();
        fragments.add(mPerformanceMonthFragment);

        // The adapter serves fragments straight from the list, so its count and order must match
        // the tabs.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                countType(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_date, R.id.tv_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                viewpager.setCurrentItem(0);
                // setCurrentItem on the page already shown fires no onPageSelected, so the styling
                // is applied here as well.
                countType(0);
                break;
            case R.id.tv_month:
                viewpager.setCurrentItem(1);
                countType(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance;
    }


    /**
     * Type 0 highlights the date tab with white text on border_performance_date_true and puts the
     * month tab in the default colour. Type 1 mirrors this using border_checkin_button for the
     * month tab. Any other value changes nothing.
     */
    private void countType(int type) {
        if (type == 0) {
            tv_date.setBackgroundResource(R.drawable.border_performance_date_true);
            tv_month.setBackgroundResource(R.drawable.border_performance_month_false);
            tv_month.setTextColor(getResources().getColor(R.color.color_txt_default));
            tv_date.setTextColor(getResources().getColor(R.color.color_white));
        } else if (type == 1) {
            tv_date.setBackgroundResource(R.drawable.border_performance_date_false);
            tv_month.setBackgroundResource(R.drawable.border_checkin_button);
            tv_date.setTextColor(getResources().getColor(R.color.color_txt_default));
            tv_month.setTextColor(getResources().getColor(R.color.color_white));
        }
    }
}
