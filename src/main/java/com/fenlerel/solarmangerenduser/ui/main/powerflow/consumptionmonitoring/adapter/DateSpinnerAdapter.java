/*
 * Spinner adapter over a list of dates that labels each date as month and year, or as year alone,
 * depending on its Type. getView and getDropDownView share getCustomView, so the closed spinner
 * and its dropdown show the same text. getDate and getType let callers read back the chosen date
 * and the granularity.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenlerel.solarmangerenduser.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSpinnerAdapter extends ArrayAdapter<Date> {

    /**
     * This is the same list reference handed to the ArrayAdapter superclass, so getDate indexes
     * the same data the spinner displays.
     */
    private List<Date> mItems;
    private Type mType;
    private Date mToDate;

    public DateSpinnerAdapter(Context context, int resource, List<Date> objects, Type type) {
        super(context, resource, objects);
        mItems = objects;
        mType = type;
    }

    public void setToDate(Date toDate) {
        mToDate = toDate;
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Positions outside the list throw IndexOutOfBoundsException from List.get.
     */
    public Date getDate(int position) {
        return mItems.get(position);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so each row's text
        // comes only from mItems at that position.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_date_spinner, parent, false);

        TextView titleTv = inflate.findViewById(R.id.item_spinner_title_tv);
        titleTv.setText(formatDate(mItems.get(position)));

        return inflate;
    }

    public DateSpinnerAdapter.Type getType() {
        return mType;
    }

    private String formatDate(Date date) {
        // Only MONTHLY gets the month-and-year pattern, and every other type, which means YEARLY,
        // gets the year alone. Both patterns use the device's default locale, and a new formatter
        // is built on each call.
        if (mType == Type.MONTHLY) {
            return new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    /**
     * The chart widget passes this same value to DatesValueFormatter, so the spinner and the chart
     * labels share one granularity.
     */
    public enum Type {
        MONTHLY,
        YEARLY
    }

}
