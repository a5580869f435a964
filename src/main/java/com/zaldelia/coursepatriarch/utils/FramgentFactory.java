/*
 * Creates an ArticleListFragment whose "labelId" argument is chosen from the tab position.
 */
package com.zaldelia.coursepatriarch.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zaldelia.coursepatriarch.ui.fragment.ArticleListFragment;

public class FramgentFactory {

    /**
     * 文章中心每页一个列表，position 0（全部）不限标签，其余页的标签 id 为 position
     */
    public static Fragment createArticleListFragment(int position) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        // Position 0 gives "" and any other position gives its own number, so position 3 gives
        // "3".
        bundle.putString("labelId", position == 0 ? "" : String.valueOf(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
