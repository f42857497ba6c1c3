package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.PageDetailEntity;
import com.tallaro.net.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们：显示页面详情（page_id 1；2 是会员规则）
 */
public class AboutUsActivity extends BaseActivity {
    private static final int PAGE_ABOUT_US = 1;

    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        showLoading();
        RetrofitManager.builder().getPageDetails(PAGE_ABOUT_US)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDetailEntity entity) {
                        hideLoadingDialog();
                        if (entity.getCode() == 1 && entity.getData() != null
                                && entity.getData().getPage_details() != null) {
                            // 页面内容为 HTML，按文字显示
                            contentTv.setText(Html.fromHtml(entity.getData().getPage_details()));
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

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("关于我们");
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.base_title)
    public void onViewClicked(View view) {
        finish();
    }
}
