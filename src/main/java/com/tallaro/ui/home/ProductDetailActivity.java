/*
 * Shows one user's profile, identified by the userId intent extra, and lets the viewer follow that
 * user, pay to see their contact details, report or block them. bindView reads the extras and sets
 * up a horizontal album strip. initData then fires two independent requests: one for the profile,
 * which fills every text row, the header image and the follow button, and one for the contact
 * price. Click handlers and popup callbacks read the fields those responses fill (bean, mList,
 * url, price), so a tap made before a response arrives sees their initial empty or null values.
 * Row titles and which rows are visible depend on the index extra and the profile's sex;
 * setAttrName applies them before the rows are filled.
 */
package com.tallaro.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.UserDetailAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.FollwSmbEntity;
import com.tallaro.entity.PhoneEntity;
import com.tallaro.entity.UserDetailEntity;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.MyPhotoListOtherActivity;
import com.tallaro.ui.my.PayActivity;
import com.tallaro.ui.my.ReportActivity;
import com.tallaro.widget.BlackDialog;
import com.tallaro.widget.CompleteDialog;
import com.tallaro.widget.ReportPopupWindow;
import com.luck.picture.lib.tools.ScreenUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.utils.GlideUtil;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the report popup's item listener, so the popup's choices arrive in
 * onItemClick below.
 */
