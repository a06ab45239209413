/*
 * Base for fragments that pair with an injected actions object. They forward view requests such as
 * snack bars, loading, keyboard and dialogs to the hosting BaseActivity, and do nothing while
 * detached. The actions object is attached in onAttach, so if injection has not happened by then,
 * onViewAttached is skipped. Connectivity, data-update and back-navigation hooks are empty here.
 * BaseActivity calls them on its current fragment.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import javax.inject.Inject;

public abstract class BaseFragment<A extends BaseContract.BaseActions>
        extends Fragment implements BaseContract.BaseView {

    private Unbinder mUnbinder;

    /**
     * The tag is taken from the runtime class, so log lines name the concrete fragment subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected A mActions;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mActions != null) mActions.onViewAttached(this);
    }

    @Override
    @CallSuper
    public void onDetach() {
        if (mActions != null) {
            Log.d(TAG, "mActions not null");

            mActions.onViewDetached();
        }
        // A fragment's onDestroy runs before onDetach. The actions therefore get onViewDetached
        // once in onDestroy and again here before this reference is dropped.
        mActions = null;
        super.onDetach();
        Log.d(TAG, "onDetach -------> onDetach");
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // The unbinder is whatever a subclass passed to setUnbinder. Without one, nothing is
        // unbound here.
        if (mUnbinder != null) mUnbinder.unbind();
        if (mActions != null) {
            mActions.onViewDetached();
            mActions.onViewDestroyed();
        }
        super.onDestroy();
        Log.d(TAG, "onDestroy -------> onDestroy");
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause, so it does not stay open over the next screen.
        hideKeyboard();
    }

    @Override
    public void showDialog(String title, String message) {
        // Each forwarding method casts the host to BaseActivity. A null host, meaning the fragment
        // is detached, skips the call.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.showDialog(title, message);
    }

    @Override
    public void showSnackBar(String message) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int stringResource) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.showSnackBar(stringResource);
    }

    @Override
    public void showLoading() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.showLoading();
    }

    @Override
    public void hideLoading() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.hideLoading();
    }

    @Override
    public void hideKeyboard() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) activity.hideKeyboard();
    }

    @Override
    public Context context() {
        // Returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public boolean isCurrentFragment() {
        if(getActivity()==null) return false;
        // True only when the host's FragmentUtils reports this same instance as the current
        // fragment.
        return ((BaseActivity) getActivity()).getCurrentFragment() == this;
    }

    /**
     * BaseActivity calls this after each back-stack change that leaves this fragment on top.
     */
    public void onNavigateBack() {}

    public void setUnbinder(Unbinder unBinder) {
            mUnbinder = unBinder;
    }

    /**
     * BaseActivity calls these on the current fragment when connectivity changes or the
     * data-update broadcast arrives.
     */
    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onDataUpdated(){}
}
