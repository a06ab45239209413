/*
 * Dagger members injector that fills the injected fields of a SearchIpActivity from three
 * providers. The presenter and FragmentUtils go into fields declared on BaseActivity through its
 * own injector, and DialogUtils goes into the activity's own field. Each injectMembers call asks
 * every provider for a value; whether that is a new instance or a shared one depends on the
 * component's scoping.
 */
package com.fenlerel.solarmangerenduser.ui.searchip;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchIpActivity_MembersInjector implements MembersInjector<SearchIpActivity> {
    private final Provider<SearchIpContract.Actions> mActionsProvider;
    private final Provider<FragmentUtils> mFragmentUtilsProvider;
    private final Provider<DialogUtils> dialogUtilsProvider;

    public SearchIpActivity_MembersInjector(Provider<SearchIpContract.Actions> mActionsProvider,
                                            Provider<FragmentUtils> mFragmentUtilsProvider,
                                            Provider<DialogUtils> dialogUtilsProvider) {
        this.mActionsProvider = mActionsProvider;
        this.mFragmentUtilsProvider = mFragmentUtilsProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
    }

    public static MembersInjector<SearchIpActivity> create(Provider<SearchIpContract.Actions> mActionsProvider,
                                                           Provider<FragmentUtils> mFragmentUtilsProvider,
                                                           Provider<DialogUtils> dialogUtilsProvider) {
        return new SearchIpActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider, dialogUtilsProvider);
    }

    @Override
    public void injectMembers(SearchIpActivity instance) {
        // The base class fields are set through BaseActivity_MembersInjector's static helpers
        // before the subclass field.
        BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
        BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
        injectDialogUtils(instance, dialogUtilsProvider.get());
    }

    /**
     * Writes the package-private dialogUtils field directly, which is why this class sits in the
     * activity's package.
     */
    public static void injectDialogUtils(SearchIpActivity instance, DialogUtils dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }
}
