/*
 * Keeps a water heater widget's heat mode, its slider's enabled state and the adapter listener in
 * step whenever the mode radio group changes.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.widget.RadioGroup
import com.fenlerel.solarmangerenduser.R
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel

internal class WaterHeaterBindRadioListener(
    private val holder: CommonAdapter.WaterHeaterViewHolder,
    private val device: WidgetsModel.WaterHeaterModel
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Reads the checked id from mModeRg, which must be set or the !! throws; auto mode
        // disables the manual slider.
        if (holder.mModeRg!!.checkedRadioButtonId == R.id.widget_water_heater_device_auto_mode_rb) {
            holder.slider.isEnabled = false
            device.mHeatModeAuto = true
        } else {
            holder.slider.isEnabled = true
            device.mHeatModeAuto = false
        }
        // The model is sent after mHeatModeAuto is updated, so the listener receives the new mode.
        holder.adapter.mListener?.onItemClick(device)
    }
}
