/*
 * Supplies the fragment's actions object. Each injectMembers call takes a value from the provider
 * and stores it in mActions through the base fragment's injector.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInverterFragment_MembersInjector implements MembersInjector<AddInverterFragment> {
    private final Provider<AddInverterContract.Actions> mActionsProvider;

    public AddInverterFragment_MembersInjector(Provider<AddInverterContract.Actions> mActionsProvider) {
        this.mActionsProvider = mActionsProvider;
    }

    /**
     * Wraps the given provider in a new injector.
     */
    public static MembersInjector<AddInverterFragment> create(Provider<AddInverterContract.Actions> mActionsProvider) {
        return new AddInverterFragment_MembersInjector(mActionsProvider);
    }

    @Override
    public void injectMembers(AddInverterFragment instance) {
        // Whether a fresh or shared object is stored depends on the provider's binding.
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }
}
