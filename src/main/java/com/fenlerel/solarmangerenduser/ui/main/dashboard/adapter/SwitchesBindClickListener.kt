/*
 * Forwards a tap on a switches row to the adapter listener with the bound model, which is typed
 * only as WidgetsModel.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class SwitchesBindClickListener(
    private val holder: CommonAdapter.SwitchesViewHolder,
    private val item: WidgetsModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.mListener?.onItemClick(item)
    }
}
