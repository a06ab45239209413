package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import com.fenlerel.solarmangerenduser.R;

/**
 * One-time explanation of the dashboard's extended view; its only button closes it, since callers make it not cancelable.
 */
public class ExtendedViewDialog extends InfoDialog {

    /**
     * The resource ids are turned into text only in onViewCreated.
     */
    public ExtendedViewDialog() {
        super(R.string.dialog_extended_view_title, R.string.dialog_extended_view_text);
    }
}
