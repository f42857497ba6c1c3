/*
 * Adapts a list of beans to a RecyclerView with one extra footer row at the end. When a section
 * layout is given, entries at even positions become section headers and odd ones become items.
 * getItemViewType picks the row kind, and onCreateViewHolder inflates the matching layout or
 * returns the single footer holder built in the constructor. onBindViewHolder hands each data
 * entry to the subclass's convert or convertSection. addRefreshBeans and addMoreBeans change the
 * data and footer state, and showFooter and hideFooter change the footer directly.
 */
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

public abstract class BaseSectionRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM_VIEW = 1;
    private static final int SECTION_VIEW = 2;
    private static final int FOOT_VIEW = 3;
    private final RecyclerView mRecycleView;
    /**
     * Held by reference, not copied, so data positions 0..size-1 index straight into the caller's
     * list.
     */
    public List<T> mTList;
    private int layoutItemId;
    /**
     * A value of 0, which the shorter constructor leaves in place, turns section rows off in
     * getItemViewType.
     */
    private int layoutSectionId;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Inflated once so that addMoreBeans, showFooter and hideFooter can change its views even
     * while the footer is off screen; onCreateViewHolder returns this same instance for the footer
     * type.
     */
    private FootViewHolder footViewHolder;


    public BaseSectionRecycleAdapter(List<T> mTList, int layoutItemId, int layoutSectionId, Context mContext, RecyclerView mRecycleView) {
        this.mTList = mTList;
        this.layoutItemId = layoutItemId;
        this.layoutSectionId = layoutSectionId;
        this.mContext = mContext;
        this.mRecycleView = mRecycleView;

        mInflater = LayoutInflater.from(this.mContext);

        // Passing false gives the footer layout params from the RecyclerView without attaching it;
        // RecyclerView attaches it when the row is laid out.
        View view = mInflater.inflate(R.layout.item_foot, mRecycleView, false);
        footViewHolder = new FootViewHolder(view);

    }

    /**
     * Same setup without a section layout; layoutSectionId keeps its default of 0, so every row
     * is an item row.
     */
    public BaseSectionRecycleAdapter(List<T> mTList, int layoutItemId, Context mContext, RecyclerView mRecycleView) {
        this.mTList = mTList;
        this.layoutItemId = layoutItemId;
        this.mContext = mContext;
        this.mRecycleView = mRecycleView;

        mInflater = LayoutInflater.from(this.mContext);

        View view = mInflater.inflate(R.layout.item_foot, mRecycleView, false);
        footViewHolder = new FootViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // One row beyond the data; the last position is always the footer.
        return mTList.size() + 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (viewType == ITEM_VIEW) {
            View view = inflater.inflate(layoutItemId, parent, false);

            return new BaseRecycleViewHolder(view);

        } else if (viewType == FOOT_VIEW) {

            return footViewHolder;

        } else if (viewType == SECTION_VIEW) {

            View view = inflater.inflate(layoutSectionId, parent, false);
            return new BaseRecycleViewHolder(view);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemViewType = holder.getItemViewType();

        // the footer needs no binding
        if (itemViewType == ITEM_VIEW) {

            // Data position equals adapter position because the only extra row is the footer, and
            // it comes last; for example, position 3 binds mTList.get(3).
            convert((BaseRecycleViewHolder) holder, mTList.get(position));

        } else if (itemViewType == SECTION_VIEW) {

            convertSection((BaseRecycleViewHolder) holder, mTList.get(position));

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Footer is checked first, then parity. With 4 entries the count is 5: positions 0 and 2
        // are sections, 1 and 3 are items, and 4 is the footer. Without a section layout all
        // entries are items.
        if (position + 1 == getItemCount()) {
            return FOOT_VIEW;
        } else if (layoutSectionId != 0 && position % 2 == 0) {
            return SECTION_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    /**
     * Called on every bind, including when a recycled holder is reused, so it should set each view
     * state it touches.
     */
    public abstract void convert(BaseRecycleViewHolder baseRecycleViewHolder, T t);

    public abstract void convertSection(BaseRecycleViewHolder baseRecycleViewHolder, T t);


    /**
     * The argument shadows the field, so the field's list is cleared in place and refilled. If the
     * argument is that same list object, it is emptied and nothing is added back.
     */
    public void addRefreshBeans(List<T> mTList) {
        this.mTList.removeAll(this.mTList);
        this.mTList.addAll(mTList);
        notifyDataSetChanged();
    }

    /**
     * On the last page the spinner is hidden and the finished text is set; otherwise showFooter
     * restores the loading state. Either way every row is rebound.
     */
    public void addMoreBeans(List<T> mTList, boolean last_page) {
        this.mTList.addAll(mTList);

        if (last_page) {
            footViewHolder.pb_footer.setVisibility(View.GONE);
            footViewHolder.foot_view_item_tv.setText("已加载全部");
        } else {
            showFooter();
        }


        notifyDataSetChanged();


    }

    /**
     * The footer row still counts in getItemCount; it only shows nothing.
     */
    public void hideFooter() {
        footViewHolder.ll_footer.setVisibility(View.GONE);
    }

    public void showFooter() {
        footViewHolder.ll_footer.setVisibility(View.VISIBLE);
        footViewHolder.pb_footer.setVisibility(View.VISIBLE);
        footViewHolder.foot_view_item_tv.setText("加载中…");
    }

    public void showFooter(String content) {
        footViewHolder.ll_footer.setVisibility(View.VISIBLE);
        footViewHolder.pb_footer.setVisibility(View.VISIBLE);
        footViewHolder.foot_view_item_tv.setText(content);

    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_footer;
        private ProgressBar pb_footer;
        private TextView foot_view_item_tv;

        public FootViewHolder(View itemView) {
            super(itemView);
            ll_footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            pb_footer = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            foot_view_item_tv = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
        }
    }

}
