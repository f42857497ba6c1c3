/*
 * Main screen with four tab fragments (home, city, messages, me) in contentContainer, switched by
 * a bottom bar through show/hide rather than replacement. On a fresh start the fragments are
 * created and loaded together, with tab 0 shown; after recreation the existing ones are found
 * again by class. While created, it listens on EventBus for CityEvent to toggle the badge on the
 * messages tab. Each resume refreshes the user's verified and VIP flags into SpUtil, each initView
 * checks the server for a newer version, and the back key needs two presses within two seconds to
 * exit.
 */
package com.tallaro.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.tallaro.MyApp;
import com.tallaro.entity.UpdateEntity;
import com.tallaro.entity.UserAttrentity;
import com.tallaro.event.CityEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.SupportFragment;
import com.tallaro.ui.city.CityFragment;
import com.tallaro.ui.home.HomeFragment;
import com.tallaro.ui.msg.MsgFragment;
import com.tallaro.ui.my.MyFragment;
import com.tallaro.widget.BottomBar;
import com.tallaro.widget.BottomBarTab;
import com.utils.AppUtils;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * Time of the last back press that showed the exit toast; it is 0 before any press.
     */
    private long exitTime = 0;
    /**
     * Cleared by onNewIntent so a rebuilt view does not add the four tabs and the listener a
     * second time.
     */
    private boolean isFirst = true;
    /**
     * Index matches the bottom bar position: 0 home, 1 city, 2 messages, 3 me.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, which ties the subscription to the
        // activity's life.
        EventBus.getDefault().register(this);
        initView(getIntent(), savedInstanceState);
    }

    private void initView(Intent intent, Bundle savedInstanceState) {
        checkForUpdate();
        mFragments = new SupportFragment[4];
        // Clears the container before fragments are loaded or looked up, since initView runs again
        // from onNewIntent.
        contentContainer.removeAllViews();
        setStatusBarColor(Color.parseColor("#d764f6"), 30);
        isEditUser();
        mSwipeBackHelper.setSwipeBackEnable(false);
        // A null state means a fresh start, so the fragments are created; otherwise the fragment
        // manager already holds them.
        if (savedInstanceState == null) {
            // The sex filter comes from the launching intent when it has extras, and otherwise
            // from the value stored under "sex"; if the extras lack that key, getInt returns its
            // default of 0.
            if (intent.getExtras() != null) {
                mFragments[0] = HomeFragment.newInstance(intent.getExtras().getInt("sex"));
                mFragments[1] = CityFragment.newInstance(intent.getExtras().getInt("sex"));
            } else {
                mFragments[0] = HomeFragment.newInstance(SpUtil.getInt(this, "sex"));
                mFragments[1] = CityFragment.newInstance(SpUtil.getInt(this, "sex"));
            }
            mFragments[2] = MsgFragment.newInstance();
            mFragments[3] = MyFragment.newInstance();
            // Loads all four into the container at once, with index 0 as the one shown.
            getSupportDelegate().loadMultipleRootFragment(R.id.contentContainer, 0, mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            mFragments[0] = findFragment(HomeFragment.class);
            mFragments[1] = findFragment(CityFragment.class);
            mFragments[2] = findFragment(MsgFragment.class);
            mFragments[3] = findFragment(MyFragment.class);
        }
        if (isFirst) {
            mBottomBar.addItem(new BottomBarTab(this, R.drawable.icon_home_no, "首页"))
                    .addItem(new BottomBarTab(this, R.drawable.icon_city_no, "同城"))
                    .addItem(new BottomBarTab(this, R.drawable.icon_msg_no, "消息"))
                    .addItem(new BottomBarTab(this, R.drawable.icon_my_no, "我的"));
            /**
             * tab 监听
             */
            mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, int prePosition) {
                    // Shows the chosen fragment and hides the previous one, so each tab keeps its
                    // state between switches.
                    getSupportDelegate().showHideFragment(mFragments[position], mFragments[prePosition]);
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }
            });
        }
    }

    private void isEditUser() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set before initView so the tabs and listener are not added again; the bar is reset to
        // tab 0 first.
        isFirst = false;
        mBottomBar.setCurrentItem(0);
        isEditUser();
        // The bundle extra "sex" is passed as the saved state, so when the intent has none,
        // initView builds new fragments from this intent's extras.
        initView(intent, intent.getBundleExtra("sex"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the verified and VIP flags stay current after the user returns
        // from other screens.
        getUserAttr();
    }

    @Override
    public void onRetry() {

    }

    @Subscribe
    public void onEvent(CityEvent event) {
        // A positive total shows the indicator on tab 2, the messages tab; zero or a negative
        // total hides it.
        if (event.getTotalCount() > 0) {
            mBottomBar.showTabIndicator(2, View.VISIBLE);
        } else {
            mBottomBar.showTabIndicator(2, View.GONE);
        }
    }

    private void getUserAttr() {
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().getUserAttribute(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAttrentity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAttrentity attrentity) {
                        if (attrentity.getCode() == 1) {
                            // is_oauth is stored as a string under "identity" and is_vip as an
                            // int; for example, is_oauth 1 saves "1".
                            SpUtil.saveString(MainActivity.this, "identity", attrentity.getData().getIs_oauth() + "");
                            SpUtil.saveInt(MainActivity.this, "is_vip", attrentity.getData().getIs_vip());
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

    private void checkForUpdate() {
        String versionNameStr = AppUtils.getVersionName(this);
        // Sends the current version name together with the fixed argument 1.
        RetrofitManager.builder().checkVersion(versionNameStr, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("checkForUpdate", "onSubscribe  ");
                    }

                    @Override
                    public void onNext(UpdateEntity updateEntity) {
                        Log.d("checkForUpdate", "onNext  ");
                        // The dialog appears only when the code is 1 and data is present;
                        // otherwise nothing is shown.
                        if (updateEntity.getCode() == 1 && updateEntity.getData() != null) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("版本更新");
                            builder.setMessage(updateEntity.getData().getUpdate_desc());
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    String url = updateEntity.getData().getUpdate_links();
                                    // The link opens in a viewer only when it is non-empty and
                                    // contains "http"; otherwise the button just closes the
                                    // dialog.
                                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("checkForUpdate", "onError  ");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("checkForUpdate", "onComplete  ");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is always consumed here, on both down and up, so the default finish never runs;
        // only the first down event of a press counts toward exit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // With exitTime 0, a press at 10000 ms differs by more than 2000, so the toast shows and
        // exitTime becomes 10000; a second press at 11500 differs by 1500 and exits through MyApp.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            MyApp.getInstance().exit();
        }
    }
}
