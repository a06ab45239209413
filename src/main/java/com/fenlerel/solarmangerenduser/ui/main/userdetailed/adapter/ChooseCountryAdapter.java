/*
 * Shows a list of Country items in a RecyclerView, inflating one row per item, and reports row
 * taps to an optional Listener. setData replaces the whole list and redraws every row. Each
 * ViewHolder remembers the Country it last bound, so its click handler passes on whichever item
 * currently occupies that row.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.Country;

import java.util.List;

public class ChooseCountryAdapter extends RecyclerView.Adapter<ChooseCountryAdapter.ViewHolder> {

    private Listener mListener;
    private List<Country> mItems;

    /**
     * With this constructor mListener stays null, so row taps are ignored.
     */
    public ChooseCountryAdapter() {
    }

    public ChooseCountryAdapter(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                               .inflate(R.layout.item_choose_country, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int i) {
        vh.onBind(i);
    }

    @Override
    public int getItemCount() {
        // A list that is null before the first setData counts as empty, so onBind never reads from
        // a null list.
        if (mItems == null || mItems.isEmpty()) {
            return 0;
        }
        return mItems.size();
    }

    public void setData(List<Country> items) {
        // The caller's list reference is kept as is, and notifyDataSetChanged redraws all rows
        // rather than animating individual changes.
        mItems = items;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onItemClicked(Country item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choose_country_name_tv)
        TextView mTextTv;
        @BindView(R.id.item_choose_country_flag_iv)
        TextView mIconIv;

        private Country mItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler is attached once per holder and reads mItem only when tapped, so
            // after the holder is reused for another position it reports the newly bound item.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClicked(mItem);
                }
            });
        }

        void onBind(int position) {
            mItem = mItems.get(position);
            mTextTv.setText(mItem.getName());
            mIconIv.setText(mItem.getFlagIconRes());
        }
    }
}
