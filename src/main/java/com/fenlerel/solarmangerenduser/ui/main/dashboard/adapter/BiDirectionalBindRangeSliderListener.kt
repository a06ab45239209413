/*
 * Copies a bidirectional charger's range slider thumbs into the model's limits when a drag ends,
 * then notifies the adapter.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import com.google.android.material.slider.RangeSlider
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class BiDirectionalBindRangeSliderListener(
    private val holder: CommonAdapter.BiDirectionalViewHolder,
    private val item: WidgetsModel
) : RangeSlider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    /**
     * item must be a BidDirectionalChargerModel or the cast throws; thumb 0 sets the discharging
     * limit and thumb 1 the charging limit, both truncated to Int.
     */
    override fun onStopTrackingTouch(slider: RangeSlider) {
        (item as WidgetsModel.BidDirectionalChargerModel).mDischargingLimit = slider.values[0].toInt()
        (item as WidgetsModel.BidDirectionalChargerModel).mChargingLimit = slider.values[1].toInt()
        holder.adapter.mListener?.onSliderChange(item)
    }
}
