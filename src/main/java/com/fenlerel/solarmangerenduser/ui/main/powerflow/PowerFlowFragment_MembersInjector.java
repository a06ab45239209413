/*
 * Supplies the fragment's actions object. Each call to injectMembers takes a value from the
 * provider and passes it to the base fragment's injector, which sets mActions.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerFlowFragment_MembersInjector implements MembersInjector<PowerFlowFragment> {
    private final Provider<PowerFlowContract.Actions> mActionsProvider;

    public PowerFlowFragment_MembersInjector(Provider<PowerFlowContract.Actions> mActionsProvider) {
        this.mActionsProvider = mActionsProvider;
    }

    /**
     * Wraps the given provider in a new injector.
     */
    public static MembersInjector<PowerFlowFragment> create(Provider<PowerFlowContract.Actions> mActionsProvider) {
        return new PowerFlowFragment_MembersInjector(mActionsProvider);
    }

    @Override
    public void injectMembers(PowerFlowFragment instance) {
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }
}
