/*
 * Pairs a presenter, which is attached to a view and later detached, with a view that shows
 * loading, success, no-network and failure states and binds streams to its lifecycle.
 */
package com.tallaro.ui;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP模式基类
 */
public interface BaseContract {
    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();

    }

    //V层的基本方法，子View可在此基础上添加业务方法
    interface BaseView {

        void showLoading();//显示加载

        void showSuccess();//显示成功

        void showNoNet(); //显示无网络

        void showFaild(); //显示错误

        void onRetry();//点击重试后执行的方法

        //V层绑定生命周期需要实现的接口
        <T> LifecycleTransformer<T> bindToLife();


    }
}
