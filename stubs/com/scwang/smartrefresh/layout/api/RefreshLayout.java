// Stand-in for SmartRefreshLayout 1.x (not served): what the refresh and load-more listeners get back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);
}
