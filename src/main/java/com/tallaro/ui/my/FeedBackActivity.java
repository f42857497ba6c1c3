/*
 * Collects feedback text and posts it with the stored token; the back title closes the screen.
 * submit trims the input, refuses empty text, then shows a loading dialog that each reply and each
 * error hides. Only a code of 1 closes the screen. Any other code shows the server's des message
 * and keeps the text for another try.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.FeedBackEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.feedback_ev)
    EditText feedbackEv;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @Override
    public int getContentLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("意见反馈");
    }

    @Override
    public void onRetry() {

    }

    /**
     * One handler serves both clicks, so the two ids are told apart here.
     */
    @OnClick({R.id.base_title, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String content = feedbackEv.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }

        showLoading();
        // The request runs on an io thread and its reply comes back on the main thread, where
        // toasts and finish can run.
        RetrofitManager.builder().feedBack(SpUtil.getString(this, "token"), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedBackEntity entity) {
                        hideLoadingDialog();
                        if (entity.getCode() == 1) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(entity.getDes());
                        }
                    }

                    // A network or parse failure only hides the dialog, shows no message and
                    // leaves the text in place for a retry.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
