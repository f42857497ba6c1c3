/*
 * Plays one video whose URL arrives in the "imgStr" extra and lets the user ask the server to
 * delete it. bindView sets up the player, loads a thumbnail with Glide from the same URL and shows
 * a delete icon at the right of the title bar. A non-empty "video" extra hides that icon.
 * deleteVideo sends the stored token and the "photoId" extra on an IO thread and handles the reply
 * on the main thread. On success it posts a refresh event and closes the screen. Back first goes
 * to the player, and every pause releases all players.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tallaro.CustomView.MyJzvdStd;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * These fields are filled by VideoPlayActivity_ViewBinding when the view is bound and set to
     * null by its unbind.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_txt)
    ImageView tvRightTxt;
    @BindView(R.id.videoplayer)
    MyJzvdStd videoplayer;
    /**
     * The URL passed in the "imgStr" extra, used both as the video source and as the thumbnail
     * image.
     */
    private String imgStr;

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    public void onBackPressedSupport() {
        // When MyJzvdStd.backPress returns true the press is consumed and the activity stays open;
        // otherwise normal back handling runs.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        tvCenterText.setText("视频播放");
        // getExtras is dereferenced directly, so this activity must be started with a Bundle that
        // carries "imgStr".
        imgStr = getIntent().getExtras().getString("imgStr");
        videoplayer.batteryLevel.setVisibility(View.GONE);
        // The same URL feeds the player and, through Glide, its thumbnail view, so the thumbnail
        // is loaded from the video URL itself.
        videoplayer.setUp(imgStr, "", 0);
        Glide.with(this)
                .load(imgStr)
                .into(videoplayer.thumbImageView);
        // The icon is set as the view's background; this view is the one onViewClicked treats as
        // the delete button.
        tvRightTxt.setBackgroundResource(R.drawable.shanchu);
        // 带有 video 参数时隐藏右上角删除按钮
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("video"))) {
            tvRightTxt.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.base_title, R.id.tv_right_txt})
    public void onViewClicked(View view) {
        // base_title closes the screen at once; tv_right_txt starts a delete, which closes the
        // screen only after the server answers with code 1.
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.tv_right_txt:
                deleteVideo();
                break;
        }
    }

    // 删除视频
    private void deleteVideo() {
        // The token is read from SpUtil under "token" and the id from the int extra "photoId";
        // Bundle.getInt gives 0 when that extra is absent.
        RetrofitManager.builder().deleteAlbumItems(SpUtil.getString(this, "token"), getIntent().getExtras().getInt("photoId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // Code 1 means deleted: toast, post a "refresh" BrowseEvent so listeners
                        // reload, then close. Any other code shows the server's description, and a
                        // failed request says the deletion failed.
                        if (entity.getCode() == 1) {
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new BrowseEvent("refresh"));
                            finish();
                        } else {
                            ToastUtils.showShort(entity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request leaves the screen open, so the user can tap
                        // delete again.
                        ToastUtils.showShort("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
