/*
 * Routes a tap on a bidirectional charger row to the adapter listener, passing that row's model.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class BiDirectionalBindClickListener(
    private val holder: CommonAdapter.BiDirectionalViewHolder,
    private val item: WidgetsModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when no listener is registered.
        holder.adapter.mListener?.onItemClick(item)
    }
}
