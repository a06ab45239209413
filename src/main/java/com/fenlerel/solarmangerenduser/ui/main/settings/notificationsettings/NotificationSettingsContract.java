/*
 * Declares the view and presenter calls for the notification settings screen, where the presenter
 * loads and saves the enabled flag and the send time.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class NotificationSettingsContract {

  public interface View extends BaseContract.BaseView {
    void displayEnabledState(Boolean isEnabled);

    void displaySendTime(String time);

    void openLoginActivity();

    void close();
  }

  public interface Actions extends BaseContract.BaseActions {
    void fillInfo();

    void updateSettings(Boolean isEnabled, String time);
  }
}
