/*
 * Base fragment that keeps one inflated root view across view recreation, binds its widgets with
 * ButterKnife and connects an injected, possibly null presenter to itself. onCreateView inflates
 * only once and afterwards detaches the cached root from its old parent so it can be returned
 * again; onViewCreated then attaches the presenter and calls the subclass hooks bindView and
 * initData, in that order. The loading dialog is built lazily by showLoading and dismissed by
 * showSuccess and onDestroy, which also unbinds the views and detaches the presenter. The toast
 * helpers show messages through the application instance.
 */
package com.tallaro.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallaro.MyApp;
import com.tallaro.android.R;
import com.tallaro.ui.BaseContract;
import com.tallaro.ui.inter.IBase;
import com.tallaro.widget.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;

import javax.inject.Inject;

/**
 * Fragment基类的封装
 */
public abstract class BaseFragment<T1 extends BaseContract.BasePresenter> extends SupportFragment implements IBase,
        BaseContract.BaseView {
    /**
     * Kept across onCreateView calls, so the same inflated tree is reused instead of being
     * inflated again.
     */
    protected View mRootView; //缓存Fragment view
    protected Context mContext;
    /**
     * Filled by member injection when an injector is run; it stays null otherwise, which
     * attachView and onDestroy both check for.
     */
    @Inject
    @Nullable
    protected T1 mPresenter;

    Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    Toast toast;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates; later calls reuse the cached root, which must first leave its
        // previous parent because a view can have only one parent.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Taken from the root view, so it is the context the layout was inflated with; showLoading
        // later casts it to Activity.
        mContext = mRootView.getContext();
        return mRootView;
    }


    /**
     * Inflates getContentLayout without attaching it to container, since the framework adds the
     * returned view, and keeps the Unbinder for onDestroy.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before bindView, so subclass setup can already use it.
        attachView();
        bindView(view, savedInstanceState);
        initData();
        initStateView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 返回缓存的根视图
     */
    @Nullable
    @Override
    public View getView() {
        // Returns the cached root, which is set in onCreateView and never cleared in this class.
        return mRootView;
    }


    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused by later calls; it can be cancelled with back but
        // not by touching outside it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (!((Activity) mContext).isFinishing()) {//安卓"android.view.WindowManager$BadTokenException"异常处理
            mLoadingDialog.show();
        }
    }

    @Override
    public void showSuccess() {
        hideLoadingDialog();
    }


    @Override
    public void showNoNet() {

    }

    @Override
    public void showFaild() {

    }

    @Override
    public void onRetry() {

    }

    private void initStateView() {
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this end with the fragment's lifecycle, using the lifecycle
        // binding the parent class provides.
        return this.<T>bindToLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder exists only if createView ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoadingDialog();
    }

    protected void showLoadingDialog(String msg) {
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            // Any exception from dismiss is printed and swallowed, so callers such as onDestroy
            // carry on.
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    protected void T(String msg) {
        com.utils.T.showShort(MyApp.getInstance(), msg);

    }

    protected void toast(int resId) {
        // Uses the application instance for the toast; getString still needs the fragment to be
        // attached.
        Toast.makeText(MyApp.getInstance(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    protected void toast(String msg) {
        // Null or empty messages are ignored; the last toast is kept in the field and centred on
        // screen.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        toast = Toast.makeText(MyApp.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
