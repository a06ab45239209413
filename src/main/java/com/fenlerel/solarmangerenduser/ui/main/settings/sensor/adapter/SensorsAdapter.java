/*
 * Shows ISensor rows in a RecyclerView. setSensors stores the list as given, without sorting, and
 * refreshes all rows. Each ViewHolder reads its sensor from that list when bound. A row shows the
 * group as its title, a connection line, an error badge and a power value, and passes badge and
 * row clicks to an optional Listener. clear and deviceDeleted change the stored list in place, so
 * setSensors must have run first.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.utils.TextUtils;

import java.util.List;

public class SensorsAdapter extends RecyclerView.Adapter<SensorsAdapter.ViewHolder> {

    /**
     * The caller's list object, so removals here also affect it; null until setSensors.
     */
    private List<ISensor> mSensors;

    /**
     * Null with the no-argument constructor; clicks then do nothing.
     */
    private Listener mListener;

    public SensorsAdapter() {
    }

    public SensorsAdapter(final Listener listener) {
        mListener = listener;
    }

    public void setSensors(final List<ISensor> devices) {
        // Rows keep the caller's order; nothing is sorted.
        mSensors = devices;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_sensor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.onBind(position);

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mSensors != null && !mSensors.isEmpty()) {
            return mSensors.size();
        }
        return 0;
    }

    public void clear() {
        // Empties the caller's list in place.
        mSensors.clear();
        notifyDataSetChanged();
    }

    public void deviceDeleted(final int position) {
        // Index-based removal followed by a single removal notice, so only that row animates out.
        mSensors.remove(position);
        notifyItemRemoved(position);
    }

    @Nullable
    public ISensor getDeviceByPosition(final int position) {
        // Null for positions at or past the end; negative positions are not checked.
        if (getItemCount() != 0 && position < mSensors.size()) {
            return mSensors.get(position);
        }

        return null;
    }

    public interface Listener {

        void onErrorClicked(final String code);

        void onSensorClick(final String id);

    }

    /**
     * A non-static inner class, so onBind reads the adapter's current list and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_sensor_name_tv)
        TextView mTvName;

        @BindView(R.id.item_sensor_description_tv)
        TextView mTvDescription;

        @BindView(R.id.item_sensor_current_power_tv)
        TextView mCurrentPowerTv;


        @BindView(R.id.item_sensor_error_code_tv)
        TextView mTvErrorCode;

        @BindView(R.id.item_sensor_error_tv)
        TextView mTvError;

        @BindView(R.id.item_sensor_signal_tv)
        TextView mTvSignal;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Hidden once when the holder is created; onBind never shows it, so it stays hidden
            // after recycling.
            mTvDescription.setVisibility(View.GONE);
        }

        void onBind(int position) {
            final ISensor sensor = mSensors.get(position);
            // The group is the title; no tag lookup is made here.
            mTvName.setText(sensor.group());

            handleConnection(sensor.signal());
            handleError(sensor.hasError(), sensor.errorCode());
            // -1 means no power value is available
            if (sensor.getTempCurrentPower() != -1.0) {
                // The cast drops the fraction, so 87.6 shows as 87W.
                mCurrentPowerTv.setText(String.format("%sW", (int) sensor.getTempCurrentPower()));
            } else {
                // Set to empty text so a recycled row does not keep the previous sensor's power.
                mCurrentPowerTv.setText("");
            }

            // Reset on each bind so the listener captures the sensor now shown in this row; a tap
            // is ignored when that sensor has no error.
            mTvErrorCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (mListener != null && sensor.hasError()) {
                        mListener.onErrorClicked(sensor.errorCode());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (mListener != null) {
                        mListener.onSensorClick(sensor.id());
                    }
                }
            });
        }

        /**
         * Joins a coloured bullet from the helper with the localized status text and renders any
         * markup through Html.fromHtml.
         */
        private void handleConnection(final boolean isOnline) {
            String text;
            if (isOnline) {
                text = TextUtils.makeGreenText("• ")
                        + itemView.getResources().getString(R.string.connected);
            } else {
                text = TextUtils.makeRedText("• ")
                        + itemView.getResources().getString(R.string.not_connected);
            }
            mTvSignal.setText(Html.fromHtml(text));
        }

        /**
         * Both branches set the background, colour and text, so a recycled row never keeps the
         * earlier error style.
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
