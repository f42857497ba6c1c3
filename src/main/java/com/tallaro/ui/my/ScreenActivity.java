/*
 * Filter screen whose choices go back to the caller as a map of search parameters. bindView reads
 * the caller's "from" extra and loads the region tree, initData fetches a price, and each onResume
 * refreshes the stored identity and VIP flags. The row taps open pickers whose callbacks write
 * ids, ranges and label text into this activity's fields. The confirm button reads the stored
 * token and VIP flag, then either offers membership or has saveScreenInfo turn those fields into
 * parameters. The region pickers can only open once provinceDatas has loaded.
 */
package com.tallaro.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.ReginEntity;
import com.tallaro.entity.UserAttrentity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.home.HomeListActivity;
import com.tallaro.ui.home.UrgentMarriageActivity;
import com.tallaro.widget.wheel.ProvincePopupWindow;
import com.tallaro.widget.wheel.WHPopuWindow;
import com.tallaro.widget.wheel.adapter.ProvinceWheelAdapter;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选
 */

public class ScreenActivity extends BaseActivity {
    /**
     * Tapping the title bar closes the screen without returning a result.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightText;
    /**
     * Shows the name of the chosen work area; the matching id is kept in workAreaId.
     */
    @BindView(R.id.tv_work_area)
    TextView workAreaTv;//工作地区
    @BindView(R.id.tv_marriage)
    TextView marriageTv;//婚姻状况
    @BindView(R.id.tv_height)
    TextView heightTv;
    @BindView(R.id.tv_age)
    TextView ageTv;
    /**
     * Despite the field name, this label shows the birth-place choice, and the matching ids are
     * kept in provinceId, cityId and areaId.
     */
    @BindView(R.id.tv_identity)
    TextView identyTv;
    /**
     * Its trimmed text is sent as "town" when not empty.
     */
    @BindView(R.id.et_town)
    TextView townTv;//家乡
    /**
     * All four default to 0, which means nothing has been chosen; saveScreenInfo sends only
     * nonzero ids.
     */
    private int workAreaId = 0, provinceId = 0, cityId, areaId;

    /**
     * Region tree from getRegionMap, with an extra "不限" entry at the front of every city's list;
     * it stays null until a reply with code 1 arrives.
     */
    List<ReginEntity.DataBean> provinceDatas = null;
    /**
     * Written by the age and height picker callbacks; they are sent only when the matching label
     * has text.
     */
    int age_start, age_end, height_start, height_end;
    /**
     * Built from scratch on every save.
     */
    HashMap<String, Object> params;
    /**
     * Defaults to 1 when the intent has no "from" extra; saveScreenInfo uses it to pick the result
     * intent and to decide whether to post a BrowseEvent.
     */
    private int from = 1;
    /**
     * Membership price from LookPrice; it stays null until a reply with code 1 arrives.
     */
    private String price;

    @Override
    public int getContentLayout() {
        return R.layout.activity_screen;
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means a return from PayActivity re-reads the VIP flag before the
        // confirm button checks it again.
        getUserAttr();
    }

