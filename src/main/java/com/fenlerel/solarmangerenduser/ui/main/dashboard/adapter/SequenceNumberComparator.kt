/*
 * Orders widget items by ascending sequence number.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

class SequenceNumberComparator<T> : Comparator<T> {
    /**
     * Throws ClassCastException if either argument is not a WidgetsModel.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as WidgetsModel).sequenceNumber, (b as WidgetsModel).sequenceNumber)
}
