/*
 * Shows an album passed in by the caller as a three-column grid, with no add cell and no upload.
 * bindView reads the name and the album list from the extras, builds the adapter, and fills
 * hasList with only the entries whose media_type is 0, each given the image URL prefix plus its
 * thumb. A tap opens the preview at the tapped item's position among those images. initData is
 * empty here, so a "refresh" BrowseEvent reloads nothing.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.PhotoListOtherAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.UserDetailEntity;
import com.tallaro.event.BrowseEvent;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人相册详情
 */

public class MyPhotoListOtherActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.photo_list_rv)
    RecyclerView photoListRv;

    String nickName;

    private PhotoListOtherAdapter mAdapter;

    /**
     * Replaced in bindView by the Serializable "mList" extra.
     */
    private List<UserDetailEntity.DataBean.AlbumBean> mList = new ArrayList<>();

    /**
     * Image-only subset of mList for the preview screen. It can be shorter than mList, so grid
     * positions must be translated into indexes in this list.
     */
    private List<LocalMedia> hasList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            nickName = bundle.getString("nickName");
        }

        if (nickName != null) {
            tvCenterText.setText(nickName + "的相册");
        } else {
            tvCenterText.setText("相册");
        }
        // The extras must be present here, because getExtras() is dereferenced without the null
        // check used above.
        mList = (List<UserDetailEntity.DataBean.AlbumBean>)
                getIntent().getExtras().getSerializable("mList");



        photoListRv.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new PhotoListOtherAdapter(mList, this, photoListRv);
        photoListRv.setAdapter(mAdapter);
        mAdapter.hideFooter();

        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyPhotoListOtherActivity.this, PictureExternalPreviewActivity.class);

                intent.putExtra("previewSelectList", (Serializable) hasList);
                // hasList holds only the images: count those before the tapped one.
                int index = 0;
                // Example: media types [0,1,0,0] and a tap on position 3 count two images among
                // positions 0 to 2, so the preview opens at index 2. Tapping position 1 gives 1,
                // the image that follows it.
                for (int i = 0; i < position; i++) {
                    index += mList.get(i).getMedia_type() == 0 ? 1 : 0;
                }
                intent.putExtra("position", index);
                // Sends "other" to the preview; the own-album screen sends an empty value.
                intent.putExtra("other", "other");

                startActivity(intent);


                overridePendingTransition(R.anim.a5, 0);
            }
        });
        // Cleared first so the list holds only this album's images.
        hasList.clear();
        // 只把图片类型的相册项加入预览列表
        for (int i = 0; i < mList.size(); i++) {

            LocalMedia localMedia = new LocalMedia();

            if (mList.get(i).getMedia_type() == 0) {
                localMedia.setPath("http://api.photos.example/UpLoadFile/image/" +
                        mList.get(i).getThumb());
                localMedia.setPhotoId(mList.get(i).getId());
                Log.i("resonseId", mList.get(i)
                        .getId() + "");

                hasList.add(localMedia);
            }

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Subscribe
    public void onEvent(BrowseEvent event) {

        Log.i("browseEvent", event.getIsReload());
        if (event.getIsReload().equals("refresh")) {

            initData();

        }

    }

    @Override
    public void onBackPressedSupport() {

        // A full-screen video handles back first; the screen closes only when no video consumed
        // the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.base_title)
    public void onViewClicked() {

        // Closes without setting a result, unlike the own-album screen.
        finish();
    }
}
