/*
 * Forwards a tap on a smart plug row to the adapter listener, passing the plug's model; it is
 * skipped if no listener is set.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class SmartPlugBindClickListener(
    private val holder: CommonAdapter.SmartPlugViewHolder,
    private val smartPlug: WidgetsModel.SmartPlugModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.mListener?.onItemClick(smartPlug)
    }
}
