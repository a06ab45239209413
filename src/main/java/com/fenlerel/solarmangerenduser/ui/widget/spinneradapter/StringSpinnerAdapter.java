/*
 * Supplies spinner rows for a list of strings. The closed spinner view and each drop-down entry
 * are built by one helper, which inflates the item layout and sets the string at that position.
 * Drop-down entries are also painted with the primary background colour.
 */
package com.fenlerel.solarmangerenduser.ui.widget.spinneradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * The same list handed to the superclass; getCustomView reads each row's text from it by
     * position.
     */
    private List<String> items;
    private boolean isBold = false;

    public StringSpinnerAdapter(Context context, int resource, List<String> objects, boolean isBold) {
        super(context, resource, objects);
        this.items = objects;
        this.isBold = isBold;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same row builder as getView, so drop-down entries differ only by the background
        // set on the next line.
        View mySpinner = getCustomView(position, convertView, parent);
        mySpinner.setBackgroundColor(getContext().getResources().getColor(R.color.color_primary_background));
        return mySpinner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View mySpinner = inflater.inflate(R.layout.item_spinner, parent, false);

        TextView main_text = (TextView) mySpinner.findViewById(R.id.item_spinner_title_tv);
        // The position comes from the adapter, so it falls within the list this adapter was given.
        main_text.setText(items.get(position));

        return mySpinner;
    }
}
