/*
 * Backs a ViewPager with fragments and tab titles kept in two parallel lists. addFrag appends to
 * both and cleanFrag empties both, so the index of a fragment always matches the index of its
 * title. getItem, getCount and getPageTitle read the lists by position.
 */
package com.alneto.motwonhomesh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (mFragmentList == null || mFragmentList.size() <= position) {
            return null;
        }
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }


    public void cleanFrag() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this reads the title list directly, so position must be below
        // getCount().
        return mFragmentTitleList.get(position);
    }


}
