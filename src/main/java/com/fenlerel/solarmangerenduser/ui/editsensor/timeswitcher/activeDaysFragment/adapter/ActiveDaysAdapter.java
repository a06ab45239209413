/*
 * Lists ActiveDay entries as rows showing a name and a check mark, and tapping a row flips that
 * day's value between off and on. The adapter keeps its own list, but that list holds the very
 * same ActiveDay objects it was given, so toggles are seen by whoever built the list. After every
 * setItems call and every tap it tells its OnItemClickListener whether all days are now on.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.ActiveDay;

import java.util.ArrayList;
import java.util.List;

public class ActiveDaysAdapter extends RecyclerView.Adapter<ActiveDaysAdapter.ActiveDaysViewHolder> {

    private List<ActiveDay> items;
    private OnItemClickListener listener;

    public ActiveDaysAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Requires setListener first, since the select-all state is reported before the redraw.
     */
    public void setItems(List<ActiveDay> items) {
        this.items.clear();
        this.items.addAll(items);
        listener.onSelectAll(checkIfSelectAll());
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ActiveDaysViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemLayoutView = inflater.inflate(R.layout.active_day_item, viewGroup, false);
        return new ActiveDaysViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveDaysViewHolder activeDaysViewHolder, int i) {
        activeDaysViewHolder.bind(i, items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True only when no item's value is 0. An empty list therefore gives true, and any nonzero
     * value counts as on.
     */
    private boolean checkIfSelectAll() {
        for (ActiveDay day : items) {
            if (day.getValue() == 0) {
                return false;
            }
        }
        return true;
    }

    class ActiveDaysViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_active_day_check_iv)
        ImageView checkIv;
        @BindView(R.id.item_active_day_name_tv)
        TextView activeDayName;
        @BindView(R.id.item_active_day_border_v)
        View dividerV;

        public ActiveDaysViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int i, ActiveDay item) {
            activeDayName.setText(item.getName());
            setCheckVisibility(item.getValue());
            itemView.setOnClickListener(v -> {
                // Any nonzero value becomes 0 and 0 becomes 1. The check icon and the model are
                // updated directly, without rebinding the row.
                int value = item.getValue() == 0 ? 1 : 0;
                setCheckVisibility(value);
                item.setValue(value);
                listener.onSelectAll(checkIfSelectAll());
            });
            // Index 6 is the only position whose divider is hidden. Both branches set visibility
            // because a recycled holder may still carry the hidden state.
            if (i == 6) {
                dividerV.setVisibility(View.INVISIBLE);
            } else {
                dividerV.setVisibility(View.VISIBLE);
            }
        }

        private void setCheckVisibility(int value) {
            if (value == 0) {
                checkIv.setVisibility(View.INVISIBLE);
            } else {
                checkIv.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        void onSelectAll(boolean isSelected);
    }
}
