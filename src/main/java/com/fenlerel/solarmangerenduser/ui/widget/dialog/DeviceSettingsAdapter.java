/*
 * Shows each DeviceSettingType as a radio-button row labelled by its string resource, and reports
 * the tapped type's code to a Listener. All state is set in the constructor: the list, the
 * listener, and the selected type, which codeValueOf derives from the incoming int code. Each row
 * compares its enum element with mSelectedType by identity to decide whether its button is
 * checked. A tap stores the new element and passes its getCode() on.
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
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype.DeviceSettingType;

import java.util.List;

public class DeviceSettingsAdapter extends RecyclerView.Adapter<DeviceSettingsAdapter.ViewHolder> {
    private List<DeviceSettingType> mValues;
    private DeviceSettingType mSelectedType;
    private Listener mListener;

    public DeviceSettingsAdapter(List<DeviceSettingType> values, int selectedType, Listener listener) {
        mValues = values;
        // The code is converted once here, so each bind compares enum elements rather than ints.
        mSelectedType = DeviceSettingType.codeValueOf(selectedType);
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
            rbValue.setText(mValues.get(position).getResValue());
            // Example: if codeValueOf returned the element at index 1, only row 1 is checked.
            rbValue.setChecked(mValues.get(position) == mSelectedType);

            // A new listener replaces the old one on each bind, because holders are recycled
            // across positions.
            rbValue.setOnClickListener(view -> {
                if (mListener != null) {
                    notifyDataSetChanged();
                    mSelectedType = mValues.get(currentPosition);
                    mListener.onSettingSelected(mValues.get(position).getCode());
                }
            });
        }
    }

    public interface Listener {
        /**
         * Receives the code of the chosen DeviceSettingType, the same kind of int the constructor
         * takes as selectedType.
         */
        void onSettingSelected(int type);
    }
}
