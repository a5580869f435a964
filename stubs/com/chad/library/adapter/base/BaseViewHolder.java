// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a row holder that finds views by id
// (cached), sets texts and images, and reports taps on child views to its adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        // An id that finds no view throws here when the listener is set, whereas the library skips
        // such an id.
        getView(viewId).setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter != null && adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }
}
