/*
 * Writes an Askoma slider's final value into the model and notifies the adapter listener once the
 * drag ends.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import com.google.android.material.slider.Slider
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class AskomaBindSliderTouchListener(
    private val holder: CommonAdapter.AskomaViewHolder,
    private val device: WidgetsModel.AskomaModel
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // The float is truncated, e.g. 2.7 becomes step 2.
        device.mHeaterStep = slider.value.toInt()
        holder.adapter.mListener?.onSliderChange(device)
    }
}
