/*
 * Shows the article center as tabs over a ViewPager. One title array feeds both the fragment
 * adapter and the tab labels, because setupWithViewPager takes the tabs from the pager's adapter.
 * All setup runs inside one try block, so a failure is only logged and the screen stays as far as
 * it got.
 */
package com.zaldelia.coursepatriarch.ui.activity.article;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.ui.adapter.ArticleListAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

/**
 * 类用途：文章中心
 */
public class ArticleCenterActivity extends BaseActivity {

  /**
   * Tab labels given to the adapter, and through the pager they become the tab titles, four of
   * them here.
   */
  private String[] mTitles = {"全部", "育儿", "热点", "综合"};

  private ArticleListAdapter listAdapter;

  @BindView(R.id.xtl_title)
  XTabLayout xtlTitle;
  @BindView(R.id.vp_article_body)
  ViewPager vpArticleBody;

  @Override
  public void setContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_article_center);
  }

  @Override
  public void initView() {
    try {
      requestFulScreen(false, true, true);

      mCustomToolbar.setToolbarDefault(resources.getString(R.string.article_center), true);
      // Replaces the toolbar's back icon after the default toolbar setup has run.
      mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

      listAdapter = new ArticleListAdapter(getSupportFragmentManager(), mTitles);
      vpArticleBody.setAdapter(listAdapter);
      // Must come after setAdapter so the tab layout can read the pages and their titles from the
      // adapter.
      xtlTitle.setupWithViewPager(vpArticleBody);

      // With four titles, a limit of 4 lets pages already created stay alive while the user
      // switches between tabs.
      vpArticleBody.setOffscreenPageLimit(4);
    } catch (Exception e) {
      // Any exception above ends up here and is only logged at info level.
      FeiLogUtil.i("fei", e.toString());
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View v) {

  }
}
