/*
 * RecyclerView adapter for bidirectional charger cards. Each card shows the name, setting type,
 * current power, last-24h charged and discharged energy, and a two-thumb seek bar for the
 * discharging and charging limits. Dragging writes both limits into the item, sets
 * positionForUpdate and calls Listener.updateCharger. While positionForUpdate is set, new lists
 * are dropped until updateSettings clears it. displayLoading and hideLoading move a single spinner
 * through mLoadingPosition. Tapping the mode area calls onChargerClick.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingType;
import com.fenlerel.solarmangerenduser.ui.widget.AlignedValuesSeekBar;
import com.fenlerel.solarmangerenduser.utils.TextUtils;

import java.util.List;
import java.util.Locale;

public class BiDirectionalChargerAdapter extends RecyclerView.Adapter<BiDirectionalChargerAdapter.ViewHolder> {

    private List<IBiDirectionalChargerItem> chargerItems;
    private Listener mListener;
    /**
     * Holds the row showing the spinner, or -1 when none does. Only one row can hold it at a time.
     */
    private int mLoadingPosition = -1;
    private boolean isUpdating = false;
    /**
     * -1 means no seek bar change is waiting. Any other value blocks setBiDirectionalChargers and
     * is only ever compared with -1.
     */
    private int positionForUpdate = -1;

    public BiDirectionalChargerAdapter(Listener listener) {
        mListener = listener;
    }

    // Ignored while an update triggered from the seek bar is pending
    public void setBiDirectionalChargers(List<IBiDirectionalChargerItem> chargerItems) {
        if (positionForUpdate == -1) {
            this.chargerItems = chargerItems;
            notifyDataSetChanged();
        }
    }

    @Override
    public BiDirectionalChargerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BiDirectionalChargerAdapter.ViewHolder(inflater.inflate(R.layout.widget_bi_directional_charging, parent, false));
    }

    @Override
    public void onBindViewHolder(BiDirectionalChargerAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        if (chargerItems != null) {
            return chargerItems.size();
        }
        return 0;
    }

    /**
     * An id that isn't in the list leaves the spinner where it was.
     */
    public void displayLoading(String chargerId) {
        int position = getItemPositionById(chargerId);
        if (position != -1) {
            mLoadingPosition = position;
            notifyItemChanged(mLoadingPosition);
        }
    }

    /**
     * This clears the spinner state whatever row held it, then redraws only the named row.
     */
    public void hideLoading(String chargerId) {
        int position = getItemPositionById(chargerId);
        if (position != -1) {
            mLoadingPosition = -1;
            notifyItemChanged(position);
        }
    }

    /**
     * If the id is not found, the method returns before clearing positionForUpdate, so incoming
     * lists stay ignored.
     */
    public void updateSettings(String chargerId, int settingType, int currentSetting, int dischargingLimit, int chargingLimit) {
        int position = getItemPositionById(chargerId);
        if (position == -1) {
            return;
        }

        IBiDirectionalChargerItem itemForUpdate = chargerItems.get(position);
        itemForUpdate.updateSettings(settingType);
        itemForUpdate.setDischargingLimit(dischargingLimit);
        itemForUpdate.setChargingLimit(chargingLimit);
        // 4: constant current mode
        if (settingType == 4) {
            itemForUpdate.updateConstantCurrentSetting(currentSetting);
        }
        // Clearing the mark lets setBiDirectionalChargers accept lists again.
        positionForUpdate = -1;
        notifyItemChanged(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.widget_bi_directional_charger_device_title_tv)
        TextView mTitleTv;
        @BindView(R.id.widget_bi_directional_charger_mode_tv)
        TextView mSettingsTypeTv;
        @BindView(R.id.widget_bi_directional_charger__loading)
        ProgressBar mLoadingPb;
        @BindView(R.id.widget_bi_directional_charger_current_power_layout)
        ConstraintLayout mChargerCurrentPowerLayout;
        @BindView(R.id.widget_bi_directional_charger_current_power_tv)
        TextView mChargerCurrentPowerText;
        @BindView(R.id.widget_bi_directional_charger_charged_consumption_tv)
        TextView mChargerChargedConsumption;
        @BindView(R.id.widget_bi_directional_charger_discharged_consumption_tv)
        TextView mChargerDischargedConsumption;
        @BindView(R.id.widget_bi_directional_seekbar_container)
        LinearLayout mSeekBarContainer;
        @BindView(R.id.widget_bi_directional_charger_mode_layout)
        ConstraintLayout mSettingsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(final int position) {
            final IBiDirectionalChargerItem item = chargerItems.get(position);

            if (item.name() != null) {
                mTitleTv.setText(item.name());
            } else {
                String unknownName = itemView.getContext().getString(R.string.bi_directional_charger);
                mTitleTv.setText(unknownName);
            }

            setChargerType(item.settingsType());

            // The click listener is set again on every bind, so it always passes the item now
            // shown in this row.
            mSettingsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChargerClick(item);
                    }
                }
            });

            if (position == mLoadingPosition) {
                mLoadingPb.setVisibility(View.VISIBLE);
            } else {
                mLoadingPb.setVisibility(View.GONE);
            }

            // The value is divided by 1000 and shown with one decimal in kW, so 12340 gives "12.3"
            // before it is made bold and parsed as HTML.
            String currentPower = String.format(Locale.US, "%.1f", item.getCurrentPower() / 1000.0);
            mChargerCurrentPowerText.setText(Html.fromHtml(String.format(Locale.US, "%skW", TextUtils.makeBoldText(currentPower))));

            String last24hChargedConsumption = String.format(Locale.US, "%.1f", item.getConsumptionForLast24HCharged());
            mChargerChargedConsumption.setText(Html.fromHtml(mChargerChargedConsumption.getContext().getResources().getString(R.string.bi_directional_charger_widget_charged_value, TextUtils.makeBoldText(last24hChargedConsumption))));
            String last24hDischargedConsumption = String.format(Locale.US, "%.1f", item.getConsumptionForLast24HDischarged());
            mChargerDischargedConsumption.setText(Html.fromHtml(mChargerDischargedConsumption.getContext().getResources().getString(R.string.bi_directional_charger_widget_discharged_value, TextUtils.makeBoldText(last24hDischargedConsumption))));

            // A new seek bar is built on every bind, with 100 as its maximum and the item's own
            // values, then added to the container.
            AlignedValuesSeekBar mInverterSeekBar = new AlignedValuesSeekBar(itemView.getContext(), 100, itemView.getContext().getResources().getColor(R.color.color_6D717E), item.getValues());
            mInverterSeekBar.setSliderType(item.getSliderType());
            mInverterSeekBar.addSeekBar(mSeekBarContainer);
            // values[0] is the discharging limit and values[1] the charging limit.
            // positionForUpdate is set before the listener call, so a list that arrives meanwhile
            // is dropped.
            mInverterSeekBar.setSeekBarChangeListener(values -> {
                item.setDischargingLimit(values[0]);
                item.setChargingLimit(values[1]);
                positionForUpdate = position;
                mListener.updateCharger(item);
            });
            // The thumbs are placed in the same order the listener reads them: discharging first,
            // then charging.
            mInverterSeekBar.setValues(item.dischargingLimit(), item.getChargingLimit());
        }

        /**
         * Maps the numeric code to a CarChargerSettingType and shows that type's text resource.
         */
        private void setChargerType(int type) {
            CarChargerSettingType settingType = CarChargerSettingType.codeValueOf(type);

            mSettingsTypeTv.setText(settingType.getResValue());

            // 3: charger disabled, current power is hidden
            if (type == 3) {
                // INVISIBLE rather than GONE keeps the power area's space, so the card's height
                // stays the same.
                mChargerCurrentPowerLayout.setVisibility(View.INVISIBLE);
            } else {
                mChargerCurrentPowerLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Needs a list to have been set already. It returns the first index whose id matches, or -1.
     */
    private int getItemPositionById(String chargerId) {
        for (int i = 0; i < chargerItems.size(); i++) {
            if (chargerItems.get(i).id().equals(chargerId)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * onChargerClick comes from a tap on the mode area. updateCharger comes after a drag, with
     * both limits already written into the item.
     */
    public interface Listener {
        void onChargerClick(IBiDirectionalChargerItem item);

        void updateCharger(IBiDirectionalChargerItem item);
    }
}
