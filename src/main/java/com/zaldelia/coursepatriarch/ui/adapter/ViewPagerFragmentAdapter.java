/*
 * Pager adapter that serves one given fragment per page, with titles taken from a parallel list by
 * index.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaldelia.coursepatriarch.base.BaseFragment;

import java.util.List;

/**
 * 一页一个 Fragment，titles 与 fragments 按下标一一对应
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A short or null title list yields "": with three fragments and two titles, page 2's
        // title is "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
