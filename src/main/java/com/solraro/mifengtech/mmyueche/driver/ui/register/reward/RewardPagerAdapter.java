/*
 * Serves a fixed array of fragments to a pager, one page per element in array order.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RewardPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments;

    public RewardPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives zero pages, so the pager never asks getItem for one. The array is
        // kept as passed, so later changes to it show through.
        return mFragments == null ? 0 : mFragments.length;
    }
}
