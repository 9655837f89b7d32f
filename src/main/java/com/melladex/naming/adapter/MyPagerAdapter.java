/*
 * Backs a ViewPager with a fixed list of ready-made views and a matching list of titles. The page
 * at a position is the view at that index. It is added to the container when the pager creates the
 * page and removed when the pager destroys it. The view itself serves as the page key, so
 * isViewFromObject is an identity test.
 */
package com.melladex.naming.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are plain views, each with its tab title.
 */
public class MyPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private List<String> mTitleList;

    public MyPagerAdapter(List<View> mViewList, List<String> mTitleList) {
        this.mViewList = mViewList;
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can sit in only one container at a time, so destroyItem must remove it before the
        // pager adds it again.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list is indexed like the view list, so it needs at least as many entries as
        // there are pages.
        return mTitleList.get(position);
    }
}
