/*
 * Row holder that finds each child view once per id and then serves it from a cache, with a
 * chained text setter built on that lookup.
 */
package com.tallaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder shared by the base adapters. Child views are looked up once by id and cached.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; a null lookup result is stored too, so a missing id is searched again on
     * every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller's assignment
     * with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    /**
     * Returns this so several setText calls can chain; the id must name a TextView.
     */
    public BaseRecycleViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
