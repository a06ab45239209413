/*
 * Forwards a long press on a smart plug row to the adapter's listener and consumes it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View

internal class SmartPlugBindLongClickListener(
    private val holder: CommonAdapter.SmartPlugViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.mListener?.onItemLongClick()
        return true
    }
}
