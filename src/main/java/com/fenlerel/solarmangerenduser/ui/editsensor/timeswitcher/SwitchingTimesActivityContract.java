/*
 * Pairs the switching-time presenter actions with the screen callbacks. configureViews makes the
 * presenter call configureFieldViews back, and checkResultAndConfirm can end in confirmResult, a
 * snackbar for an invalid field, or showIncorrectTimeRangesError.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.List;

public class SwitchingTimesActivityContract extends BaseContract {
    public interface Actions extends BaseContract.BaseActions {
        void configureViews();

        void checkResultAndConfirm(List<IAdditionalField> fields);
    }

    public interface View extends BaseContract.BaseView {
        void configureFieldViews(Field from, Field to, Field activeDays, Field switchAction);

        void confirmResult(SwitchingTimesValue value);

        void showIncorrectTimeRangesError();
    }
}
