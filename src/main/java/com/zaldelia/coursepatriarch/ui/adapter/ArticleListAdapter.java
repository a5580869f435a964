/*
 * Feeds a ViewPager one article-list fragment per title, built by FramgentFactory from the page
 * position. The title array sets both the page count and the tab labels, so positions run from 0
 * to mTitles.length - 1.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaldelia.coursepatriarch.utils.FramgentFactory;

public class ArticleListAdapter extends FragmentPagerAdapter {
    private String[] mTitles;

    public ArticleListAdapter(FragmentManager fm, String[] mTitles) {
        super(fm);
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return FramgentFactory.createArticleListFragment(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
