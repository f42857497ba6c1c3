/*
 * Shows another user's album entries from UserDetailEntity in R.layout.item_user_info_list_photo,
 * using the image path prefix plus each thumb. Video entries (media_type 1) get an overlay, a
 * camera placeholder, and a tap that opens VideoPlayActivity with the "videoDelete" flag. Other
 * entries load as plain, non-clickable images, and a thumb of "first" becomes the add-photo icon.
 */
package com.tallaro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.android.R;
import com.tallaro.entity.UserDetailEntity;
import com.tallaro.ui.my.VideoPlayActivity;

import java.util.List;

public class PhotoListOtherAdapter extends BaseRecyclerViewAdapter<UserDetailEntity.DataBean.AlbumBean> {
    private static final String TAG = "CityListAdapter";
    private Context mContext;


    public PhotoListOtherAdapter(List<UserDetailEntity.DataBean.AlbumBean> taskEntities, Context context, RecyclerView mImgRv) {
        super(taskEntities, R.layout.item_user_info_list_photo, context, mImgRv);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecycleViewHolder baseRecycleViewHolder, UserDetailEntity.DataBean.AlbumBean taskEntity) {
        ImageView photoView = (ImageView) baseRecycleViewHolder.getView(R.id.jz_video);

        // Final so the video click listener can capture the URL.
        final String imageURL = "http://api.matchmaker.example/UpLoadFile/image/" + taskEntity.getThumb();
        ImageView videoImg = (ImageView) baseRecycleViewHolder.getView(R.id.video_img);

        // Only media_type 1 is treated as a video; any other value falls to the image branch.
        if (taskEntity.getMedia_type() == 1) {

            videoImg.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions
                    .placeholderOf(com.luck.picture.lib.R.drawable.ic_camera)
                    .error(com.luck.picture.lib.R.drawable.ic_camera);
            // The ic_camera drawable shows while the thumbnail loads and stays if the load fails.
            Glide.with(mContext).load(imageURL).apply(options).into(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same extras as PhotoListAdapter except "video", which carries "videoDelete"
                    // instead of an empty string.
                    Bundle bundle = new Bundle();
                    bundle.putString("imgStr", imageURL);
                    bundle.putInt("photoId", taskEntity.getId());
                    bundle.putString("video", "videoDelete");
                    ActivityUtils.startActivity(bundle, VideoPlayActivity.class);
                }
            });
        } else {
            // Non-video entries hide the overlay, drop a recycled video cell's listener so a tap
            // reaches the row, and load the image without a placeholder.
            videoImg.setVisibility(View.GONE);
            photoView.setOnClickListener(null);
            photoView.setClickable(false);
            Glide.with(mContext).load(imageURL).into(photoView);
        }

        // Runs last so the add-photo icon replaces whichever thumbnail load started above; Glide
        // cancels the earlier request into the same view.
        if (taskEntity.getThumb().equals("first")) {

            Glide.with(mContext).load(R.drawable.icon_add_photo).into(photoView);
        }
    }
}
