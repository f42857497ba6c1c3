/*
 * Collects a user's real name, ID card number and three ID photos (front, back and hand-held) and
 * uploads them in one multipart request. bindView fills the form from a UserAuthEntity passed in
 * the intent, shows its saved photos by server file name and sets the button label from its
 * status. Tapping a photo slot records the slot in choosePhoto and opens the picture selector.
 * onActivityResult uses that value to store the chosen local path and show a preview.
 * saveVerifyInfo checks the form, builds the parts from the stored paths and, on success, updates
 * the button label from the returned status.
 */
package com.tallaro.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.UserAuthEntity;
import com.tallaro.net.RetrofitManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.utils.GlideUtil;
import com.utils.RegexUtil;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityVerityActivity extends BaseActivity {

    private static final String TAG = "IdentityVerityActivity";
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.iv_positive_hand)
    ImageView ivPositiveHand;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * The gallery shows images only; the theme is assigned later, in bindView.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Slot index shared by onViewClicked and onActivityResult: 0 is the front, 1 the back, 2 the
     * hand-held photo. It keeps its last value, so each photo tap must set it before opening the
     * selector.
     */
    private int choosePhoto;
    /**
     * These three fields hold local file paths from the selector. Each stays null until a photo is
     * picked for that slot on this screen.
     */
    private String imgae_positive;//身份证正面照片
    private String imgae_reverse;//身份证反面照片
    private String imgae_positive_hand;//手持身份证正面照片
    /**
     * The user's existing verification record from the intent; only initAuthInfo reads it.
     */
    private UserAuthEntity verifyBean;

    @Override
    public int getContentLayout() {
        return R.layout.activity_identity_verify;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // themeId is set here, before any photo tap can happen, so chooseIdPhoto always passes the
        // picture style.
        themeId = R.style.picture_default_style;
        centerText.setText("身份认证");
        initAuthInfo();
    }

    @Override
    public void onRetry() {

    }

    /**
     * Does nothing if the intent has no "verifyBean" extra, which leaves the form empty. A null or
     * empty value leaves its field untouched.
     */
    private void initAuthInfo(){
        Intent intent = getIntent();
        if (intent != null) {
            verifyBean = (UserAuthEntity) intent.getSerializableExtra("verifyBean");
            if (verifyBean != null) {
                // The button label follows the status stored in the record; setButtonState maps
                // the codes.
                setButtonState(verifyBean.getData().getStatus());
                String userName = verifyBean.getData().getReal_name();
                if (userName != null&&!"".equals(userName)){
                    etUserName.setText(userName);
                }
                String idcard_num = verifyBean.getData().getIdcard_no();
                if (idcard_num != null&&!"".equals(idcard_num)){
                    etIdcardNum.setText(idcard_num);
                }
                // 已提交照片的服务器文件名只用于显示；提交时上传的是本次选择的本地照片
                // 身份证正面照
                String imgae_positive_name = verifyBean.getData().getIdcard_pic_front();
                if (imgae_positive_name != null&&!"".equals(imgae_positive_name)) {
                    // Each saved photo is loaded by appending its file name to a fixed image path.
                    // The matching local path field stays null.
                    GlideUtil.loadImageWithRequestOptions(this, "https://api.matchmaker.example/UpLoadFile/image/" + imgae_positive_name, ivPositive);
                }
                //身份证反面照
                String imgae_reverse_name = verifyBean.getData().getIdcard_pic_back();
                if (imgae_reverse_name != null&&!"".equals(imgae_reverse_name)) {
                    GlideUtil.loadImageWithRequestOptions(this, "https://api.matchmaker.example/UpLoadFile/image/" + imgae_reverse_name, ivReverse);
                }
                //手持身份证照  手持正面
                String imgae_positive_hand_name = verifyBean.getData().getIdcard_pic_by_hand();
                if (imgae_positive_hand_name != null&&!"".equals(imgae_positive_hand_name)) {
                    GlideUtil.loadImageWithRequestOptions(this, "https://api.matchmaker.example/UpLoadFile/image/" + imgae_positive_hand_name, ivPositiveHand);
                }
            }
        }
    }

    @OnClick({R.id.base_title, R.id.btn_sure,R.id.iv_positive,R.id.iv_reverse,R.id.iv_positive_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.iv_positive:
                // The slot number must be set before chooseIdPhoto, because onActivityResult reads
                // it when the pick comes back later.
                choosePhoto =0;
                chooseIdPhoto();
                break;
            case R.id.iv_positive_hand:
                choosePhoto = 2;
                chooseIdPhoto();
                break;
            case R.id.iv_reverse:
                choosePhoto =1;
                chooseIdPhoto();
                break;
            case R.id.btn_sure:
                saveVerifyInfo();
                break;
            default:
                break;
        }
    }

    //选择照片
    private void chooseIdPhoto() {
        // Opens a picker for exactly one image (minimum and maximum are both 1), with a camera
        // option, free cropping and compression. The result arrives in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .withAspectRatio(0, 0)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    //保存用户认证信息
    private void saveVerifyInfo(){
        // Name and ID number are optional: each goes into params only when non-empty. A non-empty
        // ID number must pass RegexUtil.isRealIDCard, or the save stops with a toast.
        Map<String, Object> params = new HashMap<>();
        String userName = etUserName.getText().toString().trim();
        String idCard_num = etIdcardNum.getText().toString().trim();
        if (userName != null && !"".equals(userName)) {
            params.put("real_name", userName);
        }

        if (idCard_num != null && !"".equals(idCard_num)) {
            //校验身份证
            boolean isIdCardNo = RegexUtil.isRealIDCard(idCard_num);
            if (!isIdCardNo) {
                toast("身份证格式不正确");
                return;
            }
            params.put("idcard_no", idCard_num);
        }

        // Photos are checked in the order front, back, hand-held, and the first missing one stops
        // the save. For example, with only the back chosen, the user is asked for the front.
        List<MultipartBody.Part> files = new ArrayList<>();
        if (imgae_positive == null) {
            toast("请上传身份证正面");
            return;
        }
        File file_positive = new File(imgae_positive);
        // Each file becomes a multipart part under the field name the server reads, using the
        // local file name as the part's file name.
        RequestBody requestFile_positive = RequestBody.create(MediaType.parse("multipart/form-data"), file_positive);
        MultipartBody.Part body_positive = MultipartBody.Part.createFormData("idcard_pic_front", file_positive.getName(), requestFile_positive);
        files.add(body_positive);

        if (imgae_reverse == null) {
            toast("请上传身份证反面");
            return;
        }
        File file_reverse = new File(imgae_reverse);
        RequestBody requestFile_reverse = RequestBody.create(MediaType.parse("multipart/form-data"), file_reverse);
        MultipartBody.Part body_reverse = MultipartBody.Part.createFormData("idcard_pic_back", file_reverse.getName(), requestFile_reverse);
        files.add(body_reverse);

        if (imgae_positive_hand == null) {
            toast("请上传手持正面");
            return;
        }
        File file_hand = new File(imgae_positive_hand);
        RequestBody requestFile_hand = RequestBody.create(MediaType.parse("multipart/form-data"), file_hand);
        MultipartBody.Part body_hand = MultipartBody.Part.createFormData("idcard_pic_by_hand", file_hand.getName(), requestFile_hand);
        files.add(body_hand);

        showLoading();
        // The token stored through SpUtil is sent with the request. Both onNext and onError hide
        // the loading indicator.
        RetrofitManager.builder().setUserAuthDetails(SpUtil.getString(IdentityVerityActivity.this,"token"),
                params, files).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAuthEntity authEntity) {
                        hideLoadingDialog();
                        // On code 1 only the button label changes, based on the returned status.
                        // Any other code shows the server's description.
                        if (authEntity.getCode() == 1) {
                            int state = authEntity.getData().getStatus();
                            setButtonState(state);
                        } else {
                            IdentityVerityActivity.this.toast(authEntity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        toast(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps status codes to labels: 0 not submitted, 1 pending review, 2 passed, 9 rejected. Each
     * of these cases also enables the button. Any other value leaves the button as it was.
     */
    private void setButtonState(int state){
        if (state == 1){
            btnSure.setEnabled(true);
            btnSure.setText("待审核");
        }else if (state==2){
            btnSure.setEnabled(true);
            btnSure.setText("已通过");
        }else if (state==9){
            btnSure.setEnabled(true);
            btnSure.setText("审核不通过");
        }else if (state==0){
            btnSure.setEnabled(true);
            btnSure.setText("未提交");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the selector's request code with RESULT_OK. A cancelled pick leaves the
        // slot's path and preview as they were.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first item is used, matching maxSelectNum(1). The path is what gets
                // uploaded later; the bitmap is only a preview.
                String path = selectList.get(0).getPath();
                Log.e(TAG, "select headimgurl " + path);
                Bitmap bitmap = BitmapFactory.decodeFile(path);

                // A choosePhoto value outside 0 to 2 stores nothing from the result.
                if(choosePhoto == 0){
                    imgae_positive = path;
                    ivPositive.setImageBitmap(bitmap);
                } else if(choosePhoto == 1){
                    imgae_reverse = path;
                    ivReverse.setImageBitmap(bitmap);
                } else if(choosePhoto == 2){
                    imgae_positive_hand = path;
                    ivPositiveHand.setImageBitmap(bitmap);
                }
            }
        }
    }
}
