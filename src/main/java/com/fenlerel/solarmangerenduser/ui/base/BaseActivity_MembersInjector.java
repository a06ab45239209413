/*
 * Dagger member injector that fills BaseActivity's actions object and FragmentUtils from their
 * providers. injectMembers takes one value from each provider and writes it straight into the
 * package-visible fields. The static inject methods allow setting one field at a time. Injection
 * must finish before BaseActivity.onCreate, which calls mActions without a null check.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseContract.BaseActions> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public BaseActivity_MembersInjector(Provider<T> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static <T extends BaseContract.BaseActions> MembersInjector<BaseActivity<T>> create(
      Provider<T> mActionsProvider, Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new BaseActivity_MembersInjector<T>(mActionsProvider, mFragmentUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectMActions(instance, mActionsProvider.get());
    injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }

  public static <T extends BaseContract.BaseActions> void injectMActions(
      BaseActivity<T> instance, T mActions) {
    instance.mActions = mActions;
  }

  public static <T extends BaseContract.BaseActions> void injectMFragmentUtils(
      BaseActivity<T> instance, FragmentUtils mFragmentUtils) {
    instance.mFragmentUtils = mFragmentUtils;
  }
}
