package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import com.fenlerel.solarmangerenduser.R;

/**
 * Explains how the order of the device list sets each device's priority; its only button closes it.
 */
public class PriorityInfoDialog extends InfoDialog {

    /**
     * Title and text are fixed string resources, so no arguments are needed.
     */
    public PriorityInfoDialog() {
        super(R.string.dialog_priority_info_title, R.string.dialog_priority_info_text);
    }
}