public class ProductDetailActivity extends BaseActivity implements ReportPopupWindow.OnItemClickListener{
    /**
     * Recreated on every tap of the more icon; this field keeps only the most recent popup.
     */
    private ReportPopupWindow reportPopupWindow;
    @BindView(R.id.iv_user_header)
    ImageView headerImage;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.heart_tv)
    TextView heartTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    /**
     * Created in bindView over the then-empty mList; album data reaches it later through
     * addRefreshBeans, not through this list reference.
     */
    private UserDetailAdapter mAdapter;
    /**
     * Starts empty and is replaced by the album list from the profile response. Both photo entry
     * points serialize whatever it holds at tap time, so a tap before loading passes an empty
     * list.
     */
    private List<UserDetailEntity.DataBean.AlbumBean> mList = new ArrayList<>();

    /**
     * Id of the displayed user, taken from the intent; it is sent with the profile, contact and
     * follow calls and handed to the block dialog.
     */
    private String userId;

    //图片地址
    private String url;

    //获得的对象
    UserDetailEntity.DataBean.ProfileBean bean;
    //基本资料
    @BindView(R.id.professional_rv)
    RelativeLayout professionalRv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.national_rv)
    RelativeLayout nationalRv;
    @BindView(R.id.national_tv)
    TextView nationalTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.high_rv)
    RelativeLayout highRv;
    @BindView(R.id.high_tv)
    TextView highTv;
    @BindView(R.id.weight_rv)
    RelativeLayout weightRv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.shuxiang_tv)
    TextView shuxiangTv;
    @BindView(R.id.shuxiang_rv)
    RelativeLayout shuxiangRv;
    @BindView(R.id.sregistration_tv)
    TextView sregistrationTv;
    @BindView(R.id.et_town)
    TextView etTown;
    @BindView(R.id.skin_tv)
    TextView skinTv;
    @BindView(R.id.skin_rv)
    RelativeLayout skinRv;
    @BindView(R.id.lianxing_rv)
    RelativeLayout lianxingRv;
    @BindView(R.id.lianxing_tv)
    TextView lianxingTv;
    //职业资料

    @BindView(R.id.work_city_tv)
    TextView workCityTv;
    @BindView(R.id.xueli_tv)
    TextView xueliTv;
    @BindView(R.id.xueli_rv)
    RelativeLayout xueliRv;
    @BindView(R.id.professional_tv)
    TextView professionalTv;
    @BindView(R.id.married_status_rv)
    RelativeLayout marriedStatusRv;
    @BindView(R.id.married_status_tv)
    TextView marriedStatusTv;
    @BindView(R.id.no_married_rv)
    RelativeLayout noMarriedRv;
    @BindView(R.id.no_married_tv)
    TextView noMarriedTv;
    @BindView(R.id.sfyyzsmnx_rv)
    RelativeLayout sfyyzsmnxRv;
    @BindView(R.id.sfyyzsmnx_tv)
    TextView sfyyzsmnxTv;
    @BindView(R.id.zsmnx_rv)
    RelativeLayout zsmnxRv;
    @BindView(R.id.zsmnx_tv)
    TextView zsmnxTv;
    @BindView(R.id.zmjg_rv)
    RelativeLayout zmjgRv;
    @BindView(R.id.zmjg_tv)
    TextView zmjgTv;
    @BindView(R.id.income_rv)
    RelativeLayout incomeRv;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.house_status_rv)
    RelativeLayout houseStatusRv;
    @BindView(R.id.house_status_tv)
    TextView houseStatusTv;
    @BindView(R.id.car_status_rv)
    RelativeLayout carStatusRv;
    @BindView(R.id.car_status_tv)
    TextView carStatusTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;

    //资料标题
    @BindView(R.id.tv_edit_birth)
    TextView tvEditBirth;
    @BindView(R.id.tv_edit_car)
    TextView tvEditCar;
    @BindView(R.id.tv_edit_face)
    TextView tvEditFace;
    @BindView(R.id.tv_edit_height)
    TextView tvEditHeight;
    @BindView(R.id.tv_edit_house)
    TextView tvEditHouse;
    @BindView(R.id.tv_edit_income)
    TextView tvEditIncome;
    @BindView(R.id.tv_edit_nation)
    TextView tvEditNation;
    @BindView(R.id.tv_edit_nickname)
    TextView tvEditNickname;
    @BindView(R.id.tv_edit_sex)
    TextView tvEditSex;
    @BindView(R.id.tv_edit_shuxiang)
    TextView tvEditShuxiang;
    @BindView(R.id.tv_edit_sister)
    TextView tvEditSister;
    @BindView(R.id.tv_edit_skin)
    TextView tvEditSkin;
    @BindView(R.id.tv_edit_son)
    TextView tvEditSon;
    @BindView(R.id.tv_edit_son_female)
    TextView tvEditSonFemale;
    @BindView(R.id.tv_edit_sregistration)
    TextView tvEditSregistration;
    @BindView(R.id.tv_edit_weight)
    TextView tvEditWeight;
    @BindView(R.id.tv_edit_work_city)
    TextView tvEditWorkCity;
    @BindView(R.id.tv_edit_work_divoice)
    TextView tvEditWorkDivoice;
    @BindView(R.id.tv_edit_work_education)
    TextView tvEditWorkEducation;
    @BindView(R.id.tv_edit_work_marry)
    TextView tvEditWorkMarry;
    @BindView(R.id.tv_edit_work_profesion)
    TextView tvEditWorkProfesion;

    //支付字段
    @BindView(R.id.look_contact_tv)
    TextView lookContactTv;

    /**
     * Contact price as the server returns it, set only when the price request answers with code 1.
     * It stays null until then, and joinVip treats null or empty as no price.
     */
    private String price;

    @BindView(R.id.tv_is_verity)
    TextView verityTv;
    @BindView(R.id.tv_is_vip)
    TextView vipTV;

    /**
     * Initialised to 1 and passed through joinVip to PayActivity as payType, together with the
     * price.
     */
    private int payType = 1;


    /**
     * Layout id handed to BaseActivity for this screen.
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler below; before this call the view
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Reads the extras and prepares the album strip. getExtras() is dereferenced directly, so the
     * activity must be started with a Bundle holding userId.
     */
    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            userId = intent.getExtras().getString("userId");
            // Bundle.getInt yields 0 when index is absent, which selects the plain label set in
            // setAttrName; only 2 selects the child-prefixed labels.
            tabIndex = intent.getExtras().getInt("index");
        }
        // Assigns the same userId extra a second time; the value matches the one read above.
        userId = getIntent().getExtras().getString("userId");
        //设置滑动图片
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the album a sideways-scrolling strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRv.setLayoutManager(layoutManager);
        mAdapter = new UserDetailAdapter(mList, this, imgRv);
        imgRv.setAdapter(mAdapter);
        // The album strip shows photos only, without a footer row.
        mAdapter.hideFooter();
        // Any photo tap opens the full photo list. The position argument is not used; the whole
        // mList is passed under the key mList.
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("mList", (Serializable) mList);
                ActivityUtils.startActivity(bundle, MyPhotoListOtherActivity.class);
            }
        });
    }

    /**
     * Set from the index extra in bindView; the value 2 switches setAttrName to child-prefixed
     * titles.
     */
    private int tabIndex = 0;

    /**
     * Only the sex value '男' counts as male; any other value takes the female branch. For example,
     * tabIndex 2 with sex '男' shows the is_son_in_law row, hides the live_in_son_in_law, skin and
     * face rows, and prefixes every title with '儿子'.
     */
    private void setAttrName(UserDetailEntity.DataBean data) {
        if (tabIndex == 2) {
            if (data.getProfile().getSex().equals("男")) {
                sfyyzsmnxRv.setVisibility(View.VISIBLE);
                zsmnxRv.setVisibility(View.GONE);
                skinRv.setVisibility(View.GONE);
                lianxingRv.setVisibility(View.GONE);


                // Male-child titles. Only tvEditSon is set in this branch; tvEditSonFemale is not.
                tvEditSkin.setText("儿子肤色");
                tvEditFace.setText("儿子脸型");
                tvEditNickname.setText("儿子昵称");
                tvEditSex.setText("儿子性别");
                tvEditNation.setText("儿子民族");
                tvEditBirth.setText("儿子出生年月");
                tvEditHeight.setText("儿子身高");
                tvEditWeight.setText("儿子体重");
                tvEditShuxiang.setText("儿子属相");
                tvEditSregistration.setText("儿子户籍");
                tvEditWorkCity.setText("儿子工作城市");
                tvEditWorkEducation.setText("儿子学历");
                tvEditWorkProfesion.setText("儿子职业");
                tvEditWorkMarry.setText("儿子婚姻状况");
                tvEditWorkDivoice.setText("儿子离异是否有小孩");
                tvEditSon.setText("儿子是否愿意做上门女婿");
                tvEditSister.setText("儿子姊妹几个");
                tvEditIncome.setText("儿子收入");
                tvEditHouse.setText("儿子住房情况");
                tvEditCar.setText("儿子买车情况");
            } else {
                // Female child: the live-in row replaces the son-in-law row. Skin and face row
                // visibility is not changed here, so it stays as the layout or an earlier call
                // left it.
                sfyyzsmnxRv.setVisibility(View.GONE);
                zsmnxRv.setVisibility(View.VISIBLE);
                tvEditSkin.setText("女儿肤色");
                tvEditFace.setText("女儿脸型");
                tvEditNickname.setText("女儿昵称");
                tvEditSex.setText("女儿性别");
                tvEditNation.setText("女儿民族");
                tvEditBirth.setText("女儿出生年月");
                tvEditHeight.setText("女儿身高");
                tvEditWeight.setText("女儿体重");
                tvEditShuxiang.setText("女儿属相");
                tvEditSregistration.setText("女儿户籍");
                tvEditWorkCity.setText("女儿工作城市");
                tvEditWorkEducation.setText("女儿学历");
                tvEditWorkProfesion.setText("女儿职业");
                tvEditWorkMarry.setText("女儿婚姻状况");
                tvEditWorkDivoice.setText("女儿离异是否有小孩");
                tvEditSonFemale.setText("女儿招上门女婿");
                tvEditSister.setText("女儿姊妹几个");
                tvEditIncome.setText("女儿收入");
                tvEditHouse.setText("女儿住房情况");
                tvEditCar.setText("女儿买车情况");
            }

        } else {
            // The sex check at the end of this branch overrides these two calls and decides the
            // final skin and face visibility.
            skinRv.setVisibility(View.VISIBLE);
            lianxingRv.setVisibility(View.VISIBLE);


            // Plain titles without a child prefix, used for every tabIndex other than 2; tvEditSon
            // keeps its layout text in this branch.
            tvEditSkin.setText("肤色");
            tvEditFace.setText("脸型");
            tvEditNickname.setText("昵称");
            tvEditSex.setText("性别");
            tvEditNation.setText("民族");
            tvEditBirth.setText("出生年月");
            tvEditHeight.setText("身高");
            tvEditWeight.setText("体重");
            tvEditShuxiang.setText("属相");
            tvEditSregistration.setText("户籍");
            tvEditWorkCity.setText("工作城市");
            tvEditWorkEducation.setText("学历");
            tvEditWorkProfesion.setText("职业");
            tvEditWorkMarry.setText("婚姻状况");
            tvEditWorkDivoice.setText("离异是否有小孩");
            tvEditSonFemale.setText("招上门女婿");
            tvEditSister.setText("姊妹几个");
            tvEditIncome.setText("收入");
            tvEditHouse.setText("住房情况");
            tvEditCar.setText("买车情况");


            // Same row visibility as the tabIndex 2 male case; a non-male profile also shows the
            // skin and face rows.
            if (data.getProfile().getSex().equals("男")) {
                sfyyzsmnxRv.setVisibility(View.VISIBLE);
                zsmnxRv.setVisibility(View.GONE);
                skinRv.setVisibility(View.GONE);
                lianxingRv.setVisibility(View.GONE);
            } else {
                sfyyzsmnxRv.setVisibility(View.GONE);
                zsmnxRv.setVisibility(View.VISIBLE);
                skinRv.setVisibility(View.VISIBLE);
                lianxingRv.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Starts the profile and price requests side by side. Neither waits for the other, so the
     * price may arrive later or not at all, and joinVip checks it for emptiness.
     */
    @Override
    public void initData() {
        // The stored token is sent as it is. The contact and follow handlers treat a null token as
        // logged out, but this request is made either way.
        String token = SpUtil.getString(this, "token");
        showLoading();
        // Only this request is bound to the DESTROY event, so its callbacks stop once the activity
        // is destroyed and never touch released views. The price request below is not bound.
        RetrofitManager.builder().getUserInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserDetailEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<UserDetailEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDetailEntity entity) {
                        // The loading dialog is hidden on every response, whatever its code, and
                        // also in onError, so showLoading above is balanced on both the data path
                        // and the error path.
                        hideLoadingDialog();
                        // Code 1 marks success; any other code shows the server's des text and
                        // leaves every field and row untouched.
                        if (entity.getCode() == 1) {

                            // Titles and visibility are set first, then the values below fill the
                            // rows.
                            setAttrName(entity.getData());

                            // Stored for the click handlers: look_contact_tv reads its is_close
                            // flag, and showPhoneNumber reads its nickname and WeChat number.
                            bean = entity.getData().getProfile();
                            mList = entity.getData().getAlbum();
                            // Hands the album to the adapter, which was created over the original
                            // empty list.
                            mAdapter.addRefreshBeans(mList);
                            //设置头像图片

                            url = "http://api.appserver.example/UpLoadFile/image/" + entity.getData().getProfile().getHeadimgurl();

                            // url keeps the full address so that a header tap can open the same
                            // image in ImageShower.
                            GlideUtil.loadImageWithRequestOptions(ProductDetailActivity.this, url, headerImage);

                            String age = "";
                            // Ages of 18 or below are left out of the summary line: age 25 yields
                            // '25岁 | ', while age 18 yields nothing.
                            if (bean.getAge() > 18) {
                                age = bean.getAge() + "岁 | ";
                            }

                            // Summary line. For example, province P, area A, age 25, marital M,
                            // height 170 and education E give 'P/A | 25岁 | M | 170cm | E'.
                            addressTv.setText(bean.getProvince()+"/"+bean.getArea()+" | " +age +bean.getMarital() + " | " + bean.getHeight() + "cm | " + bean.getEducation());

                            // Each badge shows only for the value 1; 0 or any other value hides
                            // it.
                            int is_vip = entity.getData().getIs_vip();
                            int is_oauth = entity.getData().getIs_oauth();
                            vipTV.setVisibility(is_vip == 1 ? View.VISIBLE : View.GONE);
                            verityTv.setVisibility(is_oauth == 1 ? View.VISIBLE : View.GONE);

                            nameTv.setText(bean.getNickname());
                            // The motto row is hidden when the description is null or empty, yet
                            // its text is still set.
                            heartTv.setVisibility(TextUtils.isEmpty(bean.getDescription()) ? View.GONE : View.VISIBLE);
                            heartTv.setText(bean.getDescription());

                            skinTv.setText(bean.getSkin());
                            lianxingTv.setText(bean.getFace());
                            nickTv.setText(bean.getNickname());
                            sexTv.setText(bean.getSex());
                            nationalTv.setText(bean.getNation());
                            birthTv.setText(bean.getBirth());
                            // Height and weight get unit suffixes, so 170 becomes '170cm' and 60
                            // becomes '60kg'.
                            highTv.setText(bean.getHeight() + "cm");
                            weightTv.setText(bean.getWeight() + "kg");
                            shuxiangTv.setText(bean.getZodiac());
                            // Registration joins province, city and area with spaces; the town
                            // goes to its own row.
                            sregistrationTv.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea());
                            etTown.setText(bean.getTown());

                            workCityTv.setText(bean.getWork_in());
                            xueliTv.setText(bean.getEducation());
                            professionalTv.setText(bean.getOccupation());
                            marriedStatusTv.setText(bean.getMarital());
                            noMarriedTv.setText(bean.getChildren());
                            sfyyzsmnxTv.setText(bean.getIs_son_in_law());
                            zsmnxTv.setText(bean.getLive_in_son_in_law());
                            // The unit is appended to the raw value, e.g. brethren 3 becomes "3个";
                            // income comes as its label, e.g. "5000元-10000元".
                            zmjgTv.setText(bean.getBrethren() + "个");
                            incomeTv.setText(bean.getIncome());
                            houseStatusTv.setText(bean.getHousing());
                            carStatusTv.setText(bean.getHas_car());

                            // Initial follow button state: is_follow 0 draws the heart icon with
                            // white text and the base background, and any other value shows the
                            // grey followed style.
                            if (entity.getData().getIs_follow() == 0) {//未关注
                                //关注
                                Drawable leftDrawableFoucus = getResources().getDrawable(R.drawable.icon_hearts);
                                focusTv.setCompoundDrawablesWithIntrinsicBounds(leftDrawableFoucus, null, null, null);
                                focusTv.setCompoundDrawablePadding(2);
                                focusTv.setText("关注");
                                focusTv.setTextColor(Color.WHITE);
                                focusTv.setBackground(getResources().getDrawable(R.drawable.bg_base_btn));

                                // Padding is 10dp horizontally and 5dp vertically, converted to
                                // pixels for the screen's density.
                                focusTv.setPadding(ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5), ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5));

                            } else {
                                // Same 10dp by 5dp padding as the unfollowed style, with grey text
                                // and the success background.
                                focusTv.setText("已关注");
                                focusTv.setTextColor(Color.parseColor("#919090"));
                                focusTv.setBackground(getResources().getDrawable(R.drawable.bg_detail_focus_tv_success));
                                focusTv.setPadding(ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5), ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5));

                            }
                        } else {
                            // Server message for a failed profile request; the rows keep their
                            // layout text.
                            toast(entity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading dialog; nothing is shown to the user
                        // and the rows keep their layout text.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //得到查看社媒人联系方式的价格
        RetrofitManager.builder().LookPrice(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // A non-1 code or an error leaves price null. The pay dialog then shows no
                        // amount, and PayActivity receives no price, payType or userId.
                        if (baseEntity.getCode() == 1) {
                            price = baseEntity.getData().getPrice();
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
     * Handles the six clickable views bound by id; the contact and follow actions first require a
     * stored token.
     */
    @OnClick({R.id.back_img, R.id.more_img, R.id.right_img, R.id.iv_user_header, R.id.look_contact_tv, R.id.focus_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.more_img:

                // A new popup is created per tap and shown below the tapped view; its choices
                // return to onItemClick.
                reportPopupWindow = new ReportPopupWindow(this);
                reportPopupWindow.setOnItemClickListener(this);
                reportPopupWindow.showAsDropDown(view);
                break;
            case R.id.right_img:
                // Same photo list launch as an album item tap, using the current mList.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mList", (Serializable) mList);
                ActivityUtils.startActivity(bundle, MyPhotoListOtherActivity.class);
                break;
            case R.id.iv_user_header:
                // Opens the header image full screen; url is null until the profile has loaded.
                Bundle urlBundle = new Bundle();
                urlBundle.putString("url", url);
                ActivityUtils.startActivity(urlBundle, ImageShower.class);
                break;
            case R.id.look_contact_tv:
                // Only a missing (null) token counts as logged out here; the user is sent to login
                // and the request is skipped.
                if (SpUtil.getString(this, "token") == null) {
                    ActivityUtils.startActivity(this, LoginBaseActivity.class);
                    return;
                }
                // is_close 1 blocks the request with the daily-limit toast. While bean is still
                // null, this check is skipped and the request goes ahead.
                if(null!=bean&&bean.getIs_close()==1){
                    toast("今日联系方式查看已达上限");
                    return;
                }
                lookPhone();
                break;
            case R.id.focus_tv:
                if (SpUtil.getString(this, "token") == null) {
                    ActivityUtils.startActivity(this, LoginBaseActivity.class);
                    return;
                }
                focus();
                break;
        }
    }

    /**
     * Asks the server about this user's contact, passing the same literal 2 as the price request.
     * The response then opens the contact dialog, opens the pay dialog, or shows a message.
     */
    private void lookPhone() {
        showLoading();
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().getSmbPhone(token, userId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhoneEntity entity) {
                        hideLoadingDialog();
                        // Code 1 is success; other codes show the server's des text.
                        if (entity.getCode() == 1) {
                            //status 1 看过 0没看过
                            int status = entity.getData().getStatus();
                            // Status values other than 1 and 0 fall through both branches and do
                            // nothing.
                            if (status == 1) {//已看  跳转直接显示
                                showPhoneNumber(entity.getData());
                            } else if (status == 0) {//未看 判断是否会员 跳转支付页面
                                String describe = entity.getData().getDescribe();
                                // An empty or null describe opens the pay dialog; a non-empty
                                // describe is shown as a toast instead, and no dialog appears.
                                if (describe == null || "".equals(describe)) {
                                    joinVip(entity.getData(), userId, payType);
                                } else {
                                    toast(entity.getData().getDescribe());
                                }
                            }
                        } else {
                            toast(entity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPhoneNumber(PhoneEntity.DataBean data) {
        // Type 2 when the child's phone_no is non-empty, otherwise 1 (WeChat); 0 is used only by
        // the pay dialog. The nickname and WeChat number come from bean, empty until the profile
        // has loaded.
        int type = 1;//0待支付，1微信，2手机
        if (data.getPhone_no() != null && !"".equals(data.getPhone_no())) {
            type = 2;//有手机号
        }

        // The dialog gets both numbers, telno as the parent phone and phone_no as the child phone,
        // next to the profile's nickname and WeChat number.
        new CompleteDialog
                .Builder()
                .type(type)
                .parentPhone(data.getTelno())
                .childPhone(data.getPhone_no())
                .nickName(bean != null ? bean.getNickname() : "")
                .wechatNumber(bean != null ? bean.getWechat() : "")
                .context(this)
                .build()
                .show();

    }

    //跳转支付页面
    private void joinVip(final PhoneEntity.DataBean data, final String userId, final int payTYpe) {
        // Shows the pay prompt (dialog type 0) with the cached price. For example, price '30'
        // shows '30元', while a null or empty price shows an empty amount. Confirming starts
        // PayActivity; cancelling does nothing.
        new CompleteDialog
                .Builder()
                .type(0)
                .mPayText(TextUtils.isEmpty(price) ? "" : price + "元")
                .topTitleText("对方设置了联系权限，支付后查看")
                .buttonText("立即支付")
                .callBack(new CompleteDialog.CompleteDialogCallback() {
                    @Override
                    public void onExecute() {
                        Bundle bundle = new Bundle();
                        // The pre-pay parameters from the contact response are always passed;
                        // getPre_pay_result() is only dereferenced once the user confirms.
                        bundle.putString("pre_pay_params", data.getPre_pay_result().getPre_pay_params());
                        // price, payType and userId travel together and only when a price has
                        // arrived, so PayActivity gets either all three or none.
                        if (!TextUtils.isEmpty(price)) {
                            bundle.putString("price", price);
                            bundle.putInt("payType", payTYpe);
                            bundle.putString("userId", userId);
                        }
                        ActivityUtils.startActivity(bundle, PayActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .context(this)
                .build()
                .show();
    }

    /**
     * Toggles the follow state on the server. The same call both follows and unfollows, and the
     * response status says which state resulted.
     */
    private void focus() {
        showLoading();
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder()
                .followSmb(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollwSmbEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollwSmbEntity entity) {
                        hideLoadingDialog();
                        if (entity.getCode() == 1) {
                            // Status 0 means the user is now unfollowed: the heart icon and base
                            // style are restored and a cancel toast is shown.
                            if (entity.getData().getStatus() == 0) {
                                Drawable leftDrawableFoucus = getResources().getDrawable(R.drawable.icon_hearts);
                                focusTv.setCompoundDrawablesWithIntrinsicBounds(leftDrawableFoucus, null, null, null);
                                focusTv.setPadding(ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5), ScreenUtils.dip2px(ProductDetailActivity.this,10), ScreenUtils.dip2px(ProductDetailActivity.this,5));
                                focusTv.setCompoundDrawablePadding(2);
                                focusTv.setText("关注");
                                focusTv.setTextColor(Color.WHITE);
                                focusTv.setBackground(getResources().getDrawable(R.drawable.bg_base_btn));

                                toast("取消成功");
                            } else {
                                // Followed: the heart is removed and the text centred, with grey
                                // text and the success background; the padding stays as set
                                // before.
                                focusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                focusTv.setGravity(Gravity.CENTER);
                                focusTv.setTextColor(Color.parseColor("#919090"));
                                focusTv.setText("已关注");
                                focusTv.setBackground(getResources().getDrawable(R.drawable.bg_detail_focus_tv_success));
                                toast("关注成功");
                            }

                        } else {
                            toast(entity.getDes());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Receives popup choices: 0 starts the report screen with no extras, 1 opens the block dialog,
     * and any other position is ignored.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this, ReportActivity.class);
                startActivity(intent);
                break;
            case 1:
                //拉黑
                BlackDialog blackDialog = new BlackDialog();
                // The block dialog is given this activity and the displayed user's id.
                blackDialog.show(this, userId);
                break;
        }
    }
}
