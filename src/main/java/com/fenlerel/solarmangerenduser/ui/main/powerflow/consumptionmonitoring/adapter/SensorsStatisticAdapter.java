/*
 * RecyclerView adapter that shows one row per consumption group, with its name, a colored circle
 * and its consumption rounded to whole kWh. ViewHolder is an inner class and reads the outer list
 * by position, so binding always reflects the list most recently set. Until a list is set, the
 * adapter reports zero items.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.CircleView;

import java.util.List;
import java.util.Locale;

public class SensorsStatisticAdapter extends RecyclerView.Adapter<SensorsStatisticAdapter.ViewHolder> {

    /**
     * This is null until setSensorStatisticItems is called. The list is held by reference, not
     * copied.
     */
    private List<ISensorStatisticItem> mSensorStatisticItems;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_tag, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mSensorStatisticItems != null ? mSensorStatisticItems.size() : 0;
    }

    public void setSensorStatisticItems(List<ISensorStatisticItem> sensorStatisticItems) {
        mSensorStatisticItems = sensorStatisticItems;
        // Redraws every row, so replacing the list in any way is shown in full.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_power_tag_title_tv)
        TextView mTitleTv;
        @BindView(R.id.item_power_tag_color_cv)
        CircleView mCircle;
        @BindView(R.id.item_power_tag_consumption_tv)
        TextView mConsumptionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The consumption text is made visible for every row this adapter creates.
            mConsumptionTv.setVisibility(View.VISIBLE);
        }

        void onBind(int position) {
            ISensorStatisticItem iSensorStatisticItem = mSensorStatisticItems.get(position);
            // The "Other" group gets a localized title
            if (iSensorStatisticItem.groupName().equals("Other")) {
                mTitleTv.setText(itemView.getContext().getString(R.string.other));
            } else {
                mTitleTv.setText(iSensorStatisticItem.groupName());
            }
            mCircle.setColor(iSensorStatisticItem.color());
            mConsumptionTv.setText(formatConsumption(iSensorStatisticItem.consumption()));
        }

        private String formatConsumption(int consumption) {

            // Float division followed by Math.round turns the raw value into whole kWh. 1499
            // becomes 1.499 and rounds to 1, 1500 becomes 1.5 and rounds to 2, and 499 rounds to
            // 0.
            return String.format(Locale.getDefault(), "%d kWh", Math.round((float) consumption / 1000));
        }
    }

}
