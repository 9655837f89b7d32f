/*
 * Serves a fixed set of fragments to a ViewPager, with page titles taken from a parallel array.
 * The page count comes from the fragment list, so mTitles needs at least that many entries or
 * getPageTitle throws.
 */
package com.melladex.naming.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NameInfoAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles;

    public NameInfoAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
