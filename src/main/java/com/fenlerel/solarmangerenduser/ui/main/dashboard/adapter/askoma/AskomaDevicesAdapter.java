/*
 * RecyclerView adapter that draws one card per IAskomaDevice and reports user changes of heater
 * mode or step. When the user changes a card, the holder copies the bound device into
 * mDeviceBeforeUpdating, changes the bound device in place, then calls
 * Listener.onHeaterModeChanged. The caller later calls updateSettings with the outcome. On failure
 * the snapshot replaces the entry in the list and the row is redrawn. Both handlers cast the bound
 * device to AskomaDevice and call the listener directly, so the list must hold AskomaDevice
 * objects and setListener must come before any user input.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.askoma;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.AlignedValuesSeekBar;
import com.fenlerel.solarmangerenduser.ui.widget.tempview.AskomaDeviceTemperatureView;
import com.fenlerel.solarmangerenduser.utils.TextUtils;

import java.util.List;
import java.util.Locale;

public class AskomaDevicesAdapter extends RecyclerView.Adapter<AskomaDevicesAdapter.ViewHolder> {

    /**
     * Passed to every holder's AlignedValuesSeekBar as its maximum value for the heater step.
     */
    private static final int SEEK_BAR_MAX_VALUE = 7;

    private List<IAskomaDevice> mAskomaDevices;
    private Listener mListener;
    /**
     * One snapshot is shared by all rows, so it always belongs to the latest change. It is null
     * until the first change, so updateSettings(false) needs a change to have happened first.
     */
    private IAskomaDevice mDeviceBeforeUpdating;

    @Override
    public AskomaDevicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.widget_askoma_device, parent, false));
    }

    @Override
    public void onBindViewHolder(AskomaDevicesAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        if (mAskomaDevices != null) {
            return mAskomaDevices.size();
        }
        return 0;
    }

    /**
     * The list is kept by reference, and a failed update writes the snapshot back into this same
     * list with set().
     */
    public void setAskomaDevices(List<IAskomaDevice> devices) {
        mAskomaDevices = devices;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    // On failure, restores the device state saved before the last change.
    public void updateSettings(boolean success) {
        // On success nothing is redrawn, because the bound device was already changed in place
        // before the listener ran.
        if (!success) {
            // The snapshot is found again by id rather than by a stored position. If that id is no
            // longer in the list, nothing is restored.
            int position = getItemPositionById(mDeviceBeforeUpdating.id());
            if (position == -1) {
                return;
            }
            mAskomaDevices.set(position, mDeviceBeforeUpdating);
            notifyItemChanged(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mPowerTv;
        private AskomaDeviceTemperatureView mTemperatureTv;
        private TextView mConsumptionTv;
        private RadioGroup mModeRg;
        private AlignedValuesSeekBar mSeekBar;
        private TextView status1ValueTv, status2ValueTv, status3ValueTv;
        private LinearLayout statusContainer;

        private IAskomaDevice mDevice;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.widget_askoma_device_title_tv);
            mPowerTv = itemView.findViewById(R.id.widget_askoma_device_power_tv);
            mTemperatureTv = itemView.findViewById(R.id.widget_askoma_device_temperature_tv);
            mConsumptionTv = itemView.findViewById(R.id.widget_askoma_device_last_24h_energy_tv);
            mModeRg = itemView.findViewById(R.id.widget_askoma_device_mode_rb_group);
            status1ValueTv = itemView.findViewById(R.id.status1ValueTv);
            status2ValueTv = itemView.findViewById(R.id.status2ValueTv);
            status3ValueTv = itemView.findViewById(R.id.status3ValueTv);
            statusContainer = itemView.findViewById(R.id.statusesContainer);
            LinearLayout mSeekBarContainer = itemView.findViewById(R.id.widget_askoma_device_seekbar_container);
            // Each holder builds one seek bar and keeps it, and onBind only moves its value and
            // toggles it.
            mSeekBar = new AlignedValuesSeekBar(itemView.getContext(), SEEK_BAR_MAX_VALUE, itemView.getContext().getResources().getColor(R.color.color_6D717E));
            mSeekBar.addSeekBar(mSeekBarContainer);

            // The snapshot is taken before setHeaterStep, so the old step can be restored.
            // values[0] is the single thumb's position.
            mSeekBar.setSeekBarChangeListener(values -> {
                mDeviceBeforeUpdating = new AskomaDevice((AskomaDevice) mDevice);
                mDevice.setHeaterStep(values[0]);
                mListener.onHeaterModeChanged(mDevice);
            });
        }

        /**
         * This runs on every checked change while it is attached, which is why onBind removes it
         * while restoring the saved mode.
         */
        private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDeviceBeforeUpdating = new AskomaDevice((AskomaDevice) mDevice);
                // Auto mode disables the step seek bar so the step can't be edited there. Manual
                // mode enables it again.
                if (mModeRg.getCheckedRadioButtonId() == R.id.widget_askoma_device_auto_mode_rb) {
                    mSeekBar.setSeekBarEnabled(false);
                    mDevice.setAutoMode(true);
                } else {
                    mSeekBar.setSeekBarEnabled(true);
                    mDevice.setAutoMode(false);
                }

                mListener.onHeaterModeChanged(mDevice);
            }
        };

        void onBind(int position) {
            // The handlers read mDevice when they fire, so they always act on whichever device
            // this holder last bound.
            mDevice = mAskomaDevices.get(position);

            String unknownName = itemView.getContext().getString(R.string.askoma);
            String title = mDevice.name() != null ? mDevice.name() : unknownName;
            mTitleTv.setText(title);

            // The int cast drops the fraction: 1234.7 becomes "1234 W".
            String power = String.format("%s W", (int) mDevice.power());
            mPowerTv.setText(power);

            mTemperatureTv.setData(mDevice.temperatures(), mDevice.getState());

            // Consumption is rounded to one decimal with a US locale, so 3.46 gives "3.5". It is
            // passed through TextUtils.makeBoldText, given a "kWh" suffix and parsed as HTML.
            String last24HEnergy = String.format("%skWh", TextUtils.makeBoldText(String.format(Locale.US, "%.1f", mDevice.consumption())));
            mConsumptionTv.setText(Html.fromHtml(last24HEnergy));

            // Detach the listener so that restoring the checked mode doesn't report a change
            mModeRg.setOnCheckedChangeListener(null);

            if (mDevice.isAutoMode()) {
                mModeRg.check(R.id.widget_askoma_device_auto_mode_rb);
            } else {
                mModeRg.check(R.id.widget_askoma_device_manual_mode_rb);
            }
            mModeRg.setOnCheckedChangeListener(checkedChangeListener);

            mSeekBar.setValue(mDevice.heaterStep());

            mSeekBar.setSeekBarEnabled(!mDevice.isAutoMode());

            setStatuses();
        }

        void setStatuses() {
            // The container shows when any status is non-null, and each row shows only if its text
            // is non-empty. For example, status1 "" with the other two null leaves the container
            // visible but all three rows gone.
            boolean hasStatuses = mDevice.getStatus1() != null || mDevice.getStatus2() != null || mDevice.getStatus3() != null;
            if (hasStatuses) {
                statusContainer.setVisibility(View.VISIBLE);
                String status1 = mDevice.getStatus1() != null ? mDevice.getStatus1() : "";
                String status2 = mDevice.getStatus2() != null ? mDevice.getStatus2() : "";
                String status3 = mDevice.getStatus3() != null ? mDevice.getStatus3() : "";

                if (status1.isEmpty()) {
                    status1ValueTv.setVisibility(View.GONE);
                } else {
                    status1ValueTv.setVisibility(View.VISIBLE);
                    status1ValueTv.setText(status1);
                }

                if (status2.isEmpty()) {
                    status2ValueTv.setVisibility(View.GONE);
                } else {
                    status2ValueTv.setVisibility(View.VISIBLE);
                    status2ValueTv.setText(status2);
                }

                if (status3.isEmpty()) {
                    status3ValueTv.setVisibility(View.GONE);
                } else {
                    status3ValueTv.setVisibility(View.VISIBLE);
                    status3ValueTv.setText(status3);
                }

            } else {
                statusContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first index whose id equals the given one, or -1 when none does.
     */
    private int getItemPositionById(String id) {
        for (int i = 0; i < mAskomaDevices.size(); i++) {
            if (mAskomaDevices.get(i).id().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the device after its mode or step has already been changed in place.
     */
    public interface Listener {
        void onHeaterModeChanged(IAskomaDevice device);
    }
}
