/*
 * Binds message rows in R.layout.item_msg: title, summary, a date formatted by
 * ContextUtils.getMdDate, and an unread badge. Each row also has a delete view, whose clicks are
 * forwarded with the row's position to an OnDeleteClickLister that the host may set.
 */
package com.tallaro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallaro.android.R;
import com.tallaro.entity.MsgEntity;
import com.utils.ContextUtils;

import java.util.List;

public class MsgListAdapter extends BaseRecyclerViewAdapter<MsgEntity.DataBean> {
    private static final String TAG = "CityListAdapter";
    private Context mContext;

    public MsgListAdapter(List<MsgEntity.DataBean> taskEntities, Context context, RecyclerView mImgRv) {
        super(taskEntities, R.layout.item_msg, context, mImgRv);
        this.mContext = context;

    }

    @Override
    public void convert(BaseRecycleViewHolder baseRecycleViewHolder, MsgEntity.DataBean msgBean) {
        final int position = baseRecycleViewHolder.getAdapterPosition();
        baseRecycleViewHolder.setText(R.id.title_tv, msgBean.getTitle());
        baseRecycleViewHolder.setText(R.id.content_tv, msgBean.getSummary());
        baseRecycleViewHolder.setText(R.id.time_tv, ContextUtils.getMdDate(msgBean.getCreate_at()));
        TextView bgViw = (TextView) baseRecycleViewHolder.getView(R.id.bg_view);

        // Status 0 shows the badge with the status itself as its text, so an unread row reads 0;
        // any other status hides the badge.
        if (msgBean.getRead_status() == 0) {
            bgViw.setVisibility(View.VISIBLE);
            bgViw.setText("" + msgBean.getRead_status());
        } else {
            bgViw.setVisibility(View.GONE);
        }

        View tv = baseRecycleViewHolder.getView(R.id.tv_delete);
        // The position is re-stored as the tag on every bind and read at click time, so one
        // listener stays correct after the holder moves to a new position.
        tv.setTag(position);

        // hasOnClickListeners keeps a single listener per view across rebinds.
        if (!tv.hasOnClickListeners()) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Until setOnDeleteClickListener is called, taps do nothing.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                    }
                }
            });
        }
    }


    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickListener) {
        mDeleteClickListener = onDeleteClickListener;
    }
}
