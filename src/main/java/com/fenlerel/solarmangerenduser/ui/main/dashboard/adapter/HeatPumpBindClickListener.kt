/*
 * Forwards a tap on a heat pump row to the adapter listener, passing that heat pump's model, if a
 * listener is set.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class HeatPumpBindClickListener(
    private val holder: CommonAdapter.HeatPumpViewHolder,
    private val heatPump: WidgetsModel.HeatPumpModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.mListener?.onItemClick(heatPump)
    }
}
