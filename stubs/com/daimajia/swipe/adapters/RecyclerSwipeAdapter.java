// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (the served 1.2.0 lacks SwipeItemRecyclerMangerImpl.bind and
// notifyDatasetChanged, which the app calls): a RecyclerView adapter whose mItemManger keeps the open row per position.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public abstract int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged() {
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }
}
