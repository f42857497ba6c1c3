/*
 * Shows the membership purchase screen with three separate server calls: a page of rules shown as
 * HTML, the price, and the user's current VIP status. The rules load once when the views are
 * bound, the price in initData, and the status on every onResume, so the button label is current
 * whenever the screen returns to the foreground. Tapping the button opens PayActivity, with the
 * price when it has been received. Failed price and status calls are ignored and leave the screen
 * as it was.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.PageDetailEntity;
import com.tallaro.entity.VipStatusEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberBuyActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.tv_red_rule)
    TextView tv_red_rule;
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * Stays null until the price request succeeds with code 1. The buy click passes it on only
     * when it is neither null nor empty.
     */
    private String  price;
    /**
     * Set from a successful status reply: 0 selects the purchase label on the button, and any
     * other value selects the normal-membership label.
     */
    int statusVip;
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("购买会员");
        // Loads the rules page once each time the views are bound, with a loading indicator shown
        // while it is pending.
        getPageDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from PayActivity, so the button label follows
        // the latest status.
        getUserVipStatus();
    }

    @Override
    public void initData() {
        // Asks for the price with a fixed argument of 1. Only code 1 changes anything. Other codes
        // and errors keep the label and leave price unset.
        RetrofitManager.builder().LookPrice(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            price = baseEntity.getData().getPrice();
                            // Puts the price between two fixed text parts. Example: a price of
                            // "198" appears as the number 198 between the prefix and the suffix.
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

    private void getUserVipStatus() {
        // Sends the token saved in shared preferences.
        RetrofitManager.builder().getUserVipStatus(SpUtil.getString(this, "token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipStatusEntity s) {

                        // Code 1 updates the button label. Any other code shows the server's
                        // description as a toast and leaves the label as it was.
                        if (s.getCode() == 1) {
                            statusVip = s.getData().getStatus();
                            if (statusVip == 0) {//未开通
                                buyBtn.setText("购买会员");
                            } else {
                                buyBtn.setText("会员正常");
                            }
                        } else {
                            toast(s.getDes());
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

    private void getPageDetail() {
        // Every path through the observer hides this indicator, in onNext or onError, so it does
        // not stay on screen.
        showLoading();
        RetrofitManager.builder().getPageDetails(2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDetailEntity s) {
                        hideLoadingDialog();
                        if (s.getCode() == 1) {
                            Log.e("getPageDetail", "s.getData().getStatus() " + s.getData());
                            // Html.fromHtml turns the server's HTML into styled text that the
                            // TextView can show with formatting.
                            Spanned sp = Html.fromHtml(s.getData().getPage_details());
                            tv_red_rule.setText(sp);

                        } else {
                            toast(s.getDes());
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
    public void onRetry() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_buy_members;
    }

    @OnClick({R.id.base_title, R.id.buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.buy_btn:
                Bundle bundle = new Bundle();
                // TextUtils.isEmpty is true for both null and "", so before a successful price
                // reply PayActivity gets a bundle with no "price" key.
                if (!TextUtils.isEmpty(price))
                bundle.putString("price",price);
                // Opens PayActivity with the bundle as its extras.
                ActivityUtils.startActivity(bundle, PayActivity.class);
                break;
        }
    }
}
