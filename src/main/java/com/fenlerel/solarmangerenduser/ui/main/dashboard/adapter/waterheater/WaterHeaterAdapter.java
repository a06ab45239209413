/*
 * Shows a list of water heaters as RecyclerView rows, each with power or percent, temperature,
 * consumption, an auto/manual radio group and a seek bar for the heater step. User changes update
 * the bound device in place, and the listener is then told about them. Just before each change, a
 * copy of the device is saved so updateSettings can put it back if the caller reports a failure.
 * setData must be called before the rows can be bound.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.waterheater;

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
import com.fenlerel.solarmangerenduser.utils.TextUtils;

import java.util.List;
import java.util.Locale;

public class WaterHeaterAdapter extends RecyclerView.Adapter<WaterHeaterAdapter.ViewHolder> {
    /**
     * The top position of a "range" slider, so the step runs from 0 to 100.
     */
    private static final int SEEK_BAR_MAX_VALUE = 100;

    private List<IWaterHeater> mWaterHeaterDevices;
    /**
     * The device as it was just before the last user change. The adapter keeps only one, so a
     * second change replaces the first before its result comes back.
     */
    private IWaterHeater mDeviceBeforeUpdating;
    private Listener mListener;

    public void setData(List<IWaterHeater> data) {
        mWaterHeaterDevices = data;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }


    /**
     * Only a failure does anything: the saved copy replaces the row with the same id and that row
     * is redrawn. On success the in-place change stays. This needs a change to have been made
     * first, because the saved copy is read without a null check.
     */
    public void updateSettings(boolean isSuccess) {
        if (!isSuccess) {
            int itemPosition = getItemPositionById(mDeviceBeforeUpdating.id());
            if (itemPosition == -1) {
                return;
            }
            mWaterHeaterDevices.set(itemPosition, mDeviceBeforeUpdating);
            notifyItemChanged(itemPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.widget_water_heater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mWaterHeaterDevices != null ? mWaterHeaterDevices.size() : 0;
    }

    /**
     * Linear search by id. It returns -1 when the device is no longer in the list, for example
     * after setData.
     */
    private int getItemPositionById(String id) {
        for (int i = 0; i < mWaterHeaterDevices.size(); ++i) {
            if (mWaterHeaterDevices.get(i).id().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public interface Listener {
        void onWaterHeaterModeChanged(IWaterHeater device);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mPowerTv;
        private TextView mTemperatureTv;
        private TextView mConsumptionTv;
        private TextView mTitleTv;
        private LinearLayout mSeekBarContainer;
        private RadioGroup mModeRg;

        private AlignedValuesSeekBar mSeekBar;
        private IWaterHeater mDevice;

        /**
         * Runs for user taps only, because onBind removes this listener while it sets the checked
         * button. Auto mode locks the seek bar and manual mode unlocks it. The listener must be
         * set before the user can tap.
         */
        private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The cast needs the bound device to be a WaterHeater and not some other
                // IWaterHeater.
                mDeviceBeforeUpdating = new WaterHeater((WaterHeater) mDevice);

                if (mModeRg.getCheckedRadioButtonId() == R.id.widget_water_heater_device_auto_mode_rb) {
                    mSeekBar.setSeekBarEnabled(false);
                    mDevice.setAutoMode(true);
                } else {
                    mSeekBar.setSeekBarEnabled(true);
                    mDevice.setAutoMode(false);
                }
                mListener.onWaterHeaterModeChanged(mDevice);
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.widget_water_heater_device_title_tv);
            mPowerTv = (TextView) itemView.findViewById(R.id.widget_water_heater_current_power_tv);
            mTemperatureTv = (TextView) itemView.findViewById(R.id.widget_water_heater_temperature_tv);
            mModeRg = (RadioGroup) itemView.findViewById(R.id.widget_water_heater_device_mode_rb_group);
            mConsumptionTv = (TextView) itemView.findViewById(R.id.widget_water_heater_current_consumption_tv);

            mSeekBarContainer =
                    (LinearLayout) itemView.findViewById(R.id.widget_water_heater_device_seekbar_container);
        }

        void onBind(int position) {
            mDevice = mWaterHeaterDevices.get(position);

            String no_name = itemView.getContext().getString(R.string.water_heater);
            String name = mDevice.name() != null ? mDevice.name() : no_name;
            mTitleTv.setText(name);

            // Power is shown in kW from a value in watts. Example: 1500 gives "1.5kW" with the
            // number in bold. Percent-based devices show the stored percent instead.
            if (!mDevice.isDataInPercent()) {
                String currentPower = String.format(Locale.US, "%.1f", mDevice.power() / 1000.0);
                currentPower = String.format(Locale.US, "%skW", TextUtils.makeBoldText(currentPower));
                mPowerTv.setText(Html.fromHtml(currentPower));
            } else {
                String percent = String.format(Locale.US, "%s%%", TextUtils.makeBoldText(String.valueOf(mDevice.getCurrentPercent())));
                mPowerTv.setText(Html.fromHtml(percent));
            }


            // A temperature of exactly 0 counts as no reading. INVISIBLE hides the text but keeps
            // its layout space.
            if (mDevice.temperature() != 0) {
                mTemperatureTv.setVisibility(View.VISIBLE);
                String temperature = String.format(Locale.US, "%s\u00B0C",
                        TextUtils.makeBoldText(String.valueOf(mDevice.temperature())));
                mTemperatureTv.setText(Html.fromHtml(temperature));
            } else {
                mTemperatureTv.setVisibility(View.INVISIBLE);
            }

            String text = String.format("%skWh",
                    TextUtils.makeBoldText(String.format(Locale.US, "%.1f", mDevice.consumption())));
            mConsumptionTv.setText(Html.fromHtml(text));

            // "range" gets a 0–100 slider. Other types get one position per list value, so three
            // values give positions 0 to 2, mapped back through getValues.
            if (mDevice.getSliderType().equals("range")) {
                mSeekBar = new AlignedValuesSeekBar(itemView.getContext(),SEEK_BAR_MAX_VALUE,
                        itemView.getContext().getResources().getColor(R.color.color_6D717E));
            } else {
                mSeekBar = new AlignedValuesSeekBar(itemView.getContext(), mDevice.getValues().size() - 1,
                        itemView.getContext().getResources().getColor(R.color.color_6D717E),
                        mDevice.getValues());
            }

            mSeekBar.setSliderType(mDevice.getSliderType());
            mSeekBar.addSeekBar(mSeekBarContainer);
            // data[0] is the slider position, which setHeaterStep turns into a stored step before
            // the listener is told.
            mSeekBar.setSeekBarChangeListener(data -> {
                mDeviceBeforeUpdating = new WaterHeater((WaterHeater) mDevice);
                mDevice.setHeaterStep(data[0]);
                mListener.onWaterHeaterModeChanged(mDevice);
            });

            // This is removed first so the check() calls below, which only show the saved mode, do
            // not take a snapshot or report a change.
            mModeRg.setOnCheckedChangeListener(null);

            if (mDevice.isAutoMode()) {
                mModeRg.check(R.id.widget_water_heater_device_auto_mode_rb);
            } else {
                mModeRg.check(R.id.widget_water_heater_device_manual_mode_rb);
            }
            mModeRg.setOnCheckedChangeListener(checkedChangeListener);

            // Show initial seek bar value only here
            mSeekBar.setValue(mDevice.heaterSliderStep());
            // In auto mode the slider stays locked, matching the radio button chosen above.
            mSeekBar.setSeekBarEnabled(!mDevice.isAutoMode());

        }

    }
}
