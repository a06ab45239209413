/*
 * Feeds a RecyclerView with device rows. setDevices stores the device list and the sensor tags,
 * sorts the devices by ascending priority and refreshes every row. Each ViewHolder reads its
 * device from that shared list at bind time. Drag moves and deletions change the same list in
 * place and post matching fine-grained notifications. Each row's text, icon, value, connection
 * line and error badge are filled from an IDevice, and clicks are passed to an optional Listener.
 * setDevices must run before clear, onItemMove or deviceDeleted, because they use the list without
 * a null check.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.DeviceValueType;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;

import java.util.Collections;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {

    /**
     * The caller's list object itself, so sorting, moves and removals here also change it for the
     * caller; null until setDevices.
     */
    private List<IDevice> mDevices;

    /**
     * Matched by id against each device's tag to pick the description text; must be non-null once
     * any row is bound.
     */
    private List<SensorTag> mTags;

    /**
     * Null with the no-argument constructor, in which case all clicks are ignored.
     */
    private Listener mListener;

    public DevicesAdapter() {
    }

    public DevicesAdapter(final Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        final View view = layoutInflater.inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.onBind(position);

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mDevices != null && !mDevices.isEmpty()) {
            return mDevices.size();
        }
        return 0;
    }

    public void setDevices(final List<IDevice> devices, final List<SensorTag> tags) {
        mDevices = devices;
        mTags = tags;
        // Stable ascending sort, so priorities 3,1,2 become 1,2,3 and devices with equal priority
        // keep their incoming order.
        Collections.sort(mDevices, (device, device1) -> Integer.compare(device.priority(), device1.priority()));
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the shared list in place, so the caller's list is emptied too.
        mDevices.clear();

        notifyDataSetChanged();
    }

    @Nullable
    public IDevice getDeviceByPosition(final int position) {
        // Positions at or past the end return null instead of throwing; a negative position still
        // reaches get.
        if (getItemCount() != 0 && position < mDevices.size()) {
            return mDevices.get(position);
        }

        return null;
    }

    /**
     * Moves one item by swapping it with its neighbour step by step, which shifts the items in
     * between by one. For example, moving 1 to 3 on [A,B,C,D] swaps (1,2) and then (2,3), giving
     * [A,C,D,B]. The devices' priority values are not changed here.
     */
    public void onItemMove(final int fromPosition, final int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDevices, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDevices, i, i - 1);
            }
        }

        // A single moved notice matches the single shift above, so only the affected rows animate.
        notifyItemMoved(fromPosition, toPosition);
    }

    public void deviceDeleted(final int position) {
        // Removes by index; the position must be valid for the current list.
        mDevices.remove(position);
        notifyItemRemoved(position);
    }

    public interface Listener {

        void onErrorClicked(final String code);

        void onSensorClick(final String id);

    }

    /**
     * A non-static inner class, so onBind can read the adapter's current devices, tags and
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_device_priority_tv)
        TextView mTvPriority;

        @BindView(R.id.item_device_name_tv)
        TextView mTvName;

        @BindView(R.id.item_device_description_tv)
        TextView mTvDescription;

        @BindView(R.id.item_device_value_tv)
        TextView mTvValue;

        @BindView(R.id.item_device_current_power_tv)
        TextView mCurrentPowerTv;

        @BindView(R.id.item_device_signal_tv)
        TextView mTvSignal;

        @BindView(R.id.item_device_error_code_tv)
        TextView mTvErrorCode;

        @BindView(R.id.item_device_error_tv)
        TextView mTvError;

        @BindView(R.id.item_device_icon_iv)
        ImageView mIvDeviceIcon;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            // Reads from the live list, so a bind after a move or removal shows the device now at
            // this position.
            final IDevice device = mDevices.get(position);
            mTvPriority.setText(String.valueOf(device.priority()));
            mTvName.setText(device.translateType());

            handleDeviceName(device);

            handleDeviceType(device);
            handleConnection(device.signal());
            handleError(device.hasError(), device.errorCode());

            // V2X devices show the battery power instead of the regular current power
            if (device.type().equals("V2X")) {
                // The int cast drops the fraction instead of rounding, so 1234.9 shows as 1234W;
                // type() must be non-null here.
                mCurrentPowerTv.setText(String.format("%sW", (int)device.getCurrentPowerBattery()));
            } else {
                mCurrentPowerTv.setText(String.format("%sW", (int)device.getCurrentPower()));
            }

            // Listeners are reset on every bind so that a recycled row reports the device it shows
            // now; a badge tap is ignored when that device has no error.
            mTvErrorCode.setOnClickListener(view -> {
                if (mListener != null && device.hasError()) {
                    mListener.onErrorClicked(device.errorCode());
                }
            });

            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSensorClick(device.id());
                }
            });
        }

        /**
         * Starts from the device group and replaces it with the name of a tag whose id equals the
         * device tag. If several tags match, the last one wins; with no match, the group stays.
         */
        private void handleDeviceName(final IDevice device) {
            String name = device.group();

            // The loop runs whenever any tags exist; with no tags the group is kept whatever the
            // device tag is.
            if (!mTags.isEmpty() || !TextUtils.isEmpty(device.tag())) {
                for (final SensorTag tag : mTags) {
                    if (tag.getId().equals(device.tag())) {
                        name = tag.getName();
                    }
                }
            }

            mTvDescription.setText(name);
        }

        private void handleDeviceType(final IDevice device) {

            // GONE rather than INVISIBLE, so a device without a value leaves no empty space;
            // getDeviceType is only read when hasValue is true.
            if (device.hasValue()) {
                mIvDeviceIcon.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.VISIBLE);
                mIvDeviceIcon.setImageResource(device.getDeviceType().getIconRes());
                // Battery values show as a percentage and every other value type as °C. Both are
                // cut to a whole number by intValue, so 57.8 shows as 57%.
                if (device.getDeviceType().getValueType() == DeviceValueType.BATTERY) {
                    mTvValue.setText(String.format("%s%%", device.getDeviceType().getValue().intValue()));
                } else {
                    mTvValue.setText(String.format("%s°C", device.getDeviceType().getValue().intValue()));
                }
            } else {
                mIvDeviceIcon.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
            }
        }

        /**
         * Joins a bullet passed through the green or red helper with the localized status text,
         * then parses the result with Html.fromHtml so any markup added by the helper is rendered.
         */
        private void handleConnection(final boolean isOnline) {
            String text;
            if (isOnline) {
                text = com.fenlerel.solarmangerenduser.utils.TextUtils.makeGreenText("• ")
                        + itemView.getResources().getString(R.string.connected);
            } else {
                text = com.fenlerel.solarmangerenduser.utils.TextUtils.makeRedText("• ")
                        + itemView.getResources().getString(R.string.not_connected);
            }
            mTvSignal.setText(Html.fromHtml(text));
        }

        /**
         * Both branches set the background, colour and text, so a recycled row never keeps the
         * previous device's error style.
         */
        private void handleError(final boolean hasError, final String errorCode) {
            if (hasError) {
                mTvErrorCode.setBackground(itemView.getResources().getDrawable(R.drawable.bg_error_code));
                mTvErrorCode.setTextColor(itemView.getResources().getColor(R.color.color_FF1C3C));
                mTvErrorCode.setText(errorCode);
            } else {
                mTvErrorCode.setBackground(itemView.getResources().getDrawable(R.drawable.bg_error_code_empty));
                mTvErrorCode.setTextColor(itemView.getResources().getColor(R.color.color_5E6774));
                mTvErrorCode.setText(itemView.getResources().getString(R.string.no));
            }
        }

    }

}
