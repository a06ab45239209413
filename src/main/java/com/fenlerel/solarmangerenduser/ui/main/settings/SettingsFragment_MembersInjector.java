/*
 * Dagger members injector for SettingsFragment. It holds a provider of the presenter actions, and
 * injectMembers takes a value from that provider and stores it in the fragment's mActions field
 * through the base fragment's injector. The static create method builds the injector from a given
 * provider.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<SettingsContract.Actions> mActionsProvider;

    public SettingsFragment_MembersInjector(Provider<SettingsContract.Actions> mActionsProvider) {
        this.mActionsProvider = mActionsProvider;
    }

    public static MembersInjector<SettingsFragment> create(
            Provider<SettingsContract.Actions> mActionsProvider) {
        return new SettingsFragment_MembersInjector(mActionsProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }
}
