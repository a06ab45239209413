/*
 * Handles the save from the widget reorder screen by sending the update for the current user's
 * gateway through the sensors interactor, then asking the view to close on success. Each failure
 * path hides the loading indicator and shows a snackbar. Every callback first checks that the view
 * is still attached, because the response can arrive after the screen is gone.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class ControllingPresenter
    extends BasePresenter<ControllingContract.View>
    implements ControllingContract.Actions {

  private SensorsInteractor mSensorInteractor;
  private UserLocalUC mUserLocalUC;

  public ControllingPresenter(
      Context context,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorInteractor,
      UserLocalUC userLocalUC) {
    super(context, preferenceHelper);
    mSensorInteractor = sensorInteractor;
    mUserLocalUC = userLocalUC;
  }

  @Override
  public void updateWidgets(UpdateWidgetsData updateWidgetsData) {
    // The gateway id is read from the locally stored user at call time, and the success callback
    // ignores the response body.
    mSensorInteractor.updateWidgets(
        mUserLocalUC.getAppUser().gateway().getId(),
        updateWidgetsData,
        responseBody -> onWidgetUpdated(),
        handleApiError());
  }

  /**
   * On success the view is checked for being attached, like the error handlers below.
   */
  private void onWidgetUpdated() {
    if (!isViewAttached()) {
      return;
    }
    mView.closeFragment();
  }

  @Override
  protected ApiError handleApiError() {
    return new ApiError() {
      @Override
      public void onError(ErrorAPIResponse error) {

        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();
        // Server errors show the message carried in the response, while a lost connection shows a
        // fixed string resource instead.
        mView.showSnackBar(error.getMessage());
      }

      @Override
      public void onNoConnection() {
        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();

        mView.showSnackBar(R.string.check_internet_connection);
      }

      @Override
      public void onError(Throwable e) {
        if (!isViewAttached()) {
          return;
        }

        mView.hideLoading();
        mView.showSnackBar(e.getMessage());
      }
    };
  }
}