    /**
     * Fetches the user's attributes on the io scheduler and handles them on the main thread. On
     * code 1 it stores is_oauth as a string under "identity" and is_vip as an int; errors are
     * ignored, so the stored values keep their old state.
     */
    private void getUserAttr() {

        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().getUserAttribute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAttrentity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAttrentity userAttrentity) {
                        if (userAttrentity.getCode() == 1) {
                            SpUtil.saveString(ScreenActivity.this, "identity", userAttrentity.getData().getIs_oauth() + "");
                            SpUtil.saveInt(ScreenActivity.this, "is_vip", userAttrentity.getData().getIs_vip());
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

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("筛选");
        rightText.setText("确定");
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 1);
        }
        // Region data is loaded here. provinceDatas stays null until it arrives with
        // code 1; a tap on a region picker before then loads it again instead of opening the picker.
        getRegionMap();
    }

    /**
     * Shows the loading dialog and fetches the whole province, city and area tree. Both onNext and
     * onError hide the dialog, so a failure does not leave it on screen.
     */
    private void getRegionMap() {
        showLoading();
        RetrofitManager.builder().getRegionMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReginEntity reginEntity) {
                        hideLoadingDialog();
                        if (reginEntity.getCode() == 1) {

                            // For each province and each of its cities, puts a "不限" area with id 0
                            // first in the city's area list. For example, a city with areas [A, B]
                            // becomes [不限, A, B], so position 0 always means any area.
                            for (int i = 0; i < reginEntity.getData().size(); i++) {
                                for (int j = 0; j < reginEntity.getData().get(i).getChildren().size(); j++) {
                                    Log.d("onNext", reginEntity.getData().get(i).getChildren().get(j).getRegion_name());
                                    ReginEntity.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new ReginEntity.DataBean.ChildrenBeanX.ChildrenBean();
                                    childrenBean.setArea_id(0);
                                    childrenBean.setRegion_name("不限");
                                    // Some cities arrive with no area list, and add(0, …) needs a
                                    // list to insert into.
                                    if (reginEntity.getData().get(i).getChildren().get(j)
                                            .getChildren() == null) {
                                        //给children创建实例对象
                                        List<ReginEntity.DataBean.ChildrenBeanX.ChildrenBean>
                                                childrenBeanList = new ArrayList<>();
                                        reginEntity.getData()
                                                .get(i).getChildren().get(j).setChildren(childrenBeanList);
                                    }
                                    reginEntity.getData()
                                            .get(i).getChildren().get(j).getChildren()
                                            .add(0, childrenBean);

                                }
                            }
                            // Assigned only after every city has been patched, so the pickers
                            // never see a tree without the "不限" entries.
                            provinceDatas = reginEntity.getData();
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


    @Override
    public void initData() {
        // Stores the price on code 1 so the membership dialog can pass it to PayActivity; a
        // failure leaves price null.
        RetrofitManager.builder().LookPrice(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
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

    @OnClick({R.id.base_title, R.id.tv_right_txt, R.id.rv_marry, R.id.rv_work,
            R.id.rv_height, R.id.rv_birth_place, R.id.rv_age})
    public void onViewClicked(View view) {
        // Each case opens one picker or does one action; the pickers only write fields and labels,
        // and nothing is sent until the confirm case.
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.tv_right_txt:
                // With no stored token the user is sent to log in and the VIP check is skipped.
                if (SpUtil.getString(this, "token") == null) {
                    ActivityUtils.startActivity(this, LoginBaseActivity.class);
                    return;
                }
                // Any stored is_vip other than 1 blocks filtering; the filter is not saved, and a
                // membership dialog opens instead.
                if (SpUtil.getInt(this, "is_vip") != 1) {

                    final Dialog dialog = new Dialog(this, R.style.MyDialog);
                    dialog.setCanceledOnTouchOutside(true);
                    View dialogView = View.inflate(this, R.layout.dialog_open_member, null);
                    dialog.setContentView(dialogView);
                    dialog.show();
                    TextView openMember = (TextView) dialogView.findViewById(R.id.tv_open_member);
                    // Closes the dialog and opens PayActivity, adding the price only when
                    // LookPrice has returned a non-empty value.
                    openMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty(price)) {
                                bundle.putString("price", price);
                            }
                            ActivityUtils.startActivity(bundle, PayActivity.class);
                        }
                    });
                } else {
                    saveScreenInfo();
                }
                break;
            case R.id.rv_work:
                // Tapping before the region data has loaded starts another load instead of opening
                // a picker, and the tap after it loads opens the picker.
                if (provinceDatas == null) {//地区数据未加载成功，重新加载
                    getRegionMap();
                    break;
                }
                ProvinceWheelAdapter provinceWheelAdapter = new ProvinceWheelAdapter(this, provinceDatas);
                // Mode 1 picks one work area, so only the two-argument callback has a body; it
                // sets the label and workAreaId.
                ProvincePopupWindow provincePopupWindow = new ProvincePopupWindow(this, "", 1, provinceWheelAdapter, provinceDatas, new ProvincePopupWindow.onProvinceItemSelectedListener() {
                    @Override
                    public void onProvincItemSelected(String areaName, int workArea, int pro, int city) {

                    }

                    @Override
                    public void onProvincItemSelected(String areaName, int workArea) {
                        workAreaTv.setText(areaName);
                        workAreaId = workArea;
                    }
                });
                provincePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rv_marry:
                // The picker returns a position in this resource list. Only the text goes into
                // marriageTv, and saveScreenInfo maps that text to a code later.
                List<String> list_marry = Arrays.asList(getResources().getStringArray(R.array.married_status_list));
                //条件选择器
                OptionsPickerView marriagePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list_marry.get(options1);
                        marriageTv.setText(tx);
                    }
                }).setSubCalSize(18).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary)).setTextColorCenter(Color.BLACK)
                        .build();
                marriagePicker.setPicker(list_marry);
                marriagePicker.show();
                break;

            case R.id.rv_height:
                // The same height list fills both wheels. Whatever start and end values the popup
                // passes are stored as they are and shown as "start-end" with "cm" added.
                final String[] stringheight = getResources().getStringArray(R.array.height_list);
                final WHPopuWindow bottomPopuWindow = new WHPopuWindow(this, "", stringheight, stringheight, new WHPopuWindow.onSelectedListener() {
                    @Override
                    public void onSelectedListener(int start, int end) {
                        height_start = start;
                        height_end = end;
                        heightTv.setText(start + "-" + end + "cm");
                    }
                });
                bottomPopuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.rv_birth_place:
                if (provinceDatas == null) {//地区数据未加载成功，重新加载
                    getRegionMap();
                    break;
                }
                ProvinceWheelAdapter provinceWheelAdapter2 = new ProvinceWheelAdapter(this, provinceDatas);
                // Mode 2 picks province, city and area, so only the four-argument callback has a
                // body. An area id of 0, which is what the added "不限" entry carries, makes
                // saveScreenInfo send the city instead.
                ProvincePopupWindow provincPopuWindow = new ProvincePopupWindow(this, "", 2, provinceWheelAdapter2, provinceDatas, new ProvincePopupWindow.onProvinceItemSelectedListener() {
                    @Override
                    public void onProvincItemSelected(String areaName, int workArea) {

                    }

                    @Override
                    public void onProvincItemSelected(String areaName, int proId, int cityId, int areaId) {
                        identyTv.setText(areaName);
                        provinceId = proId;
                        ScreenActivity.this.cityId = cityId;
                        ScreenActivity.this.areaId = areaId;
                    }
                });
                provincPopuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rv_age://按年龄选择

                // Label i is "i岁", so a position in this array equals an age in years. Choosing
                // "25岁" to "30岁" by position gives 25 and 30.
                final String[] stringArray = buildAgeData();
                final WHPopuWindow bottomPopuWindow2 = new WHPopuWindow(this, "", stringArray, stringArray, new WHPopuWindow.onSelectedListener() {
                    @Override
                    public void onSelectedListener(int startIndex, int endIndex) {
                        age_start = startIndex;
                        age_end = endIndex;
                        ageTv.setText(startIndex + "-" + endIndex + "岁");
                    }
                });


                bottomPopuWindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Builds 100 labels, "0岁" to "99岁", and logs each one as it is made.
     */
    private String[] buildAgeData() {
        final String[] stringArray = new String[100];
        for(int i=0;i<stringArray.length;i++){
            stringArray[i]=i+"岁";
            Log.e("agearray","age[i] "+stringArray[i]);
        }
        return stringArray;
    }

    //保存筛选信息
    private void saveScreenInfo() {
        // Each key is added only when its filter has been set, so an untouched screen returns an
        // empty map.
        params = new HashMap<>();
        String marryStatus = marriageTv.getText().toString().trim();
        String townStr = townTv.getText().toString().trim();
        // Maps the label to a code: 未婚 is 1, 离异 is 2, 丧偶 is 3, and any other non-empty text is
        // also 1.
        if (marryStatus != null && !"".equals(marryStatus)) {
            int marital = 1;
            if (marryStatus.equals("未婚")) {
                marital = 1;
            } else if (marryStatus.equals("离异")) {
                marital = 2;
            } else if (marryStatus.equals("丧偶")) {
                marital = 3;
            }
            params.put("marital", marital);
        }
        String age = ageTv.getText().toString().trim();
        // Whether the age and height ranges are sent depends on the label text being non-empty,
        // not on the stored numbers.
        if (age != null && !"".equals(age)) {
            params.put("age_start", age_start);
            params.put("age_end", age_end);
        }
        String height = heightTv.getText().toString().trim();
        if (height != null && !"".equals(height)) {
            params.put("height_start", height_start);
            params.put("height_end", height_end);
        }
        // A specific area wins over its city. For example, cityId 12 with areaId 0 sends city=12,
        // while areaId 5 sends only area=5.
        if (cityId != 0 && areaId == 0) {
            params.put("city", cityId);
        }
        if (areaId != 0) {
            params.put("area", areaId);
        }
        if (workAreaId != 0) {
            params.put("work_in", workAreaId);
        }
        if (!TextUtils.isEmpty(townStr)) {
            params.put("town", townStr);
        }
        // setResult does not start the class set on this intent. The intent only carries
        // "screen_result" back to the caller, and when from is 1 the same map is also posted on
        // the default EventBus.
        Intent intent = null;
        if (from == 1) {
            intent = new Intent(this, MainActivity.class);
            EventBus.getDefault().post(new BrowseEvent(params));
        } else if (from == 2) {
            intent = new Intent(this, HomeListActivity.class);
        } else if (from == 3) {
            //紧急婚嫁
            intent = new Intent(this, UrgentMarriageActivity.class);
        }
        // HashMap is Serializable, so the map travels as a Serializable extra.
        intent.putExtra("screen_result", params);
        setResult(RESULT_OK, intent);
        finish();
    }


}
