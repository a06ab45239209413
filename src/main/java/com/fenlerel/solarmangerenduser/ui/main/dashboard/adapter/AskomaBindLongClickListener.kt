/*
 * Forwards a long press on an Askoma row to the adapter's item listener.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.view.View

internal class AskomaBindLongClickListener(
    private val holder: CommonAdapter.AskomaViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.mListener?.onItemLongClick()
        // Returning true consumes the long press, so no plain click follows it.
        return true
    }
}
