/*
 * Shows the signed-in user's profile page and routes its taps to other screens. The page holds the
 * name, a summary line, the avatar, a verification label, a visitor count and a horizontal album
 * strip. On every resume and on a "refresh" BrowseEvent, refreshData fires five RxJava requests
 * with the stored token; each reply arrives on the main thread and writes into the bound views and
 * into fields such as verifyBean, userInfoBean, url and hasList. Tapping the first album cell
 * opens PictureSelector, onActivityResult uploads the chosen files through addPhoto, and a
 * successful upload reloads the album through getPhoto. bindView must run before any reply because
 * it creates the adapter; it also registers with EventBus, which onDestroy undoes.
 */
package com.tallaro.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.MyApp;
import com.tallaro.adapter.GridImageAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.UserAttrentity;
import com.tallaro.entity.UserAuthEntity;
import com.tallaro.entity.UserPhotoListEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.ui.entity.UserInfoBean;
import com.tallaro.ui.home.ImageShower;
import com.tallaro.widget.GlideRoundTransform;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.utils.IntentUtils;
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
 * Builds on BaseFragment, whose bindUntilEvent, showLoading, hideLoadingDialog, toast and mContext
 * are used throughout; every request is composed with bindUntilEvent(FragmentEvent.DESTROY).
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.is_identity_tv)
    TextView isIdentityTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    //会员购买
    @BindView(R.id.members_buy_ray)
    RelativeLayout membersBuyRay;
    //我的会员
    @BindView(R.id.members_ray)
    RelativeLayout membersRay;
    //查看我的
    @BindView(R.id.look_me_ray)
    RelativeLayout lookMeRay;
    //我的关注
    @BindView(R.id.my_focus_ray)
    RelativeLayout myFocusRay;
    //设置
    @BindView(R.id.setting_ray)
    RelativeLayout settingRay;
    //编辑资料
    @BindView(R.id.edit_data_lay)
    LinearLayout editDataRay;

    /**
     * Shown instead of hasTokenLay when no token is stored at bind time; the two are toggled
     * together in bindView.
     */
    @BindView(R.id.no_token_fly)
    FrameLayout noTokenFly;

    @BindView(R.id.has_token_lay)
    LinearLayout hasTokenLay;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Hidden, with hasCompteLay shown in its place, only when the stored "complete" value is "1".
     */
    @BindView(R.id.comepte_tv)
    TextView comepteTv;

    @BindView(R.id.has_comepte_lay)
    LinearLayout hasCompteLay;


    /**
     * Holds the last auth reply with code 1 and stays null until one arrives; while it is null,
     * tapping the identity label does nothing.
     */
    private UserAuthEntity verifyBean;

    /**
     * Nothing here assigns these, so both keep their default of 0 when choosePhoto passes them to
     * withAspectRatio.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    private TextView tv_select_num;
    /**
     * Latest picker result: choosePhoto hands it back as the preselection, and onActivityResult
     * replaces it and uploads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cells shown by the adapter. After any getPhoto reply, index 0 is a placeholder whose path is
     * "first", followed by the server photos, so an adapter position is also an index into this
     * list.
     */
    private List<LocalMedia> hasList = new ArrayList<>();
    /**
     * Limits both the adapter and the picker to 9 items.
     */
    private int maxSelectNum = 9;
    private String count;
    /**
     * Avatar address built in getUserInfo; it stays null until a code-1 reply, and the head image
     * click passes it on as is.
     */
    private String url;
    private String nickName;
    /**
     * Set only by a code-1 info reply; the edit screen receives it only when it is non-null.
     */
    private UserInfoBean userInfoBean=null;

    @BindView(R.id.tv_center_text)
    TextView centerText;

    @BindView(R.id.tv_right_txt)
    TextView rightText;

    Unbinder unbinder;

    @BindView(R.id.base_title)
    TextView base_title;


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Fetches the verification status and sets the identity label. It shares that label with
     * getUserAttr, and because neither request waits for the other, the final text depends on
     * which reply lands last.
     */
    private void getUserAuthDetails(){
        RetrofitManager.builder().getUserAuthDetails(SpUtil.getString(getActivity(), "token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserAuthEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<UserAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAuthEntity authEntity) {
                        // Replies with any other code leave both the label and verifyBean as they
                        // were.
                        if(authEntity.getCode()==1){
                            verifyBean=authEntity;

                            Log.e("getUserAuthDetails","s.getData().getStatus() "+authEntity.getData().getStatus());

                            // A status of 2 selects "已认证"; every other status shows "去认证", which
                            // still lets the user tap through.
                            if(authEntity.getData().getStatus()==2){
                                isIdentityTv.setText("已认证");
                            }else{
                                isIdentityTv.setText("去认证");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure, network or parsing, sets the "未认证" text regardless of
                        // earlier replies.
                        isIdentityTv.setText("未认证");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Subscribe
    public void onEvent(BrowseEvent event) {
        // Only the exact string "refresh" triggers a reload; any other value is ignored.
        if (event.getIsReload().equals("refresh")) {
           refreshData();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_my;
    }


    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so BrowseEvents reach onEvent only between these
        // two calls.
        EventBus.getDefault().register(this);

        base_title.setVisibility(View.GONE);
        // choosePhoto reads themeId, so it has to be set here before any album cell can be tapped.
        themeId = R.style.picture_default_style;
        centerText.setText("我的");
        rightText.setText("编辑资料");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created here but only attached to the RecyclerView inside the getPhoto
        // callbacks, so the strip stays empty until the first reply.
        adapter = new GridImageAdapter(getActivity());
        adapter.setSelectMax(maxSelectNum);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                // Works because the adapter was given this same list, so positions map one to one,
                // including the placeholder at 0.
                LocalMedia media = hasList.get(position);


                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case 1:


                        // Position 0 is the "first" placeholder, which acts as the add button
                        // instead of a preview.
                        if (position == 0) {

                            // 第一项为添加入口
                            choosePhoto();


                        } else {

                            // 预览图片
                            Intent previewIntent = new Intent(getActivity(), PictureExternalPreviewActivity.class);
                            // Passes the whole list with the placeholder still at 0, together with
                            // the unchanged position, so the preview opens on the tapped photo.
                            previewIntent.putExtra("previewSelectList", (Serializable) hasList);
                            previewIntent.putExtra("position", position);
                            previewIntent.putExtra("other", "");
                            startActivity(previewIntent);
                            getActivity().overridePendingTransition(R.anim.a5,0);


                        }


                        break;
                    case 2:

                        // 预览视频
                        PictureSelector.create(MyFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(MyFragment.this).externalPictureAudio(media.getPath());
                        break;
                }



            }
        });


        // Login visibility is decided once per bind, not on resume; if SpUtil returns null for
        // "token", the logged-out frame shows.
        if(SpUtil.getString(getActivity(), "token")==null){

            noTokenFly.setVisibility(View.VISIBLE);
            hasTokenLay.setVisibility(View.GONE);

        }else{

            noTokenFly.setVisibility(View.GONE);
            hasTokenLay.setVisibility(View.VISIBLE);


        }

        // Written as "1".equals(...) so a missing value simply leaves the layout's default
        // visibility.
        if("1".equals(SpUtil.getString(MyApp.getApplication(), "complete"))){

            comepteTv.setVisibility(View.GONE);
            hasCompteLay.setVisibility(View.VISIBLE);

        }



    }

    private GridImageAdapter adapter;

    /**
     * Reloads the album strip, showing a loading dialog that both callbacks dismiss.
     */
    private void getPhoto(){
        showLoading();
        RetrofitManager.builder().getUserAlbums(SpUtil.getString(getActivity(), "token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserPhotoListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<UserPhotoListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPhotoListEntity photoListEntity) {
                        hideLoadingDialog();

                        // Builds a fresh list instead of clearing the old one, so a list already
                        // handed to a preview screen is not changed underneath it.
                        hasList=new ArrayList<>();

                        // The placeholder is added even when the code is not 1 or the data is
                        // empty, so the add cell is always present.
                        LocalMedia media = new LocalMedia();
                        media.setPath("first");
                        hasList.add(0,media);


                        if(photoListEntity.getCode()==1){
                           if(photoListEntity.getData().size()>0){
                               for (int i = 0; i < photoListEntity.getData().size(); i++) {
                                   LocalMedia localMedia = new LocalMedia();
                                   int id=photoListEntity.getData().get(i).getId();



                                       // Media type 0 and every other type get the same thumbnail
                                       // path and photo id; only non-zero types also get mime type
                                       // 3.
                                       if(photoListEntity.getData().get(i).getMedia_type()==0){
                                           localMedia.setPath("http://api.matchmaker.example/UpLoadFile/image/" + photoListEntity.getData().get(i).getThumb());
                                           localMedia.setPhotoId(id);
                                       }else{
                                           localMedia.setPath("http://api.matchmaker.example/UpLoadFile/image/" + photoListEntity.getData().get(i).getThumb());
                                           localMedia.setPhotoId(id);
                                           localMedia.setMimeType(3);
                                       }


                                   hasList.add(localMedia);

                               }


                           }

                        }

                        // Reattaching the adapter on each reply rebinds the strip to the newly
                        // built list.
                        adapter.setList(hasList);

                        recyclerView.setAdapter(adapter);


                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the strip still shows the lone placeholder, so photos can be
                        // added even when the album did not load.
                        hasList=new ArrayList<>();

                        LocalMedia media = new LocalMedia();
                        media.setPath("first");
                        hasList.add(0,media);

                        adapter.setList(hasList);
                        recyclerView.setAdapter(adapter);

                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MyFragment","onResume");
        // Reloading on every resume refreshes the page after returning from the edit, photo or
        // verification screens.
        refreshData();

    }

    /**
     * Five independent requests run with no ordering between them. This runs on every resume and
     * on every refresh event. Like the upload, each is released when the fragment is destroyed,
     * so no reply touches its unbound views or a missing activity.
     */
    private void refreshData() {
        getUserAuthDetails();
        getUserInfo();
        getUserAttr();
        getPhoto();
        getVisitCount();
    }

    /**
     * Updates the visitor badge. For example, a count of "3" shows the badge with 3, "0" hides it,
     * and an empty string leaves the badge untouched.
     */
    private void getVisitCount() {
        RetrofitManager.builder().getVisitCount(SpUtil.getString(getActivity(), "token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity bean) {



                        if (bean.getCode() == 1) {
                            count=bean.getData().getVisits_count();
                            if(!TextUtils.isEmpty(count)){

                                // Integer.parseInt runs only on non-empty text; a count that is
                                // not a number throws inside onNext.
                                if(Integer.parseInt(count) > 0){

                                    countTv.setVisibility(View.VISIBLE);
                                    countTv.setText(count);
                                }else{

                                    countTv.setVisibility(View.GONE);
                                    countTv.setText(count);
                                }
                            }

                        }






                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取用户属性
     */
    private void getUserAttr() {
        // Saves the verification flag and VIP status to SpUtil and can mark the identity label as
        // verified.
        String token = SpUtil.getString(getActivity(), "token");



        RetrofitManager.builder().getUserAttribute(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserAttrentity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<UserAttrentity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAttrentity bean) {
                        if (bean.getCode() == 1) {

                            // is_oauth is stored as a string under "identity" and is_vip as an int
                            // under "is_vip"; both keys are overwritten on each code-1 reply.
                            SpUtil.saveString(getActivity(), "identity", bean.getData().getIs_oauth() + "");
                            SpUtil.saveInt(getActivity(), "is_vip", bean.getData().getIs_vip());

                            // Only ever switches the label to verified and never back, so it
                            // cannot undo a verified text set by getUserAuthDetails.
                            if (bean.getData().getIs_oauth()==1){
                                isIdentityTv.setText("已认证");
                            }


                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Loads the profile summary, name and avatar; a code of 401 instead sends the user back to
        // login.
        String token = SpUtil.getString(getActivity(), "token");
        RetrofitManager.builder().getMyInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserInfoBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {


                        if (bean.getCode() == 1) {
                            userInfoBean=bean;


                            nameTv.setText(bean.getData().getNickname());

                            String ageString = "";
                            // The age part appears only above 18. For example, age 25 gives "25岁 |
                            // ", while age 18 or less gives nothing.
                            if (bean.getData().getAge() > 18) {
                                ageString = bean.getData().getAge() + "岁 | ";
                            }

                            // A province of P, area A, age 25, marital M, height 170 and education
                            // E gives "P/A | 25岁 | M | 170cm | E".
                            addressTv.setText(bean.getData().getProvince() + "/" + bean.getData().getArea() + " | " + ageString + bean.getData().getMarital() + " | " + bean.getData().getHeight() + "cm | " + bean.getData().getEducation());
                            nickName = bean.getData().getNickname();
                            url = "http://api.matchmaker.example/UpLoadFile/image/" + bean.getData().getHeadimgurl();

                            // Shows the launcher icon while loading and on error, and rounds the
                            // avatar with GlideRoundTransform.
                            Glide.with(mContext)
                                    .applyDefaultRequestOptions(
                                            RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                                    .applyDefaultRequestOptions(
                                            RequestOptions.errorOf(R.mipmap.ic_launcher))
                                    .load("http://api.matchmaker.example/UpLoadFile/image/" + bean.getData().getHeadimgurl())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))
                                    .into(headImg);



                        }else if(bean.getCode() == 401){

                                            // A 401 code is treated as an expired token: after a
                                            // toast, the login screen is started and the host
                                            // activity is finished.
                                            toast("token失效，请重新登录");

                                            Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            getActivity().finish();


                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @OnClick({R.id.head_img, R.id.no_token_fly, R.id.edit_data_lay, R.id.look_me_ray, R.id.my_focus_ray, R.id.members_ray,
            R.id.members_buy_ray, R.id.setting_ray, R.id.photo_list_tv, R.id.tv_right_txt, R.id.is_identity_tv})
    public void onViewClicked(View view) {
        // Every listed view requires a stored token; without one, the login screen is opened and
        // the host activity is finished before the switch runs.
        if(SpUtil.getString(getActivity(), "token")==null){
            ActivityUtils.startActivity(getActivity(), LoginBaseActivity.class);
            getActivity().finish();
            return;
        }
        switch (view.getId()) {

            case R.id.head_img:

                // Passes url as it currently stands, which is null if no info reply has succeeded
                // yet.
                Bundle bundleHead = new Bundle();
                bundleHead.putString("url",url);
                ActivityUtils.startActivity(bundleHead, ImageShower.class);

                break;
            case R.id.is_identity_tv:
                // Opens the verification screen only once an auth reply has arrived, passing that
                // reply as "verifyBean".
                if(verifyBean!=null){

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("verifyBean",verifyBean);
                    ActivityUtils.startActivity(bundle, IdentityVerityActivity.class);

                }

                break;
            case R.id.members_buy_ray:
                //会员购买
                IntentUtils.goMemberBuyActivity(getActivity());
                break;
            case R.id.members_ray:
                //我的会员
                IntentUtils.goMyMemberActivity(getActivity());
                break;
            case R.id.look_me_ray:
                //查看我的

                IntentUtils.goLookMeActivity(getActivity());

                break;
            case R.id.photo_list_tv:

                Bundle bundle = new Bundle();
                // nickName is null until getUserInfo succeeds.
                bundle.putString("nickName", nickName);
                ActivityUtils.startActivity(bundle, MyPhotoListActivity.class);


                break;
            case R.id.setting_ray:
                //设置


             IntentUtils.goSettingActivity(getActivity());


                break;
            case R.id.my_focus_ray:
                //我的关注
                IntentUtils.goMyFocusActivity(getActivity());
                break;
            case R.id.tv_right_txt:

                //编辑资料
                Intent editIntent = new Intent(getActivity(), EditDataActivity.class);

                Bundle bundleEdit = new Bundle();
                if(userInfoBean!=null){
                    bundleEdit.putSerializable("userinfo",userInfoBean);

                }

                // Fills in is_parents, sex and phone from SpUtil rather than from the info reply.
                bundleEdit.putBoolean("is_parents",SpUtil.getBoolean(getActivity(),"is_parents") );
                bundleEdit.putInt("sex",SpUtil.getInt(getActivity(),"sex") );
                // The count includes the placeholder cell. For example, three server photos give
                // 4, and before any getPhoto reply the list is empty, giving 0.
                bundleEdit.putInt("num",hasList.size() );
                bundleEdit.putString("phone",SpUtil.getString(getActivity(),"phone") );

                editIntent.putExtras(bundleEdit);
                startActivity(editIntent);


                break;
        }
    }

    private int themeId;
    private int chooseMode = PictureMimeType.ofAll();
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Opens the multi-select gallery for every media type with the camera entry enabled, allowing
     * between 1 and 9 items, with no crop and no compression. The result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePhoto() {

        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .glideOverride(160, 160)
                .previewEggs(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Uploads the picked files in a single multipart request, then reloads the album when the
     * server reports code 1.
     */
    private void addPhoto(List<LocalMedia> list) {
        showLoading();

        List<MultipartBody.Part> params = new ArrayList<>();
        // 逐个添加图片文件
        for (int i = 0; i < list.size(); i++) {
            // "image[]" 为后台接收图片流的参数名
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), new File(list.get(i).getPath()));
            // Each file becomes a part named "image[]" carrying its own file name, so the server
            // receives them as an array in selection order.
            params.add(MultipartBody.Part.createFormData("image[]", new File(list.get(i).getPath()).getName(), requestFile));
        }

        showLoading();
        String token = SpUtil.getString(getActivity(), "token");


        // The token travels in a separate map next to the file parts rather than inside them.
        Map<String, Object> tokenParams = new HashMap<>();
        tokenParams.put("token", token);

        RetrofitManager.builder().addAlbums(tokenParams, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserPhotoListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<UserPhotoListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPhotoListEntity photoListEntity) {

                        hideLoadingDialog();

                        if(photoListEntity.getCode()==1){

                            // getPhoto rebuilds hasList from the server, so newly added photos
                            // appear with their server ids behind the placeholder.
                            getPhoto();

                            Toast.makeText(getActivity(),"添加成功",Toast.LENGTH_SHORT).show();



                        }else{

                            // On a non-1 code, the server's own message is shown instead of a
                            // fixed text.
                            ToastUtils.showShort(photoListEntity.getDes());

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        Toast.makeText(getActivity(),"添加失败",Toast.LENGTH_SHORT).show();

                        Log.e("MyPhotoList", "onError  " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and so is any request code other than
        // CHOOSE_REQUEST.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:


                    // 图片选择结果回调
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    addPhoto(selectList);
                    break;
            }
        }
    }

}
