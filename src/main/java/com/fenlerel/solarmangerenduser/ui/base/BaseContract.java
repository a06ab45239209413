/*
 * Declares the two interfaces that each screen pairs together. BaseView is implemented by
 * BaseActivity and BaseFragment. BaseActions is called by those base classes as their lifecycles
 * advance: attach, detach, destroy and release. The activity also passes its launching intent to
 * setInstallerToken.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import android.content.Context;
import android.content.Intent;

/**
 * Base contract with the view and actions interfaces shared by the screens
 */
public abstract class BaseContract {

    public interface BaseView {

        void showSnackBar(@androidx.annotation.StringRes int stringResource);

        void showSnackBar(String message);

        void showDialog(String title, String message);

        void showLoading();

        void hideLoading();

        void hideKeyboard();

        Context context();

        boolean isCurrentFragment();
    }

    public interface BaseActions {
        <V extends BaseView> void onViewAttached(V view);

        void onViewDetached();

        void onViewDestroyed();

        void release();

        void setInstallerToken(Intent intent);

        String userLanguage();
    }
}
