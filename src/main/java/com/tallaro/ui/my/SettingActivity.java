/*
 * Settings screen with a switch for hiding the profile and rows for changing the password,
 * feedback, about and logout. bindView sets the switch from the stored "is_close" value before
 * attaching its listener, so only later toggles call hideMe. hideMe asks the server to change
 * visibility and stores the is_close it returns. The logout row asks for confirmation first, then
 * removes the stored session keys, closes activities and opens the login screen.
 */
package com.tallaro.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.net.RetrofitManager;
import com.tallaro.widget.SwitchButton;
import com.utils.IntentUtils;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;

    @BindView(R.id.update_pwd_ray)
    RelativeLayout updatePwdRay;
    @BindView(R.id.exit_ray)
    RelativeLayout exitRay;
    @BindView(R.id.opinion_ray)
    RelativeLayout opinionRay;
    @BindView(R.id.about_us_ray)
    RelativeLayout aboutUsRay;
    @BindView(R.id.switchview)
    SwitchButton switchButton;

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Turns off swipe-to-go-back for this screen.
        mSwipeBackHelper.setSwipeBackEnable(false);
        centerText.setText("设置");
        int is_close = SpUtil.getInt(this, "is_close");
        // Only a stored 1 shows the switch as checked; any other value shows it unchecked.
        if (is_close == 1) {

            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        // Attached after setChecked, so setting the starting state does not send a request.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("setting","close");
                // isChecked is not used. The request sends only the token, and the server's reply
                // decides whether the profile ends up hidden or public.
                hideMe();

            }
        });

    }

    @Override
    public void initData() {


    }

    /**
     * The other rows go through IntentUtils, and the logout row asks for confirmation before
     * anything is removed.
     */
    @OnClick({R.id.base_title, R.id.update_pwd_ray, R.id.exit_ray, R.id.opinion_ray, R.id.about_us_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.update_pwd_ray:
                IntentUtils.goChangePwdActivity(this);//修改密码
                break;
            case R.id.exit_ray:
                confirmLogout();
                break;
            case R.id.opinion_ray:
                IntentUtils.goFeedBackActivity(this);
                break;
            case R.id.about_us_ray:
                IntentUtils.goAboutUsActivity(this);
                break;
        }
    }

    /**
     * Sends the stored token to hideMeInfo on the io scheduler and handles the reply on the main
     * thread. Only a reply with code 1 changes the stored value and shows a toast; errors are
     * ignored.
     */
    private void hideMe() {
        Log.e("setting","hideMe");
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().hideMeInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("onNext","success "+baseEntity.toString());
                        if (baseEntity.getCode() == 1) {
                            // A returned is_close of 1 means the profile is hidden; any other
                            // value means it is public. It is kept for the switch's next showing.
                            SpUtil.saveInt(SettingActivity.this, "is_close", baseEntity.getData().getIs_close());
                            if (baseEntity.getData().getIs_close() == 1) {
                                toast("隐藏个人信息成功");
                            } else {
                                toast("公开个人信息成功");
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
     * Only the positive button calls logOut, and the negative button just closes the dialog.
     */
    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要退出农村红娘吗");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                logOut();

            }
        });
        builder.create().show();

    }

    /**
     * Removes the token and profile keys, closes the open activities, then starts the login
     * screen. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing login instance, and
     * finish also removes this screen.
     */
    private void logOut() {
        SpUtil.remove(this, "token");
        SpUtil.remove(this, "is_parents");
        SpUtil.remove(this, "sex");
        SpUtil.remove(this,"complete" );
        SpUtil.remove(this,"is_close");
        closeAllactivity(this);

        Intent intent = new Intent(this, LoginBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
