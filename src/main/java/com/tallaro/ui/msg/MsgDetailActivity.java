/*
 * Shows one message's detail text in a plain text view. Binding sets the title, then initData
 * sends the stored token and the int "articalId" extra to getMsgDetail on an io thread and writes
 * the returned details into content_tv on the main thread. A loading indicator is shown before the
 * request and hidden when either a result or an error arrives.
 */
package com.tallaro.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.MsgDetailEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.content_tv)
    TextView content_tv;

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("消息详情");
    }

    @Override
    public void initData() {
        showLoading();
        // The intent must carry extras holding an int under "articalId". If there are no extras,
        // getExtras() returns null and this line throws. If the key is missing, getInt reads it as
        // 0.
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
                        content_tv.setText(entity.getData().getDetails());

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
    public int getContentLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void onRetry() {

    }
}
