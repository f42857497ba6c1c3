/*
 * Membership screen that shows the yearly price fetched by LookPrice(1) and labels the buy button
 * from the user's VIP status. The status is fetched again on each onResume using the saved token.
 * Both requests run on the io scheduler and deliver results on the main thread, where they update
 * the views bound by MyMemberActivity_ViewBinding. Tapping the buy button opens PayActivity,
 * passing the fetched price when there is one; tapping the title finishes the screen.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.VipStatusEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员
 */
public class MyMemberActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    /**
     * Last price string from LookPrice; it stays null until that request succeeds, and that
     * decides whether PayActivity gets a "price" extra.
     */
    private String price;
    /**
     * Status from the last successful VIP query; 0 selects the purchase label.
     */
    int statusVip;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_members;
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        centerText.setText("我的会员");

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserVipStatus();
    }

    private void getUserVipStatus() {
        RetrofitManager.builder().getUserVipStatus(SpUtil.getString(MyMemberActivity.this, "token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipStatusEntity entity) {
                        // A code of 1 counts as success; any other code shows the server's des
                        // message and leaves the button text unchanged.
                        if (entity.getCode() == 1) {
                            statusVip=entity.getData().getStatus();
                            // Status 0 shows the purchase label; every other value, not just 1,
                            // shows the active-membership label.
                            if (statusVip == 0) {
                                buyBtn.setText("购买会员");
                            } else {
                                buyBtn.setText("会员正常");
                            }
                        } else {
                            toast(entity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error delivered to onError shows the same generic network-error
                        // string.
                        toast(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        RetrofitManager.builder().LookPrice(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // For example, price "198" makes the label read "一年  198元". On any other
                        // code, or on error, the label and price are left unchanged.
                        if (baseEntity.getCode() == 1) {
                            price = baseEntity.getData().getPrice();
                            priceTv.setText("一年  " + price + "元");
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


    @OnClick({R.id.base_title, R.id.buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.buy_btn:
                Bundle bundle = new Bundle();
                // If the price request has not succeeded yet, the bundle is sent without a "price"
                // key rather than with an empty one.
                if (!TextUtils.isEmpty(price)) {
                    bundle.putString("price", price);
                }
                ActivityUtils.startActivity(bundle,PayActivity.class);
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
