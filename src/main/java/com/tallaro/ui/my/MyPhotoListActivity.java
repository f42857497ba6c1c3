/*
 * Shows the signed-in user's album as a three-column grid whose first cell is an add button, and
 * uploads newly picked media to that album. bindView sets the title and builds the adapter.
 * initData loads the album with the stored token, puts a placeholder entry at index 0 of mList and
 * rebuilds hasList, the list of remote image paths given to the preview screen. Tapping cell 0
 * opens the multi-picker; its result reaches onActivityResult, which passes the picks to addPhoto,
 * and a successful upload calls initData again. A BrowseEvent carrying "refresh" reloads the album
 * the same way, and when the screen was started with extras, leaving it returns the grid size to
 * the caller.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.PhotoListAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.UserPhotoListEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 相册界面
 */

public class MyPhotoListActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    /**
     * Grid host; setAdapter gives it a three-column layout and a new PhotoListAdapter each time it
     * runs.
     */
    @BindView(R.id.photo_list_rv)
    RecyclerView photoListRv;

    /**
     * Assigned by setAdapter, which runs from bindView and again from initData's error path.
     */
    private PhotoListAdapter mAdapter;
    private int themeId = R.style.picture_default_style;
    /**
     * Picker settings: all media types, and at most nine items per pick.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private int maxSelectNum = 9;


    /**
     * Selection handed to the picker as already chosen; onActivityResult replaces it with the
     * picker's result, and addPhoto uploads that result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Grid rows. After a successful load or a failed request, index 0 holds an entry whose thumb
     * is "first", which stands for the add cell, and the album entries follow it.
     */
    private List<UserPhotoListEntity.DataBean> mList = new ArrayList<>();

    /**
     * Owner name from the "nickName" extra. It is null when absent, which gives the plain title
     * "相册".
     */
    String nickName;

    /**
     * Preview list for PictureExternalPreviewActivity. initData rebuilds it with one entry per
     * mList index, and each entry's path is the fixed image URL prefix plus a thumb, with the
     * matching id.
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
        // Registered here and unregistered in onDestroy, so onEvent receives BrowseEvent posts for
        // the screen's whole lifetime.
        EventBus.getDefault().register(this);


        // Extras may be absent, and then nickName stays null.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            nickName = bundle.getString("nickName");
        }

        if (nickName != null) {
            tvCenterText.setText(nickName + "的相册");
        } else {
            tvCenterText.setText("相册");
        }


        setAdapter();


    }

    private void setAdapter() {

        // Three columns, so with the add cell at index 0 the first row shows it plus two album
        // items.
        photoListRv.setLayoutManager(new GridLayoutManager(this, 3));


        // The adapter is given mList itself; after a successful load, initData hands it the new
        // list through addRefreshBeans and does not build a new adapter.
        mAdapter = new PhotoListAdapter(mList, this, photoListRv);
        photoListRv.setAdapter(mAdapter);
        // The footer is hidden because the album request takes only the token and the list is
        // always replaced whole.
        mAdapter.hideFooter();

        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // 第一项为添加按钮，其余为相册图片
                if (position == 0) {
                    // The picker's list is cleared before it opens; hasList stays the grid's
                    // preview list, as a cancelled pick or a failed upload changes no cell.
                    selectList.clear();
                    // choosePhoto passes the just-cleared selectList as the preselection, so the
                    // picker opens with nothing ticked; picks come back through onActivityResult.
                    choosePhoto();
                } else {

                    Intent intent = new Intent(MyPhotoListActivity.this, PictureExternalPreviewActivity.class);

                    // initData gives hasList one entry per mList index, so the grid position is
                    // sent unchanged as the index; tapping the third cell sends 2.
                    intent.putExtra("previewSelectList", (Serializable) hasList);
                    intent.putExtra("position", position);
                    // This screen sends an empty "other" value, while MyPhotoListOtherActivity
                    // sends "other".
                    intent.putExtra("other", "");

                    startActivity(intent);

                    // Custom enter animation for the preview, and no animation for this screen
                    // leaving.
                    overridePendingTransition(R.anim.a5, 0);

                }

            }
        });
    }


    /**
     * Opens the gallery picker for all media in multi-select mode with 1 to 9 items, the camera
     * button on, and no crop, compression or GIFs. The picks return to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePhoto() {

        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .selectionMode(
                        PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .withAspectRatio(0, 0)// 图片裁剪比例 int
                .hideBottomControls(false)//是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);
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
        // Only the "refresh" value reloads; any other BrowseEvent value is logged and ignored.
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
        // The spinner is hidden in both onNext and onError.
        showLoading();
        // The load is released when the screen is destroyed, so no reply touches it after that.
        RetrofitManager.builder().getUserAlbums(SpUtil.getString(this, "token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserPhotoListEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<UserPhotoListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPhotoListEntity userPhotoListEntity) {
                        hideLoadingDialog();
                        // A code other than 1 leaves mList, the adapter and hasList as they were.
                        if (userPhotoListEntity.getCode() == 1) {

                            mList.clear();
                            // mList now refers to the list returned by getData(), so the
                            // placeholder inserted next goes into that list object.
                            mList = userPhotoListEntity.getData();


                            // This "first" entry at index 0 is the add cell that the click
                            // listener treats as position 0.
                            UserPhotoListEntity.DataBean dataBean = new UserPhotoListEntity.DataBean();
                            dataBean.setThumb("first");
                            mList.add(0, dataBean);

                            mAdapter.addRefreshBeans(mList);

                            hasList.clear();


                            // Builds one preview entry per grid index. Each path is the image URL
                            // prefix plus the thumb of getData().get(i), and each entry carries
                            // that item's id.
                            for (int i = 0; i < mList.size(); i++) {

                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath("http://api.photos.example/UpLoadFile/image/" +
                                        userPhotoListEntity.getData().get(i).getThumb());
                                localMedia.setPhotoId(userPhotoListEntity.getData().get(i).getId());
                                Log.i("resonseId", userPhotoListEntity
                                        .getData().get(i).getId() + "");
                                hasList.add(localMedia);


                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        // On failure the grid is reset to the add cell alone, and setAdapter
                        // builds a fresh adapter and click listener over it; hasList is left
                        // unchanged.
                        mList.clear();

                        UserPhotoListEntity.DataBean dataBean1 = new UserPhotoListEntity.DataBean();
                        dataBean1.setThumb("first");
                        mList.add(0, dataBean1);

                        setAdapter();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.base_title)
    public void onViewClicked() {

        // When started with extras, the caller gets RESULT_OK with "num" set to mList.size(),
        // which counts the add cell: an album of 4 sends 5 after a load. Without extras the screen
        // just closes.
        if (getIntent().getExtras() != null) {

            Intent intent = new Intent(this, EditDataActivity.class);

            intent.putExtra("num", mList.size());
            setResult(RESULT_OK, intent);
            finish();

        } else {

            finish();

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With extras, the back key returns the same result as the title click and reports the key
        // as handled. Other keys, or no extras, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getExtras() != null) {


            Intent intent = new Intent(this, EditDataActivity.class);

            intent.putExtra("num", mList.size());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilt by addPhoto with one File per picked item, in pick order.
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * Uploads all picked items in one multipart request, one "image[]" part per item named after
     * its file, and sends the token in the data map. Code 1 reloads the album through initData;
     * any other code shows the server's getDes text.
     */
    private void addPhoto(List<LocalMedia> list) {

        fileList.clear();

        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            fileList.add(i,
                    new File(list.get(i).getPath()));

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            new File(list.get(i).getPath()));

            MultipartBody.Part part = MultipartBody.Part.
                    createFormData("image[]", new File
                            (list.get(i).getPath()).getName(), requestFile);
            parts.add(part);
        }

        Log.i("fileList", fileList.toString());


        showLoading();

        String token = SpUtil.getString(this, "token");
        // A missing or empty stored token sends the user to LoginBaseActivity and closes this
        // screen without uploading.
        if (token == null || "".equals(token)) {
            toast("token无效，请重试");
            startActivity(new Intent(this, LoginBaseActivity.class));
            finish();
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("token", token);

            RetrofitManager.builder()
                    .addAlbums(data, parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserPhotoListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserPhotoListEntity userPhotoListEntity) {
                            hideLoadingDialog();

                            if (userPhotoListEntity.getCode() == 1) {
                                initData();
                                ToastUtils.showShort("添加成功");
                            } else {
                                ToastUtils.showShort(userPhotoListEntity.getDes());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A request failure shows a fixed failure toast, and the grid is left
                            // unchanged.
                            hideLoadingDialog();
                            ToastUtils.showShort("添加失败");
                            Log.e("MyPhotoList", "onError  " + e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK result and changes nothing.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList.clear();
                // The picker's result replaces the field; a null or empty result skips the upload.
                selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && selectList.size() > 0) {

                    addPhoto(selectList);

                }


            }
        }

    }


}
