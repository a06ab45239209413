/*
 * Lists switching time entries as rows showing a time range, the days they apply to and a switch
 * action label. setDays and setActions must be called before rows are bound, since each row looks
 * up day abbreviations by index and the action text by the item's action number. A tap on a row
 * passes its position and item to the OnClickListener.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchingTimesAdapter extends RecyclerView.Adapter<SwitchingTimesAdapter.SwitchingTimeViewHolder> {

    List<SwitchingTimesValue> items = new ArrayList<>();
    /**
     * Maps each day index to the first three characters of its name. setDays fills it and
     * setActiveDays reads it.
     */
    Map<Integer, String> days = new HashMap<>();
    List<String> actions = new ArrayList<>();
    OnClickListener listener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter until the next call.
     */
    public void setItems(List<SwitchingTimesValue> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SwitchingTimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemLayoutView = inflater.inflate(R.layout.swithcing_time_item, viewGroup, false);
        return new SwitchingTimeViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchingTimeViewHolder switchingTimeViewHolder, int i) {
        switchingTimeViewHolder.bind(i, items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads keys 0 up to the map size minus one, so the map must use exactly those keys and each
     * name must have at least three characters. Otherwise get returns null or substring throws.
     * Entries already stored are overwritten, not cleared.
     */
    public void setDays(Map<Integer, String> days) {
        for (int i = 0; i < days.values().size(); i++) {
            this.days.put(i, days.get(i).substring(0, 3));
        }
    }

    /**
     * Stores the caller's list itself, so later edits to it show up at the next bind.
     */
    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    class SwitchingTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swt_item_time_range_tv)
        TextView timeRangeTv;
        @BindView(R.id.swt_item_active_days_tv)
        TextView activeDaysTv;
        @BindView(R.id.swt_item_action_tv)
        TextView actionTv;

        SwitchingTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int index, SwitchingTimesValue item) {
            setTimeRange(item);
            setActiveDays(item);
            setAction(item);
            itemView.setOnClickListener(v -> {
                listener.onSwitchingTimeItemClick(index, item);
            });
        }

        private void setTimeRange(SwitchingTimesValue item) {
            String from = item.getFrom();
            String to = item.getTo();
            timeRangeTv.setText(from + " - " + to);
        }

        private void setActiveDays(SwitchingTimesValue item) {
            StringBuilder sb = new StringBuilder();
            boolean isAllDays = true;
            // The item's active day array must be at least as long as the day map. With values {1,
            // 1, 0} and three days, the text is the abbreviations of days 0 and 1, each followed
            // by a space. With all ones the all-days string is shown instead, and an empty day map
            // also yields it.
            for (int i = 0; i < days.size(); i++) {
                if (item.getActiveDays()[i] == 1) {
                    sb.append(days.get(i)).append(" ");
                } else {
                    isAllDays = false;
                }
            }
            if (isAllDays) {
                activeDaysTv.setText(itemView.getContext().getString(R.string.switching_times_all_days));
            } else {
                activeDaysTv.setText(sb.toString());
            }
        }

        private void setAction(SwitchingTimesValue item) {
            // getSwitchAction is used directly as an index into actions, so it must lie within
            // that list.
            actionTv.setText(actions.get(item.getSwitchAction()));
        }
    }

    public interface OnClickListener {
        void onSwitchingTimeItemClick(int index, SwitchingTimesValue item);

        void onAddNewItemClick(int index);
    }
}
