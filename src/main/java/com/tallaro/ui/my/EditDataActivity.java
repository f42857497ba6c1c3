/*
 * Profile editor screen that loads a user's profile, or in parent mode a son's or daughter's, into
 * labeled rows. Each row is changed through an option picker, a date picker, a region popup, a
 * sub-screen or the image selector, and the result is posted back to the server. getContentLayout
 * reads the mode flags from the intent, and bindView fills and relabels the rows. onViewClicked
 * and onActivityResult write new choices into the row views. saveUserinfo reads every row back as
 * text, validates it against the "未设置" placeholder, maps labels to numeric codes and sends them,
 * with headimgurl choosing between a plain update and a multipart upload.
 */
package com.tallaro.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.entity.ReginEntity;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.entity.UserInfoBean;
import com.tallaro.ui.home.ImageShower;
import com.tallaro.widget.GlideRoundTransform;
import com.tallaro.widget.wheel.ProvincePopupWindow;
import com.tallaro.widget.wheel.adapter.ProvinceWheelAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Rows show either a value or the placeholder "未设置", and that same placeholder is the "not filled
 * in" marker that saveUserinfo tests for. Any change to how a row's text is written must keep the
 * two consistent, because validation and the label-to-code tables work only on the displayed
 * strings.
 */
public class EditDataActivity extends BaseActivity {

