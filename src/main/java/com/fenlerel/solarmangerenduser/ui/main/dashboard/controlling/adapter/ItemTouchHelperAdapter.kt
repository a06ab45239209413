/*
 * Callback through which a drag reports moving an item from one list position to another.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.adapter

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)
}
