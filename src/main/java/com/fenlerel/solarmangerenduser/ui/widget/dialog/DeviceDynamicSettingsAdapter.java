/*
 * Lists the values of a device setting as radio buttons, one row per ValuesApiResponse, and
 * reports the tapped value's number to a Listener. The owner calls setData with the values, the
 * currently selected value, the language used for each row label, and the listener. Each row
 * compares its value's number with mSelectedTypeValue to decide whether its button is checked. A
 * tap stores the new number in that field and calls the listener.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ValuesApiResponse;

import java.util.List;

public class DeviceDynamicSettingsAdapter extends RecyclerView.Adapter<DeviceDynamicSettingsAdapter.ViewHolder> {
    private List<ValuesApiResponse> mValues;
    private int mSelectedTypeValue;
    private Listener mListener;
    private String mAppLang;

    /**
     * Only stores the arguments and does not notify the RecyclerView, so calling it after rows are
     * shown needs a separate refresh. A null list gives zero rows.
     */
    public void setData(List<ValuesApiResponse> values, int selectedTypeValue, String appLang, Listener listener) {
        mValues = values;
        mSelectedTypeValue = selectedTypeValue;
        mAppLang = appLang;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        if (mValues == null) {
            return 0;
        }
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_car_charger)
        AppCompatRadioButton rbValue;

        private int currentPosition;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            rbValue.setTextColor(Color.BLACK);
        }

        void onBind(int position) {
            currentPosition = position;
            // The label is picked per row with mAppLang, so the same value can read differently in
            // each language.
            rbValue.setText(mValues.get(position).getName(mAppLang));
            // Example: with values numbered 0, 1 and 2 and mSelectedTypeValue 1, only the second
            // row is checked; if no value equals it, no row is checked.
            rbValue.setChecked(mValues.get(position).getValue() == mSelectedTypeValue);

            // The click listener is replaced on each bind, because holders are reused for other
            // positions.
            rbValue.setOnClickListener(view -> {
                if (mListener != null) {
                    notifyDataSetChanged();
                    mSelectedTypeValue = mValues.get(currentPosition).getValue();
                    mListener.onSettingSelected(mValues.get(position).getValue());
                }
            });
        }
    }

    /**
     * Receives the number, taken from getValue(), of the tapped row.
     */
    public interface Listener {
        void onSettingSelected(int value);
    }
}
