/*
 * Maps a reorder-mode check box onto an Askoma model's visibility, so a checked box hides the
 * widget.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.widget.CompoundButton
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class AskomaReorderCheckedListener(
    private val askoma: WidgetsModel.AskomaModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        askoma.isVisible = !checked
    }
}
