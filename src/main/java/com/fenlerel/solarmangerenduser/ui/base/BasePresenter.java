/*
 * Holds the lifecycle and error handling that presenters share. A view is stored by onViewAttached
 * and cleared by onViewDetached, and each UI callback checks isViewAttached first, so results that
 * arrive after detach are dropped. The application context taken at construction lasts until
 * release runs on detach; after that getAppContext returns null. handleApiError builds ApiError
 * callbacks that hide loading and show a snackbar, and its SwipeRefreshLayout overload also stops
 * the refresh spinner.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

public abstract class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BaseActions
{
    /**
     * Taken from the runtime subclass, so log lines name the concrete presenter instead of
     * BasePresenter.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * View instance belonging to presenter
     */
    protected V mView;

    /**
     * Reference instance of {@link Context}
     */
    private Context mAppContext;

    private PreferenceHelper mPreferenceHelper;

    public BasePresenter(Context context, PreferenceHelper preferenceHelper)
    {
        // Keeps the application-wide context rather than the passed one, so the presenter does not
        // hold an activity beyond its lifetime.
        mAppContext = context.getApplicationContext();
        mPreferenceHelper = preferenceHelper;
    }

    @Override
    public <View extends BaseContract.BaseView> void onViewAttached(View view)
    {
        Log.d(TAG, "onViewAttached ----> Was Attached");
        // The cast is not checked here, so the caller must pass a view of the presenter's type V.
        this.mView = (V) view;
    }

    @Override
    public void onViewDetached()
    {
        Log.d(TAG, "onViewDetached -----> mView was detached");
        // Clearing the view first makes every pending ApiError callback return early. release then
        // nulls the app context, and onViewAttached does not restore it.
        mView = null;
        release();
    }

    @Override
    public void onViewDestroyed()
    {
        Log.d(TAG, "onViewDestroyed ----> mView was destroyed");
    }

    @Override
    public String userLanguage()
    {
        return mPreferenceHelper.getUserLanguage();
    }

    @Override
    public void release()
    {
        releaseAppContext();
    }

    @Override
    public void setInstallerToken(Intent intent) {
        // Only an ACTION_SEND intent is handled; a null intent or any other action leaves the
        // stored token unchanged. The EXTRA_TEXT value is passed on as it is, including null when
        // the extra is absent.
        if (intent != null &&  intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SEND)) {
            String email = intent.getStringExtra(Intent.EXTRA_TEXT);
            mPreferenceHelper.saveTokenFromInstaller(email);
        }
    }

    /**
     * Basic error handler
     */
    protected ApiError handleApiError()
    {
        // The three callbacks differ only in their message: the server's message, a fixed
        // no-connection string resource, or the throwable's message.
        return new ApiError()
        {
            @Override
            public void onError(ErrorAPIResponse apiError)
            {
                if(!isViewAttached())
                {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(apiError.getMessage());
            }

            @Override
            public void onNoConnection()
            {
                if(!isViewAttached())
                {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable throwable)
            {
                if(!isViewAttached())
                {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(throwable.getMessage());
            }
        };
    }

    /**
     * Works like handleApiError() but also stops the given pull-to-refresh indicator, which the
     * callbacks capture; a null layout is allowed.
     */
    protected ApiError handleApiError(SwipeRefreshLayout swipeRefreshLayout)
    {
        return new ApiError()
        {
            @Override
            public void onError(ErrorAPIResponse apiError)
            {
                if(!isViewAttached())
                {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(apiError.getMessage());
                // The refresh is stopped only while a view is attached, because the early return
                // also skips this step.
                hideRefresh(swipeRefreshLayout);
            }

            @Override
            public void onNoConnection()
            {
                if(!isViewAttached())
                {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
                hideRefresh(swipeRefreshLayout);
            }

            @Override
            public void onError(Throwable throwable)
            {
                if(!isViewAttached())
                {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(throwable.getMessage());
                hideRefresh(swipeRefreshLayout);
            }
        };
    }

    private void hideRefresh(SwipeRefreshLayout swipeRefreshLayout){
        // Lets callers pass null when the screen has no pull-to-refresh.
        if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Check if attached view exist
     *
     * @return actual {@link boolean}
     */
    protected boolean isViewAttached()
    {
        return mView != null;
    }

    public Context getAppContext()
    {
        return mAppContext;
    }

    private void releaseAppContext()
    {
        mAppContext = null;
    }
}
