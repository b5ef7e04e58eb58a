/*
 * Feeds a fixed list of fragments to a ViewPager: page i is fragments.get(i) and its title is
 * titles[i]. The page count comes from the fragment list alone, so the titles array must be at
 * least as long, or getPageTitle throws ArrayIndexOutOfBoundsException. Both the array and the
 * list are held by reference, not copied.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的碎片适配器：第i页是fragments[i]，标题是titles[i]
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for a null entry, as with the all-null titles array built in GuideActivity.
        return titles[position];
    }
}
