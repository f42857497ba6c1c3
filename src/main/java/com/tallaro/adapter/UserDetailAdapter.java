/*
 * Shows an album as photo tiles, each thumb loaded with rounded corners through
 * GlideRoundTransform. The tile at adapter position 3 carries an overlay counting the photos
 * beyond the first three. Tapping it opens MyPhotoListOtherActivity with the whole album list
 * passed as a Serializable extra under "mList".
 */
package com.tallaro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.android.R;
import com.tallaro.entity.UserDetailEntity;
import com.tallaro.ui.my.MyPhotoListOtherActivity;
import com.tallaro.widget.GlideRoundTransform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDetailAdapter extends BaseRecyclerViewAdapter<UserDetailEntity.DataBean.AlbumBean> {
    private static final String TAG = "CityListAdapter";
    /**
     * Holds the same list object handed to the constructor, which is used for the overflow count
     * and for the extra passed on tap.
     */
    List<UserDetailEntity.DataBean.AlbumBean> mList = new ArrayList<>();
    private Context mContext;

    public UserDetailAdapter(List<UserDetailEntity.DataBean.AlbumBean> mList, Context context, RecyclerView mRecyclerView) {
        super(mList, R.layout.item_product_detail_photo, context, mRecyclerView);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, UserDetailEntity.DataBean.AlbumBean taskEntity) {
        // getAdapterPosition gives the row's current place in the data, so the overlay follows the
        // data position rather than the recycled view.
        int p = holder.getAdapterPosition();

        ImageView jz_video = holder.getView(R.id.jz_video);
        String img_url = "http://api.matchmaker.example/UpLoadFile/image/" + taskEntity.getThumb();
        LinearLayout look_more_lay = holder.getView(R.id.look_more_lay);
        TextView count_tv = holder.getView(R.id.count_tv);

        // Position 3 is the fourth tile; with 10 photos the overlay reads "+" + (10 − 3), which is
        // "+7".
        if (p == 3) {
            look_more_lay.setVisibility(View.VISIBLE);
            count_tv.setText("+" + (mList.size() - 3));
            jz_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The cast needs the list to be a Serializable implementation such as
                    // ArrayList; any other List type throws ClassCastException here.
                    bundle.putSerializable("mList", (Serializable) mList);
                    ActivityUtils.startActivity(bundle, MyPhotoListOtherActivity.class);
                }
            });
        } else {
            // A recycled cell that showed the tile at position 3 drops it.
            look_more_lay.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(img_url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(jz_video);
    }
}
