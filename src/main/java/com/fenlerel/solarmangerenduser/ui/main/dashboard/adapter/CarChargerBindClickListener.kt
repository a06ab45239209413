/*
 * Forwards a tap on a car charger row to the adapter listener with that charger's model; with no
 * listener, nothing happens.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class CarChargerBindClickListener(
    private val holder: CommonAdapter.CarChargerViewHolder,
    private val carCharger: WidgetsModel.CarChargerModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.mListener?.onItemClick(carCharger)
    }
}
