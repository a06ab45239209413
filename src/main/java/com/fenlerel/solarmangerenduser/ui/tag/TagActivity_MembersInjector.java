/*
 * Supplies a TagActivity with its presenter and FragmentUtils, taking each from its Provider and
 * passing it to the BaseActivity_MembersInjector setters, because both fields belong to the base
 * class.
 */
package com.fenlerel.solarmangerenduser.ui.tag;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagActivity_MembersInjector implements MembersInjector<TagActivity> {
  private final Provider<TagContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public TagActivity_MembersInjector(
      Provider<TagContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static MembersInjector<TagActivity> create(
      Provider<TagContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new TagActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared between injections
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(TagActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
