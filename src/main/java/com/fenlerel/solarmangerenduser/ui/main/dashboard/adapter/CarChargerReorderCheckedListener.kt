/*
 * Ties a reorder-mode check box to a car charger's visibility: a checked box hides the widget and
 * an unchecked one shows it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.widget.CompoundButton
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class CarChargerReorderCheckedListener(
    private val carCharger: WidgetsModel.CarChargerModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        carCharger.isVisible = !checked
    }
}
