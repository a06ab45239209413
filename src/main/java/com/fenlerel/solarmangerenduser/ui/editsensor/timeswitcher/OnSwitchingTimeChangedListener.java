package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;

/**
 * interface for Activity to handle delete and update widget action
 */
public interface OnSwitchingTimeChangedListener {

    /**
     * Called with the index of the edited switching time and its new value.
     */
    void onSwitchingTimeChanged(int id, SwitchingTimesValue value);

    /**
     * Called with the index of the switching time to remove.
     */
    void onSwitchingTimeDeleted(int id);

}
