/*
 * Turns a water heater slider's final position into a heater step and reports it to the adapter
 * listener when a drag ends.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import com.google.android.material.slider.Slider
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class WaterHeaterBindSliderTouchListener(
    private val holder: CommonAdapter.WaterHeaterViewHolder,
    private val device: WidgetsModel.WaterHeaterModel
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        // Clears the value label while the thumb is dragged.
        holder.tvSlider.text = ""
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Only range-type devices reposition the value label.
        if (device.mType == "range")
            holder.updateValueLabelPosition()

        // For example, values [0, 40, 60] and position 2.0 give step 60, and null values give 0.
        if (device.mType == "set") {
            // the slider position is an index into the allowed values
            device.mHeaterStep = device.mValues?.get(slider.value.toInt()) ?: 0
        } else {
            // Other types use the position itself, truncated to Int.
            device.mHeaterStep = slider.value.toInt()
        }
        holder.adapter.mListener?.onSliderChange(device)
    }
}
