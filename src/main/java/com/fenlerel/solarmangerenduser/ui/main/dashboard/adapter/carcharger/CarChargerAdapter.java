/*
 * Shows car chargers in a RecyclerView, one widget_car_charger row per item, and reports row
 * clicks to a Listener. The caller first hands over the list with setCarChargers. Later it can
 * mark a row as loading, clear that mark, or change a charger's settings by id; each of these
 * finds the row position by id and redraws only that row. The inner ViewHolder reads the adapter's
 * list, loading position and listener directly, so each bind reflects the adapter's current state.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingType;

import java.util.List;
import java.util.Locale;

public class CarChargerAdapter extends RecyclerView.Adapter<CarChargerAdapter.ViewHolder> {

    /**
     * Kept as given, so changes the caller makes to the list show only after a notify call.
     */
    private List<ICarCharger> mCarChargers;
    private Listener mListener;

    /**
     * Position of the one row showing a spinner, or -1 for none.
     */
    private int mLoadingPosition = -1;

    public interface Listener {
        void onCarChargerClick(ICarCharger carCharger);
    }

    public CarChargerAdapter(Listener listener) {
        mListener = listener;
    }

    public void setCarChargers(List<ICarCharger> carChargers) {
        mCarChargers = carChargers;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.widget_car_charger, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mCarChargers != null ? mCarChargers.size() : 0;
    }

    /**
     * An unknown id changes nothing; otherwise this row becomes the loading one and is redrawn
     * with its spinner visible.
     */
    public void displayLoading(String id) {
        int loadingPosition = getItemPositionById(id);
        if (loadingPosition != -1) {
            mLoadingPosition = loadingPosition;
            notifyItemChanged(loadingPosition);
        }
    }

    /**
     * Clears the loading mark whenever the id is found and redraws that row so its spinner is
     * hidden.
     */
    public void hideLoading(String id) {
        int loadingPosition = getItemPositionById(id);
        if (loadingPosition != -1) {
            mLoadingPosition = -1;
            notifyItemChanged(loadingPosition);
        }
    }

    /**
     * An unknown id changes nothing; otherwise the charger object in the caller's list is changed
     * in place and its row redrawn.
     */
    public void updateSettings(String id, int settingType, int currentLimit) {
        int i = getItemPositionById(id);

        if (i == -1) return;

        ICarCharger carCharger = mCarChargers.get(i);

        carCharger.updateSettingsType(settingType);
        // only setting type 4 carries a constant current value
        if (settingType == 4) {
            carCharger.updateConstantCurrentSetting(currentLimit);
        }

        notifyItemChanged(i);
    }

    /**
     * Linear scan returning the first position whose id equals the given one, or -1. It reads
     * mCarChargers directly, so setCarChargers must have run first, and each charger needs a
     * non-null id.
     */
    private int getItemPositionById(String id) {
        for (int i = 0; i < mCarChargers.size(); i++) {
            ICarCharger carCharger = mCarChargers.get(i);
            if (carCharger.id().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.widget_car_charger_icon_iv)
        ImageView mCarChargerStateImage;

        @BindView(R.id.widget_car_charger_title_tv)
        TextView mTitleTv;

        @BindView(R.id.widget_car_charger_type_tv)
        TextView mSettingsTypeTv;

        @BindView(R.id.widget_car_charger_loading)
        ProgressBar mLoadingPb;

        @BindView(R.id.widget_car_charger_current_power_icon_iv)
        ImageView mCarChargerCurrentPowerImage;

        @BindView(R.id.widget_car_charger_last_24h_power_icon_iv)
        ImageView mCarChargerLast24HImage;

        @BindView(R.id.widget_car_charger_current_power_title_tv)
        TextView mCarChargerCurrentPowerText;

        @BindView(R.id.widget_car_charger_last_24h_power_title_tv)
        TextView mCarChargerLast24HText;

        @BindView(R.id.widget_car_charger_current_power_layout)
        LinearLayoutCompat mCarChargerCurrentPowerLayout;

        @BindView(R.id.widget_car_charger_last_24h_power_layout)
        LinearLayoutCompat mCarChargerLast24HLayout;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }

        void onBind(final int position) {
            final ICarCharger carCharger = mCarChargers.get(position);

            // A null switch state is treated as 0, which shows the off icon and hides the current
            // power views.
            int switchState = carCharger.getSwitchState() != null ? carCharger.getSwitchState() : 0;

            handleCarChargerState(switchState);

            final String defaultCarChargerName = itemView.getContext().getString(R.string.car_charger);
            String title = carCharger.name() != null ? carCharger.name() : defaultCarChargerName;
            mTitleTv.setText(title);
            setCarChargerType(carCharger.settingsType());

            // The listener is set again on every bind so a click reports the charger bound now;
            // mListener is checked at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCarChargerClick(carCharger);
                    }
                }
            });

            if (position == mLoadingPosition) {
                mLoadingPb.setVisibility(View.VISIBLE);
            } else {
                mLoadingPb.setVisibility(View.GONE);
            }

            // Current power is divided by 1000 and shown with one decimal in US format, e.g. 1500
            // becomes "1.5". This runs after handleCarChargerState, so it also replaces the text
            // that state 1 sets.
            double currentPower = carCharger.getCurrentPower();
            mCarChargerCurrentPowerText.setText(String.format(Locale.US,"%.1f",
            (currentPower / 1000)));

            // Zero prints as "0.0" via Double's string form; any other amount gets one decimal as
            // given, without the division by 1000 used for current power.
            if (carCharger.getConsumptionForLat24H() == 0) {
                mCarChargerLast24HText.setText(String.format("%s", 0d));
            } else {
                mCarChargerLast24HText.setText(String.format(Locale.US,"%.1f",carCharger.getConsumptionForLat24H()));
            }
        }

        private void  setCarChargerType(int settingsType) {
            mSettingsTypeTv.setText(
                    CarChargerSettingType.codeValueOf(settingsType).getResValue()
            );
        }

        /**
         * States 1 and 2 show the plugged-in and on icons with the current power views visible; 0
         * and any other value show the off icon and hide them.
         */
        private void handleCarChargerState(int state) {
            switch (state) {
                case 0:
                    mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_off);
                    mCarChargerCurrentPowerImage.setVisibility(View.GONE);
                    mCarChargerCurrentPowerLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_plugged_in);
                    mCarChargerCurrentPowerImage.setVisibility(View.VISIBLE);
                    mCarChargerCurrentPowerLayout.setVisibility(View.VISIBLE);
                    mCarChargerCurrentPowerText.setText(String.format("%s", 0d));

                    break;
                case 2:
                    mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_on);
                    mCarChargerCurrentPowerImage.setVisibility(View.VISIBLE);
                    mCarChargerCurrentPowerLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_off);
                    mCarChargerCurrentPowerImage.setVisibility(View.GONE);
                    mCarChargerCurrentPowerLayout.setVisibility(View.GONE);
            }
        }
    }
}
