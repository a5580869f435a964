// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (the served 1.2.0 lacks bind(View, int), which the app
// calls): follows each bound row's SwipeLayout, keeps one position open at a time and restores it on rebinding.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter adapter;
    private final Map<SwipeLayout, Integer> positions = new WeakHashMap<>();
    /**
     * This stub keeps at most one open position, and opening a row closes every other tracked row.
     * The library's manager also has a Multiple mode, which this stub lacks.
     */
    private int openPosition = -1;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    public void bind(View itemView, int position) {
        SwipeLayout layout = (SwipeLayout) itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!positions.containsKey(layout)) {
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    openPosition = positions.get(opened);
                    for (SwipeLayout other : positions.keySet()) {
                        if (other != opened) {
                            other.close(true);
                        }
                    }
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    if (positions.get(closed) == openPosition) {
                        openPosition = -1;
                    }
                }
            });
        }
        positions.put(layout, position);
        if (position == openPosition) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void closeAllItems() {
        openPosition = -1;
        for (SwipeLayout layout : positions.keySet()) {
            layout.close(true);
        }
    }
}
