/*
 * Shows a list of switch items in a RecyclerView, with one inflated item_switches row for each
 * item. setSwitchItems installs the list and refreshes everything. displayLoading, hideLoading and
 * updateSettings each locate a row by id and redraw only that row. A single shared loading
 * position means that at most one position counts as loading at a time. Each ViewHolder reads its
 * item when bound and forwards row taps to the Listener from the constructor.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches;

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

public class SwitchesAdapter extends RecyclerView.Adapter<SwitchesAdapter.ViewHolder> {

    /**
     * May be null, in which case taps are ignored.
     */
    private Listener mListener;

    /**
     * Caller's list, kept by reference. It is null before setSwitchItems is called, which gives
     * zero rows.
     */
    private List<ISwitchItem> mSwitchItems;
    /**
     * The single row whose spinner onBind shows, or -1 for none.
     */
    private int mLoadingPosition = -1;

    public interface Listener{
        void onSwitchClick(ISwitchItem item);
    }

    public void setSwitchItems(List<ISwitchItem> switchItems) {
        mSwitchItems = switchItems;
        notifyDataSetChanged();
    }

    public SwitchesAdapter(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_switches, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mSwitchItems != null ? mSwitchItems.size() : 0;
    }

    /**
     * Makes the row with this id the loading position and rebinds only that row. Unknown ids leave
     * the state unchanged.
     */
    public void displayLoading(String id) {
        int position = getItemPositionById(id);
        if (position == -1) return;

        mLoadingPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Resets the loading position to -1 no matter which row held it, then rebinds the row with
     * this id. Unknown ids change nothing.
     */
    public void hideLoading(String id) {
        int position = getItemPositionById(id);
        if (position == -1) return;

        mLoadingPosition = -1;
        notifyItemChanged(position);
    }

    /**
     * Writes the new code into the item and rebinds its row. The set call puts back the same
     * object, so the list changes only in that item's code.
     */
    public void updateSettings(String id, int code){
        int position = getItemPositionById(id);
        if (position == -1) return;

        ISwitchItem currentPosition = mSwitchItems.get(position);
        currentPosition.setSettingsType(code);
        mSwitchItems.set(position, currentPosition);
        notifyItemChanged(position);
    }

    /**
     * Scans for the first item whose id equals the given one and returns -1 if there is none.
     * Duplicate ids resolve to the first match.
     */
    private int getItemPositionById(String id) {
        for (int i = 0; i < mSwitchItems.size(); i++) {
            if (mSwitchItems.get(i).id().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_switch_title_tv)
        TextView mTitleTv;
        @BindView(R.id.item_switch_type_tv)
        TextView mSettingsTypeTv;
        @BindView(R.id.item_switch_loading)
        ProgressBar mLoadingPb;
        @BindView(R.id.item_switch_icon_iv)
        ImageView mIconIv;
        @BindView(R.id.item_switch_type_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.item_switch_current_power_icon_iv)
        ImageView mSwitchCurrentPowerImage;
        @BindView(R.id.item_switch_current_power_title_tv)
        TextView mSwitchCurrentPowerText;
        @BindView(R.id.item_switch_last_24h_power_title_tv)
        TextView mSwitchLast24HText;
        @BindView(R.id.item_switch_current_power_layout)
        LinearLayoutCompat mSwitchCurrentPowerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the item at this position on each bind, so changes from updateSettings appear
         * after a rebind. A null name falls back to the switches string.
         */
        @SuppressLint("SetTextI18n")
        void onBind(int position) {
            ISwitchItem item = mSwitchItems.get(position);
            String defaultString = itemView.getContext().getString(R.string.switches);
            String name = item.name() != null ? item.name() : defaultString;

            mTitleTv.setText(name);

            setSwitchType(item.settingsType());
            setIndicator(item.getSwitchState(), item.displayIndicator());

            // The lambda captures the item and is reset on each bind, so a recycled row reports
            // the item it now shows.
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSwitchClick(item);
                }
            });

            // Visibility is set in both branches because a recycled row may carry the spinner from
            // an earlier item.
            if (position == mLoadingPosition) {
                mLoadingPb.setVisibility(View.VISIBLE);
            } else {
                mLoadingPb.setVisibility(View.GONE);
            }

            // Current power is divided by 1000 and printed with one decimal in US format, so 1530
            // gives "1.5". Consumption is not scaled: exactly 0.0 prints "0.0", and 2.46 gives
            // "2.5".
            double currentPower = item.getCurrentPower();
            mSwitchCurrentPowerText.setText(String.format(Locale.US,"%.1f", currentPower / 1000));
            if (item.getConsumptionForLast24H() == 0.0) {
                mSwitchLast24HText.setText(String.format("%s", 0.0));
            } else {
                mSwitchLast24HText.setText(String.format(Locale.US,"%.1f", item.getConsumptionForLast24H()));
            }
        }

        /**
         * Takes the label from DeviceSettingType for this code. Code 2 hides the current-power
         * layout and its icon, and other codes show them, which resets any state a recycled row
         * carried.
         */
        private void setSwitchType(int settingTypeCode){
            DeviceSettingType deviceSettingType = DeviceSettingType.codeValueOf(settingTypeCode);
            mSettingsTypeTv.setText(deviceSettingType.getResValue());

            if (settingTypeCode == 2) {
                mSwitchCurrentPowerLayout.setVisibility(View.GONE);
                mSwitchCurrentPowerImage.setVisibility(View.GONE);
            } else {
                mSwitchCurrentPowerLayout.setVisibility(View.VISIBLE);
                mSwitchCurrentPowerImage.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The arrow is always hidden. When display is false, the neutral icon is used regardless
         * of state. Otherwise state 1 gives the on icon and any other value gives the off icon.
         */
        private void setIndicator(Integer switchState, boolean display){
            mArrowIv.setVisibility(View.GONE);

            if (!display) {
                mIconIv.setImageResource(R.drawable.ic_switch_normal);
                return;
            }

            if (switchState == 1) {
                mIconIv.setImageResource(R.drawable.ic_switch_on);
            } else {
                mIconIv.setImageResource(R.drawable.ic_switch_off);
            }
        }
    }
}
