package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import com.fenlerel.solarmangerenduser.R;

/**
 * One-time explanation of reordering the dashboard widgets by long-press; its only button closes it, since callers make it not cancelable.
 */
public class ReorderDialog extends InfoDialog {

    /**
     * Fixed title and text; making it not cancelable is left to the callers.
     */
    public ReorderDialog() {
        super(R.string.dialog_reorder_title, R.string.dialog_reorder_text);
    }
}
