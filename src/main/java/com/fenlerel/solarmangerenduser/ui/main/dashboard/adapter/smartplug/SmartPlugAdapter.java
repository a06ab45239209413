/*
 * Shows a list of smart plug items in a RecyclerView, with one inflated item_smart_plug row for
 * each item. A caller hands the list in through setSmartPlugItems, which refreshes everything.
 * updateSettings later changes one item's settings code by id and redraws only that row. Each
 * ViewHolder reads its item at bind time, fills the title, type label, icon, loading spinner and
 * power figures, and forwards row taps to the Listener given to the constructor.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.smartplug;

import android.annotation.SuppressLint;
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
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype.DeviceSettingType;

import java.util.List;
import java.util.Locale;

public class SmartPlugAdapter extends RecyclerView.Adapter<SmartPlugAdapter.ViewHolder> {

    /**
     * Receives row taps. It may be null, in which case taps are ignored.
     */
    private Listener mListener;
    /**
     * Kept by reference to the caller's list. It is null until setSmartPlugItems is called, and
     * getItemCount then reports zero.
     */
    private List<ISmartPlugItem> mSmartPlugItems;
    /**
     * Position whose progress bar onBind shows. The value -1 matches no row.
     */
    private int mLoadingPosition = -1;

    public interface Listener {
        void onSmartPlugClick(ISmartPlugItem item);
    }

    /**
     * Replaces the whole list and asks RecyclerView to rebind every row.
     */
    public void setSmartPlugItems(List<ISmartPlugItem> smartPlugItems) {
        mSmartPlugItems = smartPlugItems;
        notifyDataSetChanged();
    }

    public SmartPlugAdapter(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public SmartPlugAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SmartPlugAdapter.ViewHolder(inflater.inflate(R.layout.item_smart_plug, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmartPlugAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mSmartPlugItems != null ? mSmartPlugItems.size(): 0;
    }

    public void displayLoading(String id) {
    }

    public void hideLoading(String id) {
    }

    /**
     * Finds the item by id, writes the new settings code into it and rebinds only that row, so its
     * type label and power layout follow the code. Unknown ids are ignored.
     */
    public void updateSettings(String id, int code){
        int position = getItemPositionById(id);
        if (position == -1) return;
        mSmartPlugItems.get(position).updateSettings(code);
        notifyItemChanged(position);
    }

    /**
     * Scans from the start and returns the index of the first item whose id equals the given one,
     * or -1. With duplicate ids only the first is found.
     */
    private int getItemPositionById(String id) {
        for (int i = 0; i < mSmartPlugItems.size(); i++) {
            if (mSmartPlugItems.get(i).id().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_smartplug_title_tv)
        TextView mTitleTv;
        @BindView(R.id.item_smartplug_type_tv)
        TextView mSettingsTypeTv;
        @BindView(R.id.item_smartplug_loading)
        ProgressBar mLoadingPb;
        @BindView(R.id.item_smurtplug_icon_iv)
        ImageView mIconIv;
        @BindView(R.id.item_smartplug_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.item_smartplug_current_power_icon_iv)
        ImageView mSmartPlugCurrentPowerImage;
        @BindView(R.id.item_smartplug_last_24h_power_icon_iv)
        ImageView mSmartPlugLast24HImage;
        @BindView(R.id.item_smartplug_current_power_title_tv)
        TextView mSmartPlugCurrentPowerText;
        @BindView(R.id.item_smartplug_last_24h_power_title_tv)
        TextView mSmartPlugLast24HText;
        @BindView(R.id.item_smartplug_current_power_layout)
        LinearLayoutCompat mSmartPlugCurrentPowerLayout;
        @BindView(R.id.item_smartplug_last_24h_power_layout)
        LinearLayoutCompat mSmartPlugLast24HLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the item at position fresh on each bind, so changes made through updateSettings
         * appear after notifyItemChanged. A null name falls back to the smart_plug string.
         */
        void onBind(int position) {
            ISmartPlugItem smartPlugItem = mSmartPlugItems.get(position);
            String defaultString = itemView.getContext().getString(R.string.smart_plug);
            String name = smartPlugItem.name() != null ? smartPlugItem.name() : defaultString;

            mTitleTv.setText(name);

            setSmartPlugType(smartPlugItem.settingsType());
            setIndicator(smartPlugItem.getSwitchState(), smartPlugItem.displayIndicator());

            // The listener captures the item, not the position, and is replaced on every bind. A
            // recycled row therefore reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onSmartPlugClick(smartPlugItem);
                    }
                }
            });

            // Both branches set the visibility, because a recycled row may still carry the spinner
            // from an earlier item.
            if (position == mLoadingPosition) {
                mLoadingPb.setVisibility(View.VISIBLE);
            } else {
                mLoadingPb.setVisibility(View.GONE);
            }

            // Current power is divided by 1000 and shown with one decimal in US format, so 1530
            // becomes "1.5".
            double currentPower = smartPlugItem.getCurrentPower();
            mSmartPlugCurrentPowerText.setText(String.format(Locale.US,"%.1f",currentPower / 1000));
            // Last-24h consumption is not scaled. Exactly 0.0 prints as "0.0", and any other value
            // is shown with one decimal, so 2.46 becomes "2.5".
            if (smartPlugItem.getConsumptionForLast24H() == 0.0) {
                mSmartPlugLast24HText.setText(String.format("%s", 0.0));
            } else {
                mSmartPlugLast24HText.setText(String.format(Locale.US,"%.1f", smartPlugItem.getConsumptionForLast24H()));
            }
        }

        /**
         * Takes the label text from DeviceSettingType for this code. Code 2 hides the
         * current-power layout and its icon, and any other code shows them again, which resets
         * whatever a recycled row carried.
         */
        @SuppressLint("SetTextI18n")
        private void setSmartPlugType(int settingTypeCode){
            DeviceSettingType deviceSettingType = DeviceSettingType.codeValueOf(settingTypeCode);
            mSettingsTypeTv.setText(deviceSettingType.getResValue());

            if (settingTypeCode == 2) {
                mSmartPlugCurrentPowerLayout.setVisibility(View.GONE);
                mSmartPlugCurrentPowerImage.setVisibility(View.GONE);
            } else {
                mSmartPlugCurrentPowerLayout.setVisibility(View.VISIBLE);
                mSmartPlugCurrentPowerImage.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The arrow is always hidden. When display is false, the neutral icon is used whatever the
         * switch state. Otherwise state 1 picks the on icon and any other value picks the off
         * icon.
         */
        private void setIndicator(Integer switchState, boolean display){
            mArrowIv.setVisibility(View.GONE);

            if (!display) {
                mIconIv.setImageResource(R.drawable.ic_smart_plug_normal);
                return;
            }

            if (switchState == 1) {
                mIconIv.setImageResource(R.drawable.ic_smart_plug_on);
            } else {
                mIconIv.setImageResource(R.drawable.ic_smart_plug_off);
            }
        }
    }
}
