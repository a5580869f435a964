/*
 * Delays a fragment's data loading until its view has been resumed and it is visible to the user,
 * and loads only once unless forceUpdate is set. onResume and setUserVisibleHint each update one
 * condition and then call lazyLoad, which calls the subclass's loadData only when both conditions
 * hold. For a ViewPager page that is off screen, onResume alone does not load; the load happens
 * when the hint turns true, and not again on later visits.
 */
package com.zaldelia.coursepatriarch.base;

import android.util.Log;

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * isViewCreated:这个属性表示view是否已经创建
     */
    protected boolean isViewCreated;
    /**
     * isUIVisible:isUIVisible的含义是Fragment的UI是不是已经对用户可见
     * 执行loadData()方法必须保证此变量为true
     */
    protected boolean isUIVisible;

    /**
     * forceUpdate:强制更新的时候，不管Fragement是否加载过数据，都需要强制刷新一下数据
     */
    protected boolean forceUpdate;

    /**
     * isDataLoaded:表示数据是否已经加载过，根据需要是否在forceUpdate情况下重置为false
     * 执行loadData()方法必须保证此变量为false
     * 当执行过loadData()方法之后，就把此变量设置为true，避免重复执行
     */
    protected boolean isDataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onViewCreated, so a load triggered here always happens while
        // the fragment is resumed.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: 3");
        // The hint can arrive before onResume; lazyLoad then waits, and the later onResume
        // completes the load.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 只有满足这三个条件就可以进行数据的加载
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            // forceUpdate is never cleared here, so while it is true every resume or visible hint
            // reloads; isDataLoaded is set only after loadData returns, so a loadData that throws
            // leaves it false.
            if (!isDataLoaded || forceUpdate) {
                loadData();
                isDataLoaded = true;
            }
        }
    }

    /**
     * 在需要真正加载数据的地方重写此方法
     */
    protected abstract void loadData();
}
