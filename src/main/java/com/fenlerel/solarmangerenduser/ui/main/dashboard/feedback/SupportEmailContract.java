/*
 * Declares the support-report screen: the action sends a message, a phone number and image files,
 * and the view shows empty-field or oversized-attachment errors, or completes the flow.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

import java.io.File;
import java.util.List;

public class SupportEmailContract extends BaseContract {

    public interface View extends BaseView {

      void showEmptyMessageError();
      void showEmptyPhoneError();

      void showSizeIsTooMuchError();

      void completeFlow();
    }

    public interface Actions extends BaseActions {
      void sendReport(String message, String phone, List<File> images);
    }

}
