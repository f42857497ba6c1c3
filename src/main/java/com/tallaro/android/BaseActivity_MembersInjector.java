/*
 * Sets a BaseActivity's mPresenter from the presenter Provider, calling get() again on each
 * injection.
 */
package com.tallaro.android;

import com.tallaro.ui.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T1 extends BaseContract.BasePresenter> implements MembersInjector<BaseActivity<T1>> {
  /**
   * It is asked anew on each injection, so the binding's scope decides whether activities share a
   * presenter.
   */
  private final Provider<T1> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T1> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T1 extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T1>> create(Provider<T1> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T1>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T1> instance) {
    // A null activity is rejected with a NullPointerException carrying a message; the static
    // injectMPresenter has no such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends BaseContract.BasePresenter> void injectMPresenter(
      BaseActivity<T1> instance, Provider<T1> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
