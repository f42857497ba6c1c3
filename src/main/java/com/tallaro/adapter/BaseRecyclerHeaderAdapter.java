package com.tallaro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaro.android.R;

import java.util.List;

/**
 * List adapter with a header row at position 0, the data rows, then one footer row (item_foot).
 * Data row n is list index n - 1.
 */
public abstract class BaseRecyclerHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW = 0;
    private static final int ITEM_VIEW = 1;
    private static final int FOOT_VIEW = 2;
    /**
     * Kept by reference: refresh and load-more change the caller's list.
     */
    private List<T> mTList;
    private int layoutId;
    private LayoutInflater mInflater;
    /**
     * Header and footer each have one holder, built up front and returned for every request.
     */
    private RecyclerView.ViewHolder headerViewHolder;
    private BaseRecyclerViewAdapter.FootViewHolder footViewHolder;
    private onRecycleItemClickListener mOnItemClickListener;

    public BaseRecyclerHeaderAdapter(List<T> mTList, int layoutId, View headerView, Context mContext, RecyclerView mRecycleView) {
        this.mTList = mTList;
        this.layoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
        // A header inflated without a parent has no layout params and would wrap its width.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViewHolder = new RecyclerView.ViewHolder(headerView) {
        };
        View view = mInflater.inflate(R.layout.item_foot, mRecycleView, false);
        footViewHolder = new BaseRecyclerViewAdapter.FootViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Header first, footer last.
        return mTList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        } else if (position + 1 == getItemCount()) {
            return FOOT_VIEW;
        }
        return ITEM_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return headerViewHolder;
        } else if (viewType == FOOT_VIEW) {
            return footViewHolder;
        }
        View view = mInflater.inflate(layoutId, parent, false);
        final BaseRecycleViewHolder holder = new BaseRecycleViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the raw adapter position (header counted), only for data rows.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position >= 1 && position <= mTList.size()) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            convert((BaseRecycleViewHolder) holder, mTList.get(position - 1));
        }
    }

    public abstract void convert(BaseRecycleViewHolder holder, T t);

    public void addRefreshBeans(List<T> beans) {
        mTList.clear();
        mTList.addAll(beans);
        notifyDataSetChanged();
    }

    public void addMoreBeans(List<T> beans) {
        mTList.addAll(beans);
        notifyDataSetChanged();
    }

    public void showFooter() {
        footViewHolder.show();
    }

    public void hideFooter() {
        footViewHolder.hide();
    }

    public void setOnRecycleItemClickListener(onRecycleItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface onRecycleItemClickListener {
        void onItemClick(View view, int position);
    }
}
