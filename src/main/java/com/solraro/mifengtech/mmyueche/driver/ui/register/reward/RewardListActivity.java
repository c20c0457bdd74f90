/*
 * Builds a three-tab reward screen: a tab strip above a swipeable pager. Its pages are the
 * waiting, ongoing and joined activity lists. initLoad fills the tab titles, makes a tab tap move
 * the pager, then installs the pager adapter and a page listener that moves the tab strip back.
 * These two listeners keep the tabs and pages in step in both directions, so tab index i and
 * fragment index i must name the same list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.core.utils.CmLog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.TabEntity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

public class RewardListActivity extends DefaultActivity {
    @BindView(R.id.rewardTabLayout)
    CommonTabLayout rewardTabLayout;
    @BindView(R.id.viewPager)

    ViewPager viewPager;
    /**
     * Tab titles in display order; each entry's index is the page index it selects in viewPager.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initLoad() {
        showNavTitleDefault("奖励");
        // Order here must match the fragment order added below: 0 waiting, 1 ongoing, 2 joined.
        mTabEntities.add(new TabEntity("待开始", 0, 0));
        mTabEntities.add(new TabEntity("进行中", 0, 0));
        mTabEntities.add(new TabEntity("已参加", 0, 0));
        rewardTabLayout.setTabData(mTabEntities);
        rewardTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                CmLog.e("日志", position + "");
                // A tap selects the page with the same index; the page listener below then sets
                // the same tab again, which is harmless.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        WaitingStartFragment mWaitingStartFragmentFragment = WaitingStartFragment.newInstance();
        StartingFragment mStartingFragment = StartingFragment.newInstance();
        StartedFragment mStartedFragment = StartedFragment.newInstance();
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(mWaitingStartFragmentFragment);
        mFragments.add(mStartingFragment);
        mFragments.add(mStartedFragment);
        // The fragments are handed over as an array in list order, so page 0 is the waiting list,
        // matching tab 0.
        viewPager.setAdapter(new RewardPagerAdapter(getSupportFragmentManager(), mFragments.toArray(new Fragment[0])));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the highlighted tab, the reverse of the tap handler above.
                rewardTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }



}
