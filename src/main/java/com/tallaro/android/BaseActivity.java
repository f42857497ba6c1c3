/*
 * Base screen that wires a presenter, swipe-back, fragment back handling, a loading dialog and
 * toasts into each subclass. onCreate sets the subclass layout, binds views, attaches the
 * presenter if there is one, then calls bindView with the decor view and initData in that order.
 * onDestroy dismisses the dialog and detaches the presenter. The class is also the view side for
 * the presenter, showing and hiding loading and tying work to the screen lifecycle through
 * bindToLife.
 */
package com.tallaro.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.MyApp;
import com.tallaro.ui.BaseContract;
import com.tallaro.ui.base.SupportFragment;
import com.tallaro.widget.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * Activity基类: sets the layout from getContentLayout, binds the views, then calls bindView and
 * initData.
 */
public abstract class BaseActivity<T1 extends BaseContract.BasePresenter> extends RxAppCompatActivity
        implements BaseContract.BaseView, BGASwipeBackHelper.Delegate {
    /**
     * May stay null; every use in this class checks for null first.
     */
    @Inject
    @Nullable
    protected T1 mPresenter;
    protected BGASwipeBackHelper mSwipeBackHelper;
    private SupportActivityDelegate mDelegate;
    private LoadingDialog mLoadingDialog;

    public abstract int getContentLayout();

    public abstract void initData();

    public abstract void bindView(View view, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The swipe-back helper has to exist before the window content is set.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mDelegate = new SupportActivityDelegate(this);
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Must follow setContentView, since binding looks views up in the layout just set.
        ButterKnife.bind(this);
        // Attached before bindView and initData so both can already call the presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        bindView(getWindow().getDecorView(), savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the window it was shown on.
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * The fragment of the given class that the fragment manager already holds, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        // Returns the first match in the manager's list; isInstance also matches subclasses of
        // fragmentClass.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back goes to the previous fragment on the back stack, else closes the screen.
     */
    public void onBackPressedSupport() {
        // Popping takes effect asynchronously, after this call returns.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Finishes every open screen except the given one.
     */
    public void closeAllactivity(Activity keep) {
        // Only the class of keep is used, so other open instances of that same class also stay.
        ActivityUtils.finishOtherActivities(keep.getClass());
    }

    /**
     * Colours the status bar; alpha (0-255) darkens the colour towards black.
     */
    protected void setStatusBarColor(int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each channel is scaled by 1 - alpha/255: alpha 0 keeps the colour, 255 gives black,
            // and alpha 128 turns red 200 into 99. Below Lollipop nothing happens.
            float a = 1 - alpha / 255f;
            getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a),
                    (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe closes the screen.
        finish();
    }

    @Override
    public void showLoading() {
        // Built once and reused on every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Skipped while the screen is finishing, when its window can no longer take a new dialog.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            // Exceptions from dismiss are printed and swallowed so the caller carries on.
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showSuccess() {
        // Success only hides the dialog; the no-net and failure callbacks do nothing here.
        hideLoadingDialog();
    }

    @Override
    public void showNoNet() {
    }

    @Override
    public void showFaild() {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Work composed with this transformer ends at the matching lifecycle event of this screen.
        return this.<T>bindToLifecycle();
    }

    protected void toast(String msg) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context, not this activity.
        Toast toast = Toast.makeText(MyApp.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
