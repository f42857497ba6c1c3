package com.tallaro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallaro.android.R;

import java.util.List;

/**
 * List adapter with one footer row (item_foot) after the data rows. Subclasses fill each row
 * through convert.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW = 1;
    private static final int FOOT_VIEW = 2;
    /**
     * Kept by reference: refresh and load-more change the caller's list, so callers can index
     * their own list by click position.
     */
    private List<T> mTList;
    private int layoutId;
    private LayoutInflater mInflater;
    /**
     * One footer holder is built up front and returned for every footer request, so show/hide
     * calls act on the footer on screen even before the first bind.
     */
    private FootViewHolder footViewHolder;
    private onRecycleItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(List<T> mTList, int layoutId, Context mContext, RecyclerView mRecycleView) {
        this.mTList = mTList;
        this.layoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_foot, mRecycleView, false);
        footViewHolder = new FootViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The last position is always the footer.
        return mTList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? FOOT_VIEW : ITEM_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW) {
            return footViewHolder;
        }
        View view = mInflater.inflate(layoutId, parent, false);
        final BaseRecycleViewHolder holder = new BaseRecycleViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and is always a list index, never the footer.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position >= 0 && position < mTList.size()) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            convert((BaseRecycleViewHolder) holder, mTList.get(position));
        }
    }

    public abstract void convert(BaseRecycleViewHolder holder, T t);

    public void addRefreshBeans(List<T> beans) {
        // Cleared in place so the caller's list instance stays shared.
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

    /**
     * Footer row of item_foot. Also used by BaseRecyclerHeaderAdapter.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_footer;
        private ProgressBar pb_footer;
        private TextView foot_view_item_tv;

        FootViewHolder(View itemView) {
            super(itemView);
            ll_footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            pb_footer = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            foot_view_item_tv = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
        }

        void show() {
            ll_footer.setVisibility(View.VISIBLE);
            pb_footer.setVisibility(View.VISIBLE);
            foot_view_item_tv.setText("加载中…");
        }

        void hide() {
            ll_footer.setVisibility(View.GONE);
        }
    }
}
