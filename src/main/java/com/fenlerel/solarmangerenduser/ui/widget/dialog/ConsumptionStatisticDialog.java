package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import com.fenlerel.solarmangerenduser.R;

/**
 * One-time explanation of the consumption statistics; its only button closes it, since callers make it not cancelable.
 */
public class ConsumptionStatisticDialog extends InfoDialog {

    /**
     * The resource ids are turned into text only in onViewCreated.
     */
    public ConsumptionStatisticDialog() {
        super(R.string.dialog_consumption_statistic_title, R.string.dialog_consumption_statistic_text);
    }
}
