/*
 * Loads the user's notification settings into the screen and saves edits. fillInfo fetches the
 * user, displays the enabled flag and the formatted send time, and keeps the settings for later.
 * If that request fails, it logs out and opens login on a 403, or shows a snackbar otherwise.
 * updateSettings sends a new NotificationSettings carrying the kept id, the switch state and the
 * time text, and on success tells the interactor and closes the view.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.NotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsContract.View>
    implements NotificationSettingsContract.Actions {

  private UserInteractor userInteractor;

  /**
   * Set only by a successful fillInfo; updateSettings needs its id and does nothing while it is
   * null.
   */
  private INotificationSettings notificationSettings;

  public NotificationSettingsPresenter(final Context context,
      final PreferenceHelper preferenceHelper,
      final UserInteractor userInteractor
  ) {
    super(context, preferenceHelper);

    this.userInteractor = userInteractor;
  }

  @Override
  public void fillInfo() {
    userInteractor.getMe(user -> {
      if (!isViewAttached()) return;

      fillNotificationSettings(user.notificationSettings());
      // Stored after the view is filled, and only while the view is attached, because the detached
      // case returns first.
      notificationSettings = user.notificationSettings();
    }, new ApiError() {
      @Override
      public void onError(ErrorAPIResponse errorAPIResponse) {
        if (!isViewAttached()) return;

        mView.hideLoading();
        if (errorAPIResponse.getStatusCode() == 403) {
          userInteractor.logOut();
          mView.openLoginActivity();
        } else {
          mView.showSnackBar(errorAPIResponse.getMessage());
        }
      }

      @Override
      public void onNoConnection() {
        if (!isViewAttached()) return;

        mView.hideLoading();
        mView.showSnackBar(R.string.check_internet_connection);
      }

      @Override
      public void onError(Throwable t) {
        if (!isViewAttached()) return;

        mView.hideLoading();
        mView.showSnackBar(t.getMessage());
      }
    });
  }

  private void fillNotificationSettings(INotificationSettings notificationSettings) {
    mView.displayEnabledState(notificationSettings.isNotificationEnabled());
    mView.displaySendTime(notificationSettings.formattedSendNotificationAfter());
  }

  @Override
  public void updateSettings(Boolean isEnabled, String time) {
    // Returns before showLoading, so tapping finish before loading completes has no visible
    // effect.
    if (notificationSettings == null) return;
    mView.showLoading();

    NotificationSettings updatedNotificationSettings = new NotificationSettings();

    // Reached only after fillInfo has succeeded, so notificationSettings is set.
    updatedNotificationSettings.setId(this.notificationSettings.id());
    updatedNotificationSettings.setIsNotificationEnabled(isEnabled);

    // A null or empty time is not set on the new object; any other text, such as "07 h 05 min", is
    // sent as given.
    if (time != null && !time.isEmpty())
      updatedNotificationSettings.setSendNotificationAfter(time);

    userInteractor.updateNotificationSettings(updatedNotificationSettings,
      updatedSettings -> {
      if (!isViewAttached())
        return;

      // The interactor learns of the server's reply before the view hides loading and closes.
      userInteractor.onNotificationSettingsUpdated(updatedSettings);
      mView.hideLoading();
      mView.close();
    }, handleApiError());

  }
}
