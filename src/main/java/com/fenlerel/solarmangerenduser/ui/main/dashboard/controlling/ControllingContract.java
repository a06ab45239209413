/*
 * Pairs the widget reorder screen's view, which can be told to close itself, with the action that
 * sends the updated widget list.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling;

import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class ControllingContract extends BaseContract {

    public interface View extends BaseView {

        void closeFragment();
    }

    public interface Actions extends BaseActions {

        void updateWidgets(UpdateWidgetsData updateWidgetsData);
    }
}
