/*
 * Shows IP search results in a RecyclerView and keeps a single selection across taps. A tap clears
 * the first selected item, selects the tapped one, refreshes both rows and then passes the tapped
 * IP value to the Listener. When a new list is supplied, the old selection carries over to the new
 * item with the same IP value. The Context saved in onCreateViewHolder is what formatIpValue later
 * uses, so formatting relies on at least one holder having been created.
 */
package com.fenlerel.solarmangerenduser.ui.searchip.adapter;

import android.content.Context;
import android.text.Html;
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
import com.fenlerel.solarmangerenduser.utils.TextUtils;

import java.util.List;

public class SearchIpAdapter extends RecyclerView.Adapter<SearchIpAdapter.ViewHolder> {

    /**
     * Null until setIpSearchItemList is called. The caller's list is kept by reference.
     */
    private List<IIpSearchItem> ipSearchItemList;
    private Context mContext;
    private Listener listener;

    public SearchIpAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Saved for formatIpValue, which reads it during binding.
        mContext = parent.getContext();
        View rootView = layoutInflater.inflate(R.layout.item_seacrh_ip, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows, so onBind is never reached before a list is set.
        if (ipSearchItemList == null || ipSearchItemList.isEmpty()) return 0;

        return ipSearchItemList.size();
    }

    public void setIpSearchItemList(List<IIpSearchItem> ipSearchItemList) {

        // The selection is read from the old list before the reference is replaced.
        IIpSearchItem selectedItem = findSelectedItem();

        if (selectedItem == null) {
            this.ipSearchItemList = ipSearchItemList;
            notifyDataSetChanged();
            return;
        }

        for (IIpSearchItem item : ipSearchItemList) {
            if (selectedItem.ipValue().equals(item.ipValue())) {
                item.select();
                break;
            }
        }

        this.ipSearchItemList = ipSearchItemList;
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected item in the current list, or null if there is no list or nothing
     * is selected.
     */
    private IIpSearchItem findSelectedItem() {

        if (ipSearchItemList == null) return null;

        for (IIpSearchItem item : ipSearchItemList) {
            if (item.isSelected()) return item;
        }

        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_ip_check_iv)
        ImageView ivCheck;

        @BindView(R.id.item_search_ip_ip_tv)
        TextView tvIpValue;

        @BindView(R.id.item_search_ip_sensor_group_tv)
        TextView tvSensorGroupName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {

            // The position and item captured here are what the click handler below uses.
            final IIpSearchItem ipSearchItem = ipSearchItemList.get(position);

            handleCheck(ipSearchItem.isSelected());
            tvSensorGroupName.setText(ipSearchItem.sensorGroupName());
            // The IP value is first run through makeWhiteText, then inserted into the ip_value
            // string resource, and the result is parsed as HTML.
            tvIpValue.setText(Html.fromHtml(itemView.getContext().getString(R.string.ip_value, formatIpValue(ipSearchItem.ipValue()))));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection and row refreshes happen before the listener is told, so the list
                    // is already updated when the callback runs.
                    selectItem(position);
                    if (listener != null) listener.onIpItemSelected(ipSearchItem.ipValue());
                }
            });
        }

        private void handleCheck(boolean value) {
            if (value) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so text stays aligned between
                // selected and unselected rows.
                ivCheck.setVisibility(View.INVISIBLE);
            }
        }

        private String formatIpValue(String ipValue) {
            return TextUtils.makeWhiteText(ipValue, mContext);
        }

        private void selectItem(int position) {

            IIpSearchItem selectedItem = findSelectedItem();
            IIpSearchItem item2Select = ipSearchItemList.get(position);

            if (selectedItem == null) {
                // No item is selected
                // Set the selection to the specified position
                item2Select.select();
                notifyItemChanged(position);
            } else {
                // In case if there is an item selected
                // unselect the previous and select the new one
                selectedItem.unSelect();
                // indexOf finds the previous row to redraw. If the same row is tapped again, it is
                // unselected and reselected, and both notifications target that one row.
                notifyItemChanged(ipSearchItemList.indexOf(selectedItem));
                item2Select.select();
                notifyItemChanged(position);
            }
        }
    }

    public interface Listener {

        void onIpItemSelected(String ipValue);
    }
}
