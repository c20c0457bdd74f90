/*
 * Hosts the performance screen: a ViewPager with a per-day fragment at index 0 and a per-month
 * fragment at index 1, with two tab labels above it. Tapping a tab switches the page, and swiping
 * fires onPageSelected. Both paths end in countType, which restyles the tabs for the selected
 * index. The fragment order in the list, the tab click cases and the branches of countType all
 * assume 0 is day and 1 is month, so they must be changed together.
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

/**
 * 持证 绩效
 */
public class PerformanceCarActivity extends DefaultActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_month)
    TextView tv_month;
    private PerformanceCarDateFragment mPerformanceDateFragment;
    private PerformanceCarMonthFragment mPerformanceMonthFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_car;
    }

    /**
     * Filled in initLoad. The pager adapter reads it by index, so its order defines the page
     * positions.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initLoad() {
        showNavTitleDefault("业绩");
        mPerformanceDateFragment = new PerformanceCarDateFragment();
        fragments.add(mPerformanceDateFragment);
        mPerformanceMonthFragment = new PerformanceCarMonthFragment();
        fragments.add(mPerformanceMonthFragment);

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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step when the user swipes instead of tapping.
                countType(position);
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
                // countType is also called directly because setCurrentItem does not report a
                // selection when that page is already current. When the page does change, the
                // second call is harmless, since it only sets the same styles again.
                countType(0);
                break;
            case R.id.tv_month:
                viewpager.setCurrentItem(1);
                countType(1);
                break;
        }

    }

    /**
     * Any value other than 0 or 1 leaves the tabs unchanged. The styles shown before the first
     * selection come from the layout, not from here.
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
