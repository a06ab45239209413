/*
 * Declares the view and actions pair for the feedback screen; neither adds anything beyond the
 * base contract.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class FeedbackContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Actions extends BaseActions {

    }

}
