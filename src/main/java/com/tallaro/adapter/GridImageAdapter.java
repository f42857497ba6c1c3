/*
 * Shows a list of media entries as fixed-size square thumbnails, drawing the placeholder entry as
 * an add icon and loading every other path through Glide. The caller supplies the list and a cap,
 * and the row count is the smaller of the list size and the cap plus one, so entries past that are
 * never shown. Clicks report the adapter position, which indexes the caller's list directly.
 */
package com.tallaro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.tallaro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of picture thumbnails. An entry whose path is "first" is drawn as the
 * "add photo" cell; every other path (URL or local file) is loaded as an image.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Compared with equals against each entry's path; only an exact match draws the add icon.
     */
    private static final String ADD_PATH = "first";
    private Context mContext;
    /**
     * Starts empty so getItemCount works before setList is ever called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At most the add cell plus selectMax pictures are shown.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Positions reported to the click listener index this list.
     */
    public void setList(List<LocalMedia> list) {
        // Kept by reference, not copied, so later changes to the caller's list show after the next
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 12 entries and selectMax 9 this gives 10 rows, so entries 10 and 11 are never
        // bound.
        return Math.min(list.size(), selectMax + 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is 80 by 80 dp with a 4 dp margin, converted to pixels; at density 2.0 that is
        // 160 px and 8 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = (int) (80 * density);
        int margin = (int) (4 * density);
        ImageView imageView = new ImageView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ViewHolder holder = new ViewHolder(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and the click is dropped while it is
                // NO_POSITION, as after the row was removed.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = list.get(position).getPath();
        if (ADD_PATH.equals(path)) {
            Glide.with(mContext).load(R.drawable.icon_add_photo).into(holder.mImg);
        } else {
            Glide.with(mContext).load(path).apply(RequestOptions.centerCropTransform()).into(holder.mImg);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view;
        }
    }
}
