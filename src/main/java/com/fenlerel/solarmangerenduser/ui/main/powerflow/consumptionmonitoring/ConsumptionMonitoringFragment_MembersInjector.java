/*
 * Dagger members injector for the fragment. injectMembers takes one Actions from the provider and
 * stores it in the fragment's mActions field through the base fragment's injector. This is how the
 * inject call in onAttach supplies the presenter.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionMonitoringFragment_MembersInjector
        implements MembersInjector<ConsumptionMonitoringFragment> {
    private final Provider<ConsumptionMonitoringContract.Actions> mActionsProvider;

    public ConsumptionMonitoringFragment_MembersInjector(
            Provider<ConsumptionMonitoringContract.Actions> mActionsProvider) {
        this.mActionsProvider = mActionsProvider;
    }

    public static MembersInjector<ConsumptionMonitoringFragment> create(
            Provider<ConsumptionMonitoringContract.Actions> mActionsProvider) {
        return new ConsumptionMonitoringFragment_MembersInjector(mActionsProvider);
    }

    @Override
    public void injectMembers(ConsumptionMonitoringFragment instance) {
        // get runs on every injection. Whether it returns a new or a shared instance depends on
        // the binding.
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }
}
