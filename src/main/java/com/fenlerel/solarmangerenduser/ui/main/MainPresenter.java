/*
 * Loads the signed-in user for the main screen and turns the outcome into view updates. loadUser
 * shows loading, asks the user interactor for the current user, and each callback first checks
 * that the view is still attached. A success either recreates the view when the stored language
 * changed during the call or reports the user as loaded. API errors are routed through
 * handleErrorApiResponseCode, which maps HTTP status codes to a logout or an error screen.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.error.type.ErrorFragmentType;

public class MainPresenter extends BasePresenter<MainContract.View>
                           implements MainContract.Actions {

  private UserInteractor mUserInteractor;
  PreferenceHelper       mPreferenceHelper;
  private SensorsInteractor mSensorsInteractor;

  public MainPresenter(Context context,
                       PreferenceHelper preferenceHelper,
                       UserInteractor userInteractor,
                       SensorsInteractor sensorsInteractor) {

    super(context, preferenceHelper);

    mUserInteractor = userInteractor;
    mPreferenceHelper = preferenceHelper;
    mSensorsInteractor = sensorsInteractor;
  }

  @Override
  public void loadUser() {
    mView.showLoading();

    // remember the language stored before fetching the user from the server
    final String userServerLanguage = mPreferenceHelper.getUserLanguage();

    mUserInteractor.getMe(new Next<User>() {
      @Override
      public void onNext(User item) {
        // The request is asynchronous and the view may have detached meanwhile, so every callback
        // returns early rather than touching a missing view.
        if (!isViewAttached()) {
          return;
        }

        // recreates activity if language changed
        if (!mPreferenceHelper.getUserLanguage().equals(userServerLanguage)) {
          // Returns before onUserLoaded and hideLoading, so neither runs on this path.
          mView.recreate();
          return;
        }

        mView.onUserLoaded();
        mView.hideLoading();

      }
    }, new ApiError() {
      @Override
      public void onError(ErrorAPIResponse errorAPIResponse) {
        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();
        // Loading is hidden before the status is handled, so it ends on every error outcome,
        // including the redirect to login.
        handleErrorApiResponseCode(errorAPIResponse.getStatusCode());
      }

      @Override
      public void onNoConnection() {
        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();
        mView.showSnackBar(R.string.check_internet_connection);
        mView.showErrorFragment(ErrorFragmentType.NO_CONNECTION);
      }

      @Override
      public void onError(Throwable throwable) {
        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();
        mView.showSnackBar(throwable.getMessage());
        mView.showErrorFragment(ErrorFragmentType.NO_CONNECTION);
      }
    });

  }

  /**
   * Maps a failure status to one outcome. 401 or 403 logs out and opens login. 404 or any 5xx,
   * e.g. 503, shows the maintenance screen. Anything else, e.g. 400 or 429, shows the
   * no-connection screen.
   */
  private void handleErrorApiResponseCode(int statusCode) {
    if (statusCode == 401 || statusCode == 403) {
      // force logout
      mUserInteractor.logOut();
      // redirect to LoginActivity
      mView.openLoginActivity();
    } else if (statusCode == 404 || (statusCode >= 500 && statusCode <= 599)) {
      mView.showErrorFragment(ErrorFragmentType.SERVER_MAINTENANCE);
    } else {
      mView.showErrorFragment(ErrorFragmentType.NO_CONNECTION);
    }
  }

}