    private static final int IMAG_CODE = 222;
    private static final int PHOTO_CODE = 111;
    /**
     * Request codes for the nickname and monologue sub-screens; onActivityResult matches them to
     * know which row to refill. The photo list uses the literal 100 and the image selector uses
     * PictureConfig.CHOOSE_REQUEST, so a new code must not equal any of these.
     */
    private static final int REQ_EDIT_NICK_NAME = 1001;
    private static final int REQ_EDIT_MONOLOGUE = 1002;
    private static final String TAG = "EditDataActivity";
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.iv_user_header)
    ImageView headerIv;
    @BindView(R.id.photo_tv)
    TextView photoTv;
    @BindView(R.id.nrdb_tv)
    TextView nrdbTv;
    @BindView(R.id.skin_tv)
    TextView skinTv;
    @BindView(R.id.lianxing_tv)
    TextView lianxingTv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.national_tv)
    TextView nationalTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.high_tv)
    TextView highTv;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.work_city_tv)
    TextView workCityTv;
    @BindView(R.id.xueli_tv)
    TextView xueliTv;
    @BindView(R.id.professional_tv)
    TextView professionalTv;
    @BindView(R.id.married_status_tv)
    TextView marriedStatusTv;
    @BindView(R.id.no_married_tv)
    TextView noMarriedTv;
    @BindView(R.id.sfyyzsmnx_tv)
    TextView sfyyzsmnxTv;
    @BindView(R.id.zsmnx_tv)
    TextView zsmnxTv;
    @BindView(R.id.zmjg_tv)
    TextView zmjgTv;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.house_status_tv)
    TextView houseStatusTv;
    @BindView(R.id.car_status_tv)
    TextView carStatusTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * The only row typed directly on this screen rather than picked; saveUserinfo reads its text
     * as the wechat parameter and rejects it when empty.
     */
    @BindView(R.id.wechat_tv)
    EditText wechatTv;
    @BindView(R.id.sregistration_tv)
    TextView sregistrationTv;
    /**
     * Filled from the profile's town without a placeholder, so a new profile leaves it empty and
     * saveUserinfo refuses to save until it has text.
     */
    @BindView(R.id.et_town)
    TextView townTv;
    @BindView(R.id.rv_user_header)
    RelativeLayout rvUserHeader;
    @BindView(R.id.photo_rv)
    RelativeLayout photoRv;
    @BindView(R.id.wechat_rv)
    RelativeLayout rvWechat;
    @BindView(R.id.nrdb_rv)
    RelativeLayout nrdbRv;
    @BindView(R.id.rv_lianxing)
    RelativeLayout rvLianXing;
    @BindView(R.id.skin_rv)
    RelativeLayout skinRv;
    @BindView(R.id.national_rv)
    RelativeLayout nationalRv;
    @BindView(R.id.high_rv)
    RelativeLayout highRv;
    @BindView(R.id.weight_rv)
    RelativeLayout weightRv;
    @BindView(R.id.professional_rv)
    RelativeLayout professionalRv;
    @BindView(R.id.married_status_rv)
    RelativeLayout marriedStatusRv;
    @BindView(R.id.no_married_rv)
    RelativeLayout noMarriedRv;
    @BindView(R.id.sfyyzsmnx_rv)
    RelativeLayout sfyyzsmnxRv;
    @BindView(R.id.zsmnx_rv)
    RelativeLayout zsmnxRv;
    @BindView(R.id.income_rv)
    RelativeLayout incomeRv;
    @BindView(R.id.house_status_rv)
    RelativeLayout houseStatusRv;
    @BindView(R.id.car_status_rv)
    RelativeLayout carStatusRv;
    @BindView(R.id.zmjg_rv)
    RelativeLayout zmjgRv;
    @BindView(R.id.xueli_rv)
    RelativeLayout xueliRv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.shuxiang_tv)
    TextView shuxiangTv;
    @BindView(R.id.shuxiang_rv)
    RelativeLayout shuxiangRv;


    /**
     * These five boxes act as one single choice for the daily display count; initCb keeps at most
     * one checked and stores its number in showTimes.
     */
    @BindView(R.id.one_cb)
    CheckBox oneCb;
    @BindView(R.id.three_cb)
    CheckBox threeCb;
    @BindView(R.id.five_cb)
    CheckBox fiveCb;
    @BindView(R.id.ten_cb)
    CheckBox tenCb;
    @BindView(R.id.cb_infinite)
    CheckBox infiniteCb;
    /**
     * Existing counterpart of the ten-count box; nothing in this class writes to it.
     */
    @BindView(R.id.ten_tv)
    TextView tenTv;

    @BindView(R.id.tv_edit_photo)
    TextView tvEditPhoto;
    @BindView(R.id.tv_edit_dubai)
    TextView tvEditDubai;
    @BindView(R.id.tv_edit_skin)
    TextView tvEditSkin;
    @BindView(R.id.tv_edit_face)
    TextView tvEditFace;
    @BindView(R.id.tv_edit_sex)
    TextView tvEditSex;
    @BindView(R.id.tv_edit_nickname)
    TextView tvEditNickname;
    @BindView(R.id.tv_edit_nation)
    TextView tvEditNation;
    @BindView(R.id.tv_edit_birth)
    TextView tvEditBirth;
    @BindView(R.id.tv_edit_height)
    TextView tvEditHeight;
    @BindView(R.id.tv_edit_weight)
    TextView tvEditWeight;
    @BindView(R.id.tv_edit_shuxiang)
    TextView tvEditShuxiang;
    @BindView(R.id.tv_edit_sregistration)
    TextView tvEditSregistration;
    @BindView(R.id.tv_edit_work_city)
    TextView tvEditWorkCity;
    @BindView(R.id.tv_edit_work_education)
    TextView tvEditWorkEducation;
    @BindView(R.id.tv_edit_work_profesion)
    TextView tvEditWorkProfesion;
    @BindView(R.id.tv_edit_work_marry)
    TextView tvEditWorkMarry;
    @BindView(R.id.tv_edit_work_divoice)
    TextView tvEditWorkDivoice;
    @BindView(R.id.tv_edit_son)
    TextView tvEditSon;
    @BindView(R.id.tv_edit_son_female)
    TextView tvEditSonFemale;
    @BindView(R.id.tv_edit_sister)
    TextView tvEditSister;
    @BindView(R.id.tv_edit_income)
    TextView tvEditIncome;
    @BindView(R.id.tv_edit_house)
    TextView tvEditHouse;
    @BindView(R.id.tv_edit_car)
    TextView tvEditCar;
    @BindView(R.id.tv_edit_contact)
    TextView tvEditContact;
    @BindView(R.id.tv_edit_wechat)
    TextView tvEditWechat;

    /**
     * Rebuilt on every call to showPicChooseDialog; the button listeners dismiss whichever
     * instance was created last.
     */
    private Dialog picChooseDialog;

    /**
     * Style for the image selector, set in bindView and passed to PictureSelector in userHeader.
     */
    private int themeId;

    /**
     * Launch source from the intent. The value "register" changes the picture dialog title, the
     * key under which the phone is sent, and where dealResult goes after a successful save.
     */
    String from = null;

    /**
     * Shared by the household and work-city popups; each popup gets a new ProvinceWheelAdapter
     * over this same list.
     */
    List<ReginEntity.DataBean> provinceDatas = null;

    /**
     * Zero means no household region was picked on this screen, in which case saveUserinfo omits
     * the "area" parameter.
     */
    private int provinceAreaId = 0;//户籍

    /**
     * Zero means no work city was picked on this screen, in which case saveUserinfo omits the
     * "work_in" parameter.
     */
    private int workAreaId = 0;//工作城市

    /**
     * Set only by the date picker. saveUserinfo sends "birth" only when it is non-null, so a birth
     * date shown from the loaded profile is not resent.
     */
    private String bithDate = null;//出生日期

    String nickName = null;//昵称


    private File picFile;
    String phone = "";
    /**
     * Holds either the full server URL of the current header, which starts with "http", or the
     * compressed local path of a newly picked image. saveUserinfo uses that prefix to choose
     * between editUserProfile and updateImage, and a null value blocks saving.
     */
    String headimgurl = null;//全路径
    /**
     * Profile passed in by the caller under "userinfo". When it is null, every row keeps its
     * layout default, and nation, birth, zodiac and household stay editable.
     */
    private UserInfoBean userInfoBean = null;
    private UserInfoBean.DataBean userInfoBeanData;//用户信息

    /**
     * Daily display count from the checkbox group: 1, 3, 5, 10 or 9. Zero means no box has set a
     * value, and the parameter is then left out.
     */
    private int showTimes = 0;

    /**
     * Restricts the gallery opened in userHeader to images.
     */
    private int chooseMode = PictureMimeType.ofImage();

    boolean is_parents = false;//是否为家长

    int register_sex = 0;//注册选择的性别  0是男  1是女

    List<String> houseStatusList = null;//男女选择列表不同，适配男女固定列表

    /**
     * Recomputed in saveUserinfo from the sex row: "男" gives 0 and "女" gives 1. Any other text
     * keeps the previous value, which starts at 0.
     */
    private int sexInt = 0;//本页选择的性别
    /**
     * Header URL handed to ImageShower when the header image is tapped; it is assigned only from
     * the loaded profile.
     */
    private String url;
    /**
     * Photo count from the caller or from the photo list. It is displayed and checked as num - 1,
     * so 1 or 0 means no photo for saving purposes.
     */
    private int num;

    private ArrayList<String> netPath = new ArrayList<>();

    //设置布局的ID
    @Override
    public int getContentLayout() {

        // bindView reads is_parents, register_sex and num, so they must be set here before it
        // runs. The SpUtil fallback runs only when getIntent() returns null; an intent that merely
        // lacks the extras yields false, 0 and 0.
        Intent intent = getIntent();
        if (intent != null) {
            is_parents = intent.getBooleanExtra("is_parents", false);
            register_sex = intent.getIntExtra("sex", 0);
            num = intent.getIntExtra("num", 0);
        } else {
            // With no intent, the mode comes from the values stored under "is_parents" and "sex",
            // and num stays 0.
            is_parents = SpUtil.getBoolean(this, "is_parents");
            register_sex = SpUtil.getInt(this, "sex");
        }
        return R.layout.activity_edit_data;
    }

    /**
     * Left empty; all loading for this screen starts in bindView.
     */
    @Override
    public void initData() {

    }

    /**
     * Fills the screen in a fixed order. Checkbox listeners are installed first, so that checking
     * the saved count further down also sets showTimes. The region request starts next, followed
     * by the mode-dependent title and sex rows, then every row from the loaded profile, and
     * finally setAttrName for the labels.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        themeId = R.style.picture_default_style;
        rightTxt.setText("保存");
        // One photo in num is not counted, so num 4 shows "照片3张"; with num 0 the layout's own text
        // stays.
        if (num != 0) {
            photoTv.setText("照片" + (num - 1) + "张");
        }
        initCb();
        getRegionMap();
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are read only when an intent exists; without one, userInfoBean stays null and
            // every row keeps its layout default.
            userInfoBean = (UserInfoBean) intent.getSerializableExtra("userinfo");
            from = intent.getStringExtra("from");
            phone = intent.getStringExtra("phone");
            phoneTv.setText(phone);
            //按是否为父母设置标题和可见项
            if (is_parents) {
                // In parent mode the child's sex comes from register_sex. A value of 0 shows the
                // row about being willing to marry into a bride's family; any other value shows
                // the row about taking in a son-in-law.
                if (register_sex == 0) {
                    zsmnxRv.setVisibility(View.GONE);
                    sfyyzsmnxRv.setVisibility(View.VISIBLE);
                    centerText.setText("儿子详细资料");
                    sexTv.setText("男");
                } else {
                    sexTv.setText("女");
                    centerText.setText("女儿详细资料");
                    zsmnxRv.setVisibility(View.VISIBLE);
                    sfyyzsmnxRv.setVisibility(View.GONE);

                }
            } else {
                centerText.setText("编辑详细资料");
                if (userInfoBean != null) {
                    // When editing an existing profile, the same two rows are chosen from the
                    // profile's sex text; any value other than "男" is treated as female.
                    if (userInfoBean.getData().getSex().equals("男")) {
                        zsmnxRv.setVisibility(View.GONE);
                        sfyyzsmnxRv.setVisibility(View.VISIBLE);
                    } else {
                        zsmnxRv.setVisibility(View.VISIBLE);
                        sfyyzsmnxRv.setVisibility(View.GONE);
                    }
                } else {
                    if (register_sex == 0) {
                        zsmnxRv.setVisibility(View.GONE);
                        sfyyzsmnxRv.setVisibility(View.VISIBLE);
                        sexTv.setText("男");
                    } else {
                        sexTv.setText("女");
                        zsmnxRv.setVisibility(View.VISIBLE);
                        sfyyzsmnxRv.setVisibility(View.GONE);
                    }
                }
            }
            if (userInfoBean != null) {
                userInfoBeanData = userInfoBean.getData();
                // Empty server strings become the "未设置" placeholder, which saveUserinfo later
                // treats as not filled in.
                skinTv.setText("".equals(userInfoBeanData.getSkin()) ? "未设置" : userInfoBeanData.getSkin());
                nrdbTv.setText("".equals(userInfoBeanData.getDescription()) ? "未设置" : userInfoBeanData.getDescription());
                lianxingTv.setText("".equals(userInfoBeanData.getFace()) ? "未设置" : userInfoBeanData.getFace());
                nickTv.setText("".equals(userInfoBeanData.getNickname()) ? "未设置" : userInfoBeanData.getNickname());
                // Whenever a profile is present, this overwrites the sex text set from
                // register_sex above.
                sexTv.setText("".equals(userInfoBeanData.getSex()) ? "未设置" : userInfoBeanData.getSex());
                nationalTv.setText("".equals(userInfoBeanData.getNation()) ? "未设置" : userInfoBeanData.getNation());
                birthTv.setText("".equals(userInfoBeanData.getBirth()) ? "未设置" : userInfoBeanData.getBirth());
                // Height, weight and sibling count carry unit suffixes for display; saveUserinfo
                // strips "cm", "kg" and "以下". Income is the server's label, matched as it is.
                highTv.setText("".equals(userInfoBeanData.getHeight()) ? "未设置" : userInfoBeanData.getHeight() + "cm");
                weightTv.setText("".equals(userInfoBeanData.getWeight()) ? "未设置" : userInfoBeanData.getWeight() + "kg");
                shuxiangTv.setText("".equals(userInfoBeanData.getZodiac()) ? "未设置" : userInfoBeanData.getZodiac());
                // Household is province, city and area joined by spaces, with no placeholder. A
                // profile with all three empty shows two spaces, which trim to an empty string and
                // fail the household check in saveUserinfo.
                sregistrationTv.setText(userInfoBeanData.getProvince() + " " + userInfoBeanData.getCity() + " " + userInfoBeanData.getArea());
                workCityTv.setText("".equals(userInfoBeanData.getWork_in()) ? "未设置" : userInfoBeanData.getWork_in());
                xueliTv.setText("".equals(userInfoBeanData.getEducation()) ? "未设置" : userInfoBeanData.getEducation());
                professionalTv.setText("".equals(userInfoBeanData.getOccupation()) ? "未设置" : userInfoBeanData.getOccupation());
                townTv.setText(userInfoBeanData.getTown());
                marriedStatusTv.setText("".equals(userInfoBeanData.getMarital()) ? "未设置" : userInfoBeanData.getMarital());
                noMarriedTv.setText("".equals(userInfoBeanData.getChildren()) ? "未设置" : userInfoBeanData.getChildren());
                sfyyzsmnxTv.setText("".equals(userInfoBeanData.getIs_son_in_law()) ? "未设置" : userInfoBeanData.getIs_son_in_law());
                zsmnxTv.setText("".equals(userInfoBeanData.getLive_in_son_in_law()) ? "未设置" : userInfoBeanData.getLive_in_son_in_law());
                // The brethren count gets "个" appended so it matches the picker labels; for
                // example, a stored "3" shows "3个", which saveUserinfo maps back to code 3.
                zmjgTv.setText("".equals(userInfoBeanData.getBrethren()) ? "未设置" : userInfoBeanData.getBrethren() + "个");
                incomeTv.setText("".equals(userInfoBeanData.getIncome()) ? "未设置" : userInfoBeanData.getIncome());
                houseStatusTv.setText("".equals(userInfoBeanData.getHousing()) ? "未设置" : userInfoBeanData.getHousing());
                carStatusTv.setText("".equals(userInfoBeanData.getHas_car()) ? "未设置" : userInfoBeanData.getHas_car());
                phoneTv.setText(userInfoBeanData.getTelno());
                wechatTv.setText(userInfoBeanData.getWechat());
                // initCb ran first, so checking a box here also runs its listener and sets
                // showTimes to the same number. Counts other than 1, 3, 5, 9 and 10 leave every
                // box unchecked. A string that is not a number makes parseInt throw
                // NumberFormatException.
                switch (Integer.parseInt(userInfoBeanData.getDay_show_times())) {
                    case 1:
                        oneCb.setChecked(true);
                        break;
                    case 3:
                        threeCb.setChecked(true);
                        break;
                    case 5:
                        fiveCb.setChecked(true);
                        break;
                    case 10:
                        tenCb.setChecked(true);
                        break;
                    case 9:
                        infiniteCb.setChecked(true);
                        break;
                }
                // A stored header file name is prefixed with the upload directory URL. Keeping the
                // "http" prefix in headimgurl is what tells saveUserinfo that the header is
                // unchanged.
                if (!TextUtils.isEmpty(userInfoBeanData.getHeadimgurl())) {
                    // The image is clickable, and so opens the viewer in onViewClicked, only when
                    // a URL exists to show.
                    headerIv.setClickable(true);
                    String imgUrl = "http://api.matchmaker.example/UpLoadFile/image/" + userInfoBeanData.getHeadimgurl();
                    headimgurl = imgUrl;
                    url = imgUrl;
                    // The launcher icon shows while loading and on error; GlideRoundTransform
                    // rounds the loaded bitmap.
                    Glide.with(this).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .applyDefaultRequestOptions(RequestOptions.errorOf(R.mipmap.ic_launcher))
                            .load(headimgurl)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this)))
                            .into(headerIv);
                } else {
                    headerIv.setClickable(false);
                }
            }
        }
        setAttrName();
    }

    /**
     * Relabels the row titles for a son, a daughter or the user, and hides the face and skin rows
     * when the subject is male (register_sex 0). Outside parent mode, that visibility also follows
     * register_sex rather than the sex read from the profile. tvEditSonFemale and tvEditContact
     * are set only in some branches and otherwise keep their layout text.
     */
    private void setAttrName() {
        if (is_parents) {
            if (register_sex == 0) {//儿子
                rvLianXing.setVisibility(View.GONE);
                skinRv.setVisibility(View.GONE);
                tvEditPhoto.setText("儿子相册");
                tvEditDubai.setText("儿子内容独白");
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
                tvEditWechat.setText("儿子联系方式");
            } else {
                rvLianXing.setVisibility(View.VISIBLE);
                skinRv.setVisibility(View.VISIBLE);
                tvEditPhoto.setText("女儿相册");
                tvEditDubai.setText("女儿内容独白");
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
                tvEditWechat.setText("女儿联系方式");
            }
        } else {
            tvEditPhoto.setText("我的相册");
            tvEditDubai.setText("内容独白");
            if (register_sex == 0) {
                rvLianXing.setVisibility(View.GONE);
                skinRv.setVisibility(View.GONE);
            } else {
                rvLianXing.setVisibility(View.VISIBLE);
                skinRv.setVisibility(View.VISIBLE);
            }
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
            tvEditContact.setText("联系方式");
            tvEditWechat.setText("微信号");
        }
    }

    /**
     * Makes the five boxes behave like radio buttons. Checking one stores its count and unchecks
     * the rest; those unchecks re-enter the other listeners with false, which do nothing, so the
     * calls never loop. Tapping the checked box unchecks it but leaves showTimes at its old value,
     * so saveUserinfo tests the boxes themselves, not showTimes.
     */
    private void initCb() {

        oneCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showTimes = 1;
                    threeCb.setChecked(false);
                    fiveCb.setChecked(false);
                    tenCb.setChecked(false);
                    infiniteCb.setChecked(false);
                }
            }
        });
        threeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showTimes = 3;
                    oneCb.setChecked(false);
                    fiveCb.setChecked(false);
                    tenCb.setChecked(false);
                    infiniteCb.setChecked(false);
                }
            }
        });
        fiveCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showTimes = 5;
                    oneCb.setChecked(false);
                    threeCb.setChecked(false);
                    tenCb.setChecked(false);
                    infiniteCb.setChecked(false);
                }
            }
        });
        tenCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showTimes = 10;
                    oneCb.setChecked(false);
                    threeCb.setChecked(false);
                    fiveCb.setChecked(false);
                    infiniteCb.setChecked(false);
                }
            }
        });
        infiniteCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //9 表示不限次数
                    showTimes = 9;
                    oneCb.setChecked(false);
                    threeCb.setChecked(false);
                    fiveCb.setChecked(false);
                    tenCb.setChecked(false);
                }
            }
        });


    }

    /**
     * Loads the region tree for the household and work-city pickers. provinceDatas stays null
     * until a response with code 1 arrives; a tap on either picker before then loads it again
     * instead of opening the picker.
     */
    private void getRegionMap() {

        // Shows the loading dialog; both onNext and onError hide it.
        showLoading();
        RetrofitManager.builder()
                .getRegionMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReginEntity regionMapBean) {
                        hideLoadingDialog();
                        // Any other code leaves provinceDatas unchanged, so the region rows keep
                        // requesting a reload instead of opening.
                        if (regionMapBean.getCode() == 1) {
                            provinceDatas = regionMapBean.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure only closes the dialog; the next tap on a region row tries
                        // again.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 格式化选中的日期
     */
    public String getTime(Date date) {
        // A new formatter is built on each call; for example, a picked date of 7 March 1995 gives
        // "1995-03-07".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * One handler for every clickable row; ButterKnife.bind in onCreate attaches it to these ids.
     * Each picker case builds a fresh single-column OptionsPickerView over a string array and
     * writes the chosen label straight into the row text. Those labels are what saveUserinfo later
     * maps to codes, so array entries and the tables there must match exactly.
     */
    @OnClick({R.id.iv_user_header, R.id.base_title, R.id.tv_right_txt, R.id.photo_tv, R.id.nrdb_rv,
            R.id.skin_rv, R.id.lianxing_tv, R.id.nick_tv, R.id.sex_tv, R.id.national_rv, R.id.birth_tv,
            R.id.high_rv, R.id.weight_rv, R.id.shuxiang_rv, R.id.sregistration_tv, R.id.work_city_tv,
            R.id.xueli_rv, R.id.professional_rv, R.id.married_status_rv, R.id.no_married_rv,
            R.id.sfyyzsmnx_rv, R.id.zsmnx_rv, R.id.zmjg_rv, R.id.income_rv, R.id.house_status_rv,
            R.id.car_status_rv, R.id.rv_user_header})
    public void onViewClicked(View view) {

        Resources resources = getResources();
        switch (view.getId()) {
            case R.id.tv_right_txt:
                saveUserinfo();
                break;

            case R.id.base_title:
                finish();
                break;
            // Opens the image viewer with url, which holds the server header. bindView makes the
            // image clickable only when that URL exists.
            case R.id.iv_user_header:
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                ActivityUtils.startActivity(bundle, ImageShower.class);
                break;
            case R.id.photo_tv:
                // Request code 100 brings the new photo count back in "num" to onActivityResult;
                // the nickname is added only when nickName has been set.
                Intent intent = new Intent(this, MyPhotoListActivity.class);
                if (nickName != null) {
                    intent.putExtra("nickName", nickName);
                }
                intent.putExtra("type", 0);
                startActivityForResult(intent, 100);
                break;
            // The header row opens the album or camera choice; the picked image comes back as
            // CHOOSE_REQUEST.
            case R.id.rv_user_header://设置头像
                showPicChooseDialog();
                break;
            case R.id.nrdb_rv://内容独白
                // The current monologue text, which may be the placeholder, is sent under
                // "monologe"; the edited text comes back under the same key for
                // REQ_EDIT_MONOLOGUE.
                Intent monologueIntent = new Intent(this, InnerMonologueActivity.class);
                monologueIntent.putExtra("monologe", nrdbTv.getText().toString());
                ActivityUtils.startActivityForResult(this, monologueIntent, REQ_EDIT_MONOLOGUE);
                break;
            case R.id.skin_rv://肤色
                List skinTypeList = Arrays.asList(resources.getStringArray(R.array.skin_type));
                // options1 is the index into skinTypeList, and the other two levels are unused in
                // this single-column picker; every picker below follows the same pattern.
                // saveUserinfo maps skin labels such as "偏黄色" to 2 and "其它" to 4.
                OptionsPickerView skinTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) skinTypeList.get(options1);
                        skinTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                skinTypePicker.setPicker(skinTypeList);
                skinTypePicker.show();
                break;
            case R.id.lianxing_tv://脸型
                List faceTypeList = Arrays.asList(resources.getStringArray(R.array.face_type));
                // saveUserinfo maps the face label chosen here, for example "鹅蛋脸" to 2 and "圆脸" to
                // 5; it requires this row only for women.
                OptionsPickerView faceTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) faceTypeList.get(options1);
                        lianxingTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                faceTypePicker.setPicker(faceTypeList);
                faceTypePicker.show();
                break;
            case R.id.nick_tv://昵称
                // Sends the current text, which may be the placeholder; the new nickname comes
                // back under "nick_name".
                Intent nickNameIntent = new Intent(this, NickNameActivity.class);
                nickNameIntent.putExtra("nick_name", nickTv.getText().toString());
                ActivityUtils.startActivityForResult(this, nickNameIntent, REQ_EDIT_NICK_NAME);
                break;
            case R.id.sex_tv://性别
                // Sex cannot be changed on this screen; its row changes only through the intent or
                // the loaded profile.
                toast("性别不可更改");
                break;
            case R.id.national_rv://民族
                // Nation, birth date, zodiac and household are locked once the loaded profile has
                // a non-empty value, and the return skips the picker entirely. Without a loaded
                // profile they stay editable.
                if (userInfoBeanData != null && userInfoBeanData.getNation() != null && !"".equals(userInfoBeanData.getNation())) {
                    toast("民族不可更改");
                    return;
                }
                // The nation label is sent as text, not as a code, so any entry in the array is
                // accepted by saveUserinfo.
                List nationList = Arrays.asList(resources.getStringArray(R.array.nation_list));
                OptionsPickerView nationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) nationList.get(options1);
                        nationalTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                nationPicker.setPicker(nationList);
                nationPicker.show();
                break;
            case R.id.birth_tv://出生年月
                if (userInfoBeanData != null && userInfoBeanData.getBirth() != null && !"".equals(userInfoBeanData.getBirth())) {
                    toast("出生年月不可更改");
                    return;
                }
                // The chosen date goes both to bithDate, which saveUserinfo sends, and to the row
                // text, which only needs to pass the placeholder check.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        bithDate = getTime(date);
                        birthTv.setText(bithDate);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(18)//滚轮文字大小
                        .setTitleSize(18)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                        .setRange(1900, 2000)//可选年份范围
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                // The wheel opens on 1 January 2000, the upper end of the year range set above.
                Calendar calendar = Calendar.getInstance();
                calendar.set(2000, Calendar.JANUARY, 1);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.high_rv://身高
                // Labels are written as they are; saveUserinfo strips "cm" before sending, so a
                // label such as "170cm" reaches the server as "170".
                List heightList = Arrays.asList(resources.getStringArray(R.array.height_list));
                OptionsPickerView heightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) heightList.get(options1);
                        highTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                heightPicker.setPicker(heightList);
                heightPicker.show();
                break;
            case R.id.weight_rv://体重
                // saveUserinfo removes "kg" and "以下" from the chosen label, so a label of the form
                // "40kg以下" would be sent as "40".
                List weightList = Arrays.asList(resources.getStringArray(R.array.weight_list));
                OptionsPickerView weightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) weightList.get(options1);
                        weightTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                weightPicker.setPicker(weightList);
                weightPicker.show();
                break;
            case R.id.shuxiang_rv://属相
                if (userInfoBeanData != null && userInfoBeanData.getZodiac() != null && !"".equals(userInfoBeanData.getZodiac())) {
                    toast("属相不可更改");
                    return;
                }
                // The zodiac label is sent as text. This picker opens only when the loaded profile
                // has no zodiac.
                List zodiacList = Arrays.asList(resources.getStringArray(R.array.zodiac_list));
                OptionsPickerView zodiacPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) zodiacList.get(options1);
                        shuxiangTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                zodiacPicker.setPicker(zodiacList);
                zodiacPicker.show();
                break;
            case R.id.sregistration_tv://户籍
                if (userInfoBeanData != null && userInfoBeanData.getProvince() != null && !"".equals(userInfoBeanData.getProvince())) {
                    toast("户籍不可更改");
                    return;
                }
                // Until the region tree has loaded, a tap starts a new request and returns without
                // a popup; the user must tap again after it arrives.
                if (provinceDatas == null) {//地区数据未加载成功，重新加载
                    getRegionMap();
                    break;
                }
                // Mode 0 is passed for household and 1 for work city. Only the two-argument
                // callback does anything here: it shows the picked name and stores the area id
                // that becomes the "area" parameter.
                ProvinceWheelAdapter registrationAdapter = new ProvinceWheelAdapter(this, provinceDatas);
                ProvincePopupWindow registrationWindow = new ProvincePopupWindow(this, "姊妹几个", 0, registrationAdapter, provinceDatas, new ProvincePopupWindow.onProvinceItemSelectedListener() {
                    @Override
                    public void onProvincItemSelected(String provinceName, int areaId) {
                        sregistrationTv.setText(provinceName);
                        provinceAreaId = areaId;
                    }

                    @Override
                    public void onProvincItemSelected(String province, int provinceValue, int cityValue, int areaValue) {

                    }

                });
                registrationWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.work_city_tv://工作城市
                if (provinceDatas == null) {//地区数据未加载成功，重新加载
                    getRegionMap();
                    break;
                }
                ProvinceWheelAdapter workRegistrationAdapter = new ProvinceWheelAdapter(this, provinceDatas);
                // Work city is never locked; the picked id goes to workAreaId and is sent as
                // "work_in".
                ProvincePopupWindow workCityWindow = new ProvincePopupWindow(this, "姊妹几个", 1, workRegistrationAdapter, provinceDatas, new ProvincePopupWindow.onProvinceItemSelectedListener() {
                    @Override
                    public void onProvincItemSelected(String provinceName, int areaId) {
                        workCityTv.setText(provinceName);
                        workAreaId = areaId;
                    }

                    @Override
                    public void onProvincItemSelected(String province, int provinceValue, int cityValue, int areaValue) {

                    }

                });
                workCityWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.xueli_rv://学历
                // saveUserinfo maps education labels to codes 1 to 7, for example "本科" to 5 and
                // "博士" to 7; any label not listed there becomes 0.
                List educationList = Arrays.asList(resources.getStringArray(R.array.education));
                OptionsPickerView educationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) educationList.get(options1);
                        xueliTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                educationPicker.setPicker(educationList);
                educationPicker.show();
                break;
            case R.id.professional_rv://职业
                // Only "经商" (1) and "打工" (2) have codes in saveUserinfo; every other profession
                // label is sent as 0.
                List professionalList = Arrays.asList(resources.getStringArray(R.array.profession_list));
                OptionsPickerView professionPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) professionalList.get(options1);
                        professionalTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                professionPicker.setPicker(professionalList);
                professionPicker.show();
                break;
            case R.id.married_status_rv://婚姻状况
                // Marital labels map to "未婚" 1, "离异" 2 and "丧偶" 3; anything else falls back to 1.
                List marriedStatusList = Arrays.asList(resources.getStringArray(R.array.married_status_list));
                OptionsPickerView marriedStatusPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) marriedStatusList.get(options1);
                        marriedStatusTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                marriedStatusPicker.setPicker(marriedStatusList);
                marriedStatusPicker.show();
                break;
            case R.id.no_married_rv://离异有无小孩
                // Children labels map to codes 1 to 5, for example "小孩归对方" to 3; unknown labels
                // fall back to 1.
                List no_marriedList = Arrays.asList(resources.getStringArray(R.array.no_married_status_list));
                OptionsPickerView noMarriedPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) no_marriedList.get(options1);
                        noMarriedTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                noMarriedPicker.setPicker(no_marriedList);
                noMarriedPicker.show();
                break;
            case R.id.sfyyzsmnx_rv://上门女婿
                // This answer is required only when the subject is male, and "视情况而定" becomes code
                // 3.
                List sfyyzList = Arrays.asList(resources.getStringArray(R.array.son_in_law));
                OptionsPickerView sfyyzPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) sfyyzList.get(options1);
                        sfyyzsmnxTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                sfyyzPicker.setPicker(sfyyzList);
                sfyyzPicker.show();
                break;
            case R.id.zsmnx_rv://招上门女婿
                // This answer is required only when the subject is female: "招" becomes 1, "不招" 2
                // and "视情况而定" 3.
                List zsmnxList = Arrays.asList(resources.getStringArray(R.array.find_son_in_law));
                OptionsPickerView zsmnxPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) zsmnxList.get(options1);
                        zsmnxTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                zsmnxPicker.setPicker(zsmnxList);
                zsmnxPicker.show();
                break;
            case R.id.zmjg_rv://自己及姐妹个数
                // "独生子女" becomes brethren code 1 and "2个" to "5个" become 2 to 5; any other label
                // gives 0, and the parameter is then not sent.
                List zmjgList = Arrays.asList(resources.getStringArray(R.array.sister_num));
                OptionsPickerView zmjgPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) zmjgList.get(options1);
                        zmjgTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                zmjgPicker.setPicker(zmjgList);
                zmjgPicker.show();
                break;
            case R.id.income_rv://收入
                // Income labels map to codes 1 to 6, for example "10000元-20000元" to 4; an
                // unmatched label falls back to 1.
                List incomeList = Arrays.asList(resources.getStringArray(R.array.income_list));
                OptionsPickerView incomePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) incomeList.get(options1);
                        incomeTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                incomePicker.setPicker(incomeList);
                incomePicker.show();
                break;
            case R.id.house_status_rv://住房情况
                //当进入编辑页是为儿女选择，且读取传进来的性别 0为男
                if (is_parents) {
                    if (register_sex == 0) {
                        houseStatusList = Arrays.asList(resources.getStringArray(R.array.male_house_status_list));
                    } else {
                        houseStatusList = Arrays.asList(resources.getStringArray(R.array.female_house_status_list));
                    }
                } else {
                    //不是为儿女编辑时，按本页显示的性别选择列表
                    String sexChoose = sexTv.getText().toString().trim();
                    //性别为男或未设置时使用男性列表
                    if (sexChoose.equals("男") || sexChoose.equals("未设置")) {
                        houseStatusList = Arrays.asList(resources.getStringArray(R.array.male_house_status_list));
                    } else {

                        houseStatusList = Arrays.asList(resources.getStringArray(R.array.female_house_status_list));

                    }
                }
                // houseStatusList is a field that is replaced each time this row opens, so the
                // listener always reads the list chosen on this tap. Labels from both lists share
                // one code table in saveUserinfo.
                OptionsPickerView housePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = houseStatusList.get(options1);
                        houseStatusTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                housePicker.setPicker(houseStatusList);
                housePicker.show();
                break;
            case R.id.car_status_rv://买车情况
                // Whatever label is chosen here, saveUserinfo sends 2 only for "未买车" and 1 for
                // every other label.
                List carStatusList = Arrays.asList(resources.getStringArray(R.array.car_status));
                OptionsPickerView carStatusPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String contentStr = (String) carStatusList.get(options1);
                        carStatusTv.setText(contentStr);
                    }
                }).setSubCalSize(18)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(Color.BLACK).build();

                carStatusPicker.setPicker(carStatusList);
                carStatusPicker.show();
                break;
        }
    }

    /**
     * Builds a new bottom-sheet dialog on each call. Both the album button and the camera button
     * open the same selector through userHeader, which offers camera capture inside the gallery.
     */
    public void showPicChooseDialog() {
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pic_choose_dialog, null);
        Button choose_from_album = view.findViewById(R.id.choose_from_album);
        Button choose_by_photo = view.findViewById(R.id.choose_by_photo);
        Button choose_cancel = view.findViewById(R.id.choose_cancel);
        TextView tvPopuHeaderName = view.findViewById(R.id.tv_popu_header_name);

        // The child-photo title appears only when a parent is registering; every other case asks
        // for a header picture.
        if (is_parents && from != null && from.equals("register")) {
            tvPopuHeaderName.setText("请上传子女照片");
        } else {
            tvPopuHeaderName.setText("上传头像");
        }
        choose_from_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();

                userHeader();
            }
        });
        choose_by_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                userHeader();
            }
        });
        choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });
        // The window is configured after the view is inflated and before show(): full width,
        // wrapped height, anchored to the bottom, with the popup animation.
        Window win = picChooseDialog.getWindow();
        win.setContentView(view);
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setWindowAnimations(R.style.popup_anim_style);
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    /**
     * 头像选择
     */
    private void userHeader() {
        // Allows exactly one image, cropped in a free-style frame and compressed. onActivityResult
        // reads the compressed path of the first result, which relies on compress(true) here.
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .withAspectRatio(0, 0)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 保存用户资料
     */
    private void saveUserinfo() {
        //修改个人信息
        String token = SpUtil.getString(this, "token");

        // Every value is read back from the row views rather than from the loaded profile, so
        // unchanged rows are resent as their displayed text or the code derived from it.
        String nickname = nickTv.getText().toString().trim();
        String description = nrdbTv.getText().toString().trim();
        String skin = skinTv.getText().toString().trim();
        String face = lianxingTv.getText().toString().trim();
        String sex = sexTv.getText().toString().trim();
        String nation = nationalTv.getText().toString().trim();
        String birth = birthTv.getText().toString().trim();
        String height = highTv.getText().toString().trim();
        // For example, "170cm" becomes "170". A placeholder "未设置" passes through unchanged and is
        // caught below.
        height = height.replaceAll("cm", "");
        String weight = weightTv.getText().toString().trim();
        // For example, a weight row showing "55kg" becomes "55".
        weight = weight.replaceAll("kg", "").replaceAll("以下", "");
        String zodiac = shuxiangTv.getText().toString().trim();
        String workCity = workCityTv.getText().toString().trim();
        String education = xueliTv.getText().toString().trim();
        String occupation = professionalTv.getText().toString().trim();
        String marital = marriedStatusTv.getText().toString().trim();
        String children = noMarriedTv.getText().toString().trim();
        String sonInLaw = sfyyzsmnxTv.getText().toString().trim();
        String liveInSonInLaw = zsmnxTv.getText().toString().trim();
        String brethren = zmjgTv.getText().toString().trim();
        String income = incomeTv.getText().toString().trim();
        String housing = houseStatusTv.getText().toString().trim();
        String hasCar = carStatusTv.getText().toString().trim();
        String telno = phoneTv.getText().toString().trim();
        String wechat = wechatTv.getText().toString().trim();
        String town = townTv.getText().toString().trim();

        // Parameters are added only after validation, except "birth", which is added partway
        // through when a new date was picked.
        Map<String, Object> params = new HashMap<>();

        // Label-to-code tables. Unmatched labels, including the placeholder, fall back to 1 for
        // skin, income, face, marital, children and both son-in-law answers, and to 0 for
        // education, occupation, brethren and housing. For example, income "5000元-10000元" gives 3
        // and face "圆脸" gives 5.
        int skinCode = skin.equals("小麦色") ? 1 : skin.equals("偏黄色") ? 2 : skin.equals("白嫩细腻") ? 3 : skin.equals("其它") ? 4 : 1;

        int incomeValue = income.equals("3000元以下") ? 1 : income.equals("3000元-5000元") ? 2 : income.equals("5000元-10000元") ? 3 : income.equals("10000元-20000元") ? 4 :
                income.equals("20000元-50000元") ? 5 : income.equals("50000元以上") ? 6 : 1;
        int faceCode = face.equals("瓜子脸") ? 1 : face.equals("鹅蛋脸") ? 2 : face.equals("锥子脸") ? 3 : face.equals("圆脸") ? 5 : face.equals("其它") ? 4 : 1;
        // When the row shows neither "男" nor "女", for example "未设置", sexInt keeps its value and
        // the sex check below rejects the save.
        sexInt = sex.equals("男") ? 0 : sex.equals("女") ? 1 : sexInt;
        int educationCode = education.equals("技校/职高/中专") ? 1 : education.equals("初中") ? 2 : education.equals("高中") ? 3 : education.equals("大专") ? 4 :
                education.equals("本科") ? 5 : education.equals("硕士") ? 6 : education.equals("博士") ? 7 : 0;
        int occupationCode = occupation.equals("经商") ? 1 : occupation.equals("打工") ? 2 : 0;
        int maritalCode = marital.equals("未婚") ? 1 : marital.equals("离异") ? 2 : marital.equals("丧偶") ? 3 : 1;
        int childrenCode = children.equals("有小孩") ? 1 : children.equals("无小孩") ? 2 : children.equals("小孩归对方") ? 3 : children.equals("孩子自己带") ? 4 :
                children.equals("未婚") ? 5 : 1;
        int sonInLawCode = sonInLaw.equals("愿意") ? 1 : sonInLaw.equals("不愿意") ? 2 : sonInLaw.equals("视情况而定") ? 3 : 1;
        int liveInSonInLawCode = liveInSonInLaw.equals("招") ? 1 : liveInSonInLaw.equals("不招") ? 2 : liveInSonInLaw.equals("视情况而定") ? 3 : 1;

        int brethrenCode = brethren.equals("独生子女") ? 1 : brethren.equals("2个") ? 2 : brethren.equals("3个") ? 3 : brethren.equals("4个") ? 4 : brethren.equals("5个") ? 5 : 0;
        // Housing labels from the male and female lists share this one table; a label not listed
        // gives 0, and "housing" is then left out of the request.
        int housingCode = housing.equals("农村自建房") ? 1 : housing.equals("城里买房") ? 2 : housing.equals("农村城里都有房") ? 3 : housing.equals("和家人同住") ? 4 : housing.equals("已购房") ? 5 : housing.equals("租房") ? 6 : 0;
        // Evaluates to 2 only for "未买车"; the placeholder and every other label give 1.
        int hasCarValue = hasCar.equals("已买车") || !hasCar.equals("未买车") ? 1 : 2;//1为有车，2为没车


        // The copy is sent only when showTimes is non-zero, that is, when a box has set a value.
        int showTimesValue = showTimes;
        //没有头像时不能保存
        if (headimgurl == null) {
            toast("请上传头像");
            return;
        }
        //   默认占位的照片占一张，所以这里用num-1
        if (num - 1 <= 0) {
            toast("请上传相册");
            return;
        }
        // Checks run in screen order and stop at the first failure with a toast, so each tap on
        // save reports one missing field.
        if (description.equals("未设置")) {
            toast("内容独白未设置");
            return;
        }
        // Face and skin are required only for women (sexInt 1), which matches their rows being
        // hidden for men.
        if (sexInt == 1) {
            if (face.equals("未设置")) {
                toast("脸型未设置");
                return;
            }
            if (skin.equals("未设置")) {
                toast("肤色未设置");
                return;
            }
        }

        if (nickname.equals("未设置")) {
            toast("昵称未设置");
            return;
        }
        if (sex.equals("未设置")) {
            toast("性别未设置");
            return;
        }
        if (nation.equals("未设置")) {
            toast("民族未设置");
            return;
        }
        if (birth.equals("未设置")) {
            toast("生日未设置");
            return;
        }
        // A birth date shown from the profile is not resent; only a date picked on this screen is
        // added.
        if (bithDate != null) {

            params.put("birth", bithDate);
        }
        if (height.equals("未设置")) {
            toast("身高未设置");
            return;
        }
        if (weight.equals("未设置")) {
            toast("体重未设置");
            return;
        }
        if (zodiac.equals("未设置")) {
            toast("属相未设置");
            return;
        }

        // sexStr is the sex stored in the loaded profile, empty for a new one. The son-in-law
        // checks below require an answer when either it or register_sex names the matching sex.
        String sexStr = "";
        if (userInfoBean != null)
            sexStr = userInfoBean.getData().getSex();
        String registrationStr = sregistrationTv.getText().toString().trim();
        // Household counts as missing when empty, so a profile with blank province, city and area
        // fails here.
        if (registrationStr.equals("未设置") || TextUtils.isEmpty(registrationStr)) {
            toast("户籍未设置");
            return;
        }
        // Town has no placeholder and is checked only for emptiness.
        if (TextUtils.isEmpty(town) || TextUtils.isEmpty(town)) {
            toast("具体乡镇未设置");
            return;
        }
        if (workCity.equals("未设置") || TextUtils.isEmpty(workCity)) {
            toast("工作城市未设置");
            return;
        }
        if (education.equals("未设置") || TextUtils.isEmpty(education)) {
            toast("学历未设置");
            return;
        }
        if (occupation.equals("未设置") || TextUtils.isEmpty(occupation)) {
            toast("职业未设置");
            return;
        }


        // The marital and children rows are required for every subject, including the unmarried.
        if (marital.equals("未设置") || TextUtils.isEmpty(marital)) {
            toast("婚姻状况未设置");
            return;
        }
        if (children.equals("未设置") || TextUtils.isEmpty(children)) {
            toast("离异是否有小孩未设置");
            return;
        }
        //性别为男时，必须填 是否愿意做上门女婿
        if (sonInLaw.equals("未设置") && (register_sex == 0 || sexStr.equals("男"))) {
            toast("是否愿意做上门女婿未设置");
            return;
        }

        //性别为女时，必须填 是否招上门女婿
        if (liveInSonInLaw.equals("未设置") && (register_sex == 1 || sexStr.equals("女"))) {
            toast("招上门女婿未设置");
            return;
        }

        // These four rows are checked only against the placeholder, because bindView and the
        // pickers always give them some text.
        if (brethren.equals("未设置")) {
            toast("姊妹几个未设置");
            return;
        }
        if (income.equals("未设置")) {
            toast("收入未设置");
            return;
        }
        if (housing.equals("未设置")) {
            toast("住房情况未设置");
            return;
        }
        if (hasCar.equals("未设置")) {
            toast("买车情况未设置");
            return;
        }

        // Only the length is checked: the phone must be exactly 11 characters, so a 7-character
        // value such as "1380000" fails.
        if (telno.equals("未设置") || TextUtils.isEmpty(telno)) {
            toast("注册人联系方式未设置");
            return;
        }
        if (telno != null && !"".equals(telno)) {
            if (telno.length() != 11) {
                toast("手机号应为11位数");
                return;
            }
        }
        // In parent mode the message names the son or daughter according to sexInt; both branches
        // return before the generic message.
        if (wechat.equals("未设置") || TextUtils.isEmpty(wechat)) {
            if (is_parents) {
                if (sexInt == 0) {
                    toast("儿子联系方式未设置");
                    return;
                } else {
                    toast("女儿联系方式未设置");
                    return;
                }
            }
            toast("微信号未设置");
            return;
        }

        //没有选择每日展示次数时不能保存
        if (!threeCb.isChecked() && !fiveCb.isChecked() && !tenCb.isChecked() && !oneCb.isChecked() && !infiniteCb.isChecked()) {
            toast("请选择每日展示次数");
            return;
        }


        // Every validated field is sent. area and work_in are sent only when picked on this
        // screen, and brethren and housing only with a non-zero code.
        params.put("token", token);
        params.put("nickname", nickname);
        params.put("description", description);
        params.put("skin", skinCode);
        params.put("face", faceCode);
        params.put("sex", sexInt);
        params.put("nation", nation);
        params.put("height", height);
        params.put("weight", weight);
        if (!TextUtils.isEmpty(zodiac)) {
            params.put("zodiac", zodiac);
        }
        if (provinceAreaId != 0) {
            params.put("area", provinceAreaId);
        }
        if (workAreaId != 0) {
            params.put("work_in", workAreaId);
        }
        params.put("education", educationCode);
        params.put("occupation", occupationCode);
        params.put("marital", maritalCode);
        params.put("children", childrenCode);
        params.put("is_son_in_law", sonInLawCode);
        params.put("live_in_son_in_law", liveInSonInLawCode);
        if (brethrenCode > 0) {
            params.put("brethren", brethrenCode);
        }
        params.put("income", incomeValue);
        if (housingCode > 0) {
            params.put("housing", housingCode);
        }
        params.put("has_car", hasCarValue);
        params.put("wechat", wechat);
        if (town != null)
            params.put("town", town);
        // A parent who is registering sends the phone as "phone_no"; every other case uses
        // "telno".
        if (is_parents && from != null && from.equals("register")) {
            Log.e("EditDataActivity", "is_parents acc");

            params.put("phone_no", telno);
        } else {
            params.put("telno", telno);
        }

        if (showTimes != 0)
            params.put("day_show_times", showTimesValue);


        // A header that still holds the server URL needs no upload, while a local path from the
        // selector goes through the multipart request.
        if (headimgurl.startsWith("http")) {//头像没有被更改
            editUserProfile(params);
        } else {//用户头像更改
            updateImage(params);
        }
    }

    /**
     * 用户头像被更改
     */
    private void updateImage(Map<String, Object> params) {
        // Sends the profile map together with the image at the local path in headimgurl, as a form
        // part named "headimgurl" carrying the file's own name.
        showLoading();
        File imageFile = new File(headimgurl);
        // The part body is the file contents, typed multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("headimgurl", imageFile.getName(), requestFile);
        RetrofitManager.builder()
                .editUserProfile(params, imgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean registerBean) {
                        Log.e("EditDataActivity", "saveUserinfo  " + registerBean.toString());
                        hideLoadingDialog();
                        // Both request paths end in dealResult, which decides between leaving the
                        // screen and showing the server's message.
                        dealResult(registerBean);


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Log.e("EditDataActivity", "onError  " + e);
                        // Network or parse errors show their message, or "保存失败" when the message
                        // is null.
                        ToastUtils.showShort(e.getMessage() == null ? "保存失败" : e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as updateImage but without the file part, used when the server header is kept.
     */
    private void editUserProfile(Map<String, Object> params) {
        showLoading();
        RetrofitManager.builder()
                .editUserProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean registerBean) {
                        Log.e("EditDataActivity", "saveUserinfo  " + registerBean.toString());
                        hideLoadingDialog();
                        dealResult(registerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage() == null ? "保存失败" : e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Code 1 marks registration as finished in SpUtil ("isregister_unfinished" false, "complete"
     * "1") before leaving. Any other code only shows the server's des text and keeps the screen
     * open for another try.
     */
    private void dealResult(UserInfoBean bean) {

        if (bean.getCode() == 1) {
            SpUtil.saveBoolean(this, "isregister_unfinished", false);
            ToastUtils.showShort("保存成功");
            SpUtil.saveString(this, "complete", "1");
            // A save started from registration opens MainActivity before finishing; other callers
            // simply return to the previous screen.
            if (from != null && from.equals("register")) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sex", sexInt);
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            } else {

                finish();
            }

        } else if (bean.getCode() == 401) {
            ToastUtils.showShort(bean.getDes());
        } else {
            ToastUtils.showShort(bean.getDes());
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every branch below requires RESULT_OK, so a cancelled sub-screen or selector leaves its
        // row as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EDIT_NICK_NAME && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The nickname comes back under "nick_name"; a null bundle leaves the row
                // unchanged.
                String nickname = bundle.getString("nick_name");
                nickTv.setText(nickname);
            }
        } else if (requestCode == REQ_EDIT_MONOLOGUE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String monologueStr = bundle.getString("monologe");
                nrdbTv.setText(monologueStr);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Only the first selection is used. Its compressed path replaces headimgurl and no
            // longer starts with "http", so the next save uploads it.
            List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
            if (selectLists != null && selectLists.size() > 0) {
                headimgurl = selectLists.get(0).getCompressPath();
                // Decodes the whole file into a bitmap for the preview, without the rounding Glide
                // applies to the server header.
                Bitmap bitmap = BitmapFactory.decodeFile(headimgurl);
                headerIv.setImageBitmap(bitmap);
                Log.e("EditDataActivity", "select headimgurl" + " " + headimgurl);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The returned count has one photo subtracted for display, as in bindView: num 1 shows
            // "照片0张" and blocks saving.
            num = data.getIntExtra("num", 0);
            photoTv.setText("照片" + (num - 1) + "张");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches onViewClicked to the listed
        // ids.
        ButterKnife.bind(this);
    }

    /**
     * Left empty; a failed region load is retried only from the region rows.
     */
    @Override
    public void onRetry() {

    }


}
