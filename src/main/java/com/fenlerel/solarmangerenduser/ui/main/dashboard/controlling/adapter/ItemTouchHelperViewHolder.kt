/*
 * Hook that a list row implements to react when a touch gesture selects it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.adapter

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

}
