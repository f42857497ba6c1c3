/*
 * Sets a BaseFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with NullPointerException and otherwise asks the stored provider for a new value; the static
 * injectMPresenter does the same assignment with a provider passed in and without the null check.
 * create only wraps the given provider in a new injector.
 */
package com.tallaro.ui.base;

import com.tallaro.ui.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T1 extends BaseContract.BasePresenter>  implements MembersInjector<BaseFragment<T1>> {
    private final Provider<T1> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T1> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T1 extends BaseContract.BasePresenter> MembersInjector<BaseFragment<T1>> create(Provider<T1> presenterProvider) {
        return new BaseFragment_MembersInjector<T1>(presenterProvider);
    }
    @Override
    public void injectMembers(BaseFragment<T1> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
public static <T1 extends BaseContract.BasePresenter> void injectMPresenter(BaseFragment<T1> instance, Provider<T1> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
        }
        }
