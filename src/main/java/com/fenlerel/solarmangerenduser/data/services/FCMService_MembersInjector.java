/*
 * Dagger MembersInjector for FCMService. It holds one Provider per injected field, asks each for
 * an instance when injectMembers runs and writes the results straight into the service's
 * package-private fields. The static inject methods do the same writes one field at a time,
 * without a Provider.
 */
package com.fenlerel.solarmangerenduser.data.services;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's UserInteractor, UserLocalUC and PreferenceHelper.
 */
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  /**
   * Each provider is asked anew on every injectMembers call, so whether instances are shared
   * depends on how the providers are scoped.
   */
  private final Provider<UserInteractor> mUserInteractorProvider;

  private final Provider<UserLocalUC> mUserLocalUCProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public FCMService_MembersInjector(Provider<UserInteractor> mUserInteractorProvider, Provider<UserLocalUC> mUserLocalUCProvider, Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mUserInteractorProvider = mUserInteractorProvider;
    this.mUserLocalUCProvider = mUserLocalUCProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<FCMService> create(Provider<UserInteractor> mUserInteractorProvider, Provider<UserLocalUC> mUserLocalUCProvider, Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new FCMService_MembersInjector(mUserInteractorProvider, mUserLocalUCProvider, mPreferenceHelperProvider);
  }

  /**
   * The three writes set independent fields, so their order does not matter.
   */
  @Override
  public void injectMembers(FCMService instance) {
    injectMUserInteractor(instance, mUserInteractorProvider.get());
    injectMUserLocalUC(instance, mUserLocalUCProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  /**
   * Direct assignment works only because the service's field is package-private and this class
   * sits in the same package.
   */
  public static void injectMUserInteractor(FCMService instance, UserInteractor mUserInteractor) {
    instance.mUserInteractor = mUserInteractor;
  }

  public static void injectMUserLocalUC(FCMService instance, UserLocalUC mUserLocalUC) {
    instance.mUserLocalUC = mUserLocalUC;
  }

  public static void injectMPreferenceHelper(FCMService instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
