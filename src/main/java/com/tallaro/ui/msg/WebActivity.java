/*
 * Shows one message's detail as HTML in a WebView, and closes the screen when base_title is
 * tapped. onCreate sets the layout and binds the views itself. initData then configures the
 * WebView and sends the stored token and the int "articalId" extra to getMsgDetail. On the main
 * thread it loads the returned details as UTF-8 HTML, and a loading indicator stays up until a
 * result or an error arrives.
 */
package com.tallaro.ui.msg;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.MsgDetailEntity;
import com.tallaro.net.RetrofitManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WebActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.recharge_rul_web_view)
    WebView recharge_rul_web_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Binding has to come after setContentView, because the views are looked up in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        WebSettings webSettings = recharge_rul_web_view.getSettings();
        //是否需要支持JS;
        webSettings.setJavaScriptEnabled(true);
        //是否使用广角模式;
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // With the wide viewport turned on, overview mode zooms out so the whole page width fits
        // the view.
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        // 开启dom storage API 功能
        webSettings.setDomStorageEnabled(true);

        // 设置缓存最大容量
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 开启内置缩放控制按钮
        webSettings.setBuiltInZoomControls(true);

        showLoading();
        // This needs an int "articalId" extra, which MsgFragment supplies when a row is tapped. If
        // the intent has no extras, this line throws. If the key is missing, getInt reads it as 0.
        RetrofitManager.builder().getMsgDetail(SpUtil.getString(this,"token"), getIntent().getExtras().getInt("articalId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgDetailEntity entity) {
                        hideLoadingDialog();
                        // The details string is passed as the page content itself, not as an
                        // address, with an HTML MIME type that declares UTF-8.
                        recharge_rul_web_view.loadData(entity.getData().getDetails(), "text/html; charset=UTF-8", null);
                        tvCenterText.setText("消息详情");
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
        tvCenterText.setText("消息详情");

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void onRetry() {

    }

    /**
     * The click reaches this method through the debounced listener that WebActivity_ViewBinding
     * attaches to base_title.
     */
    @OnClick(R.id.base_title)
    public void onViewClicked() {
        this.finish();
    }
}
