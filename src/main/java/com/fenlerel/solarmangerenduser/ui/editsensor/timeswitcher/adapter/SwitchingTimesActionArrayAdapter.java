/*
 * Supplies rows for a String list, with one look for both the closed view and the drop-down, and
 * reports the text of a tapped row to its Listener. Each row is freshly inflated from the given
 * resource, which must contain the divider and value views.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public class SwitchingTimesActionArrayAdapter extends ArrayAdapter<String> {

    private List<String> items;
    private int resource;
    private Listener listener;

    public SwitchingTimesActionArrayAdapter(@NonNull Context context, int resource,
                                            @NonNull List<String> objects, Listener listener) {
        super(context, resource, objects);
        this.items = objects;
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // convertView is replaced rather than reused, so no divider state from an earlier position
        // carries over.
        convertView = inflater.inflate(resource, parent, false);
        View dividerV = convertView.findViewById(R.id.action_item_divider_v);
        TextView value = convertView.findViewById(R.id.action_item_value_tv);
        // The first row gets the top background and loses its divider. Every later row gets the
        // bottom background and keeps the layout's divider.
        if (position == 0) {
            dividerV.setVisibility(View.GONE);
            value.setBackground(convertView.getContext().getDrawable(R.drawable.switching_time_action_item_bg_top));
        } else {
            value.setBackground(convertView.getContext().getDrawable(R.drawable.switching_time_action_item_bg_bottom));
        }
        value.setText(items.get(position));
        // The lambda captures position, so a tap reports the text at that index of the list at
        // click time.
        convertView.setOnClickListener(v -> listener.onItemClick(items.get(position)));
        return convertView;
    }

    public interface Listener {
        void onItemClick(String value);
    }
}
