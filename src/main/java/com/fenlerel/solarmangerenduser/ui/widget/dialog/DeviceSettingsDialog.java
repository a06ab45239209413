/*
 * Shows a full-width dialog for picking the settings type of a device, and returns the pick to the
 * fragment that opened it. newInstance stores the sensor id, the current type code and one of the
 * TYPE_ constants in the arguments. onCreateView reads them, picks the title by device type, and
 * fills the list with the types from DeviceSettingType.toList() through a DeviceSettingsAdapter. A
 * tap reaches onSettingSelected, which sends the type code and sensor id to the target fragment's
 * onActivityResult with RESULT_OK and closes the dialog.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype.DeviceSettingType;

import java.util.ArrayList;

/**
 * Dialog used for choosing the settings type of a smart plug, switch or bi-directional charger
 */
public class DeviceSettingsDialog extends AppCompatDialogFragment implements DeviceSettingsAdapter.Listener {
    /**
     * These are the accepted values for newInstance's deviceType argument; they only choose the
     * title.
     */
    public static final String TYPE_BI_DIRECTIONAL_CHARGER = "type_bi_directional_charger";
    public static final String TYPE_SMART_PLUG = "type_smart_plug";
    public static final String TYPE_SWITCHES = "type_switches";
    /**
     * Holds the current type in the arguments and the chosen type in the result Intent.
     */
    public static final String SENSOR_SETTINGS_TYPE_KEY = "sensor_settings_type";
    public static final String SENSOR_ID_KEY = "sensor_id";
    /**
     * The device type is only read back by this dialog and is never part of the result.
     */
    private static final String DEVICE_TYPE_KEY = "device_type";

    @BindView(R.id.dialog_devices_settings_rv)
    RecyclerView mRvCarChargerSettings;
    @BindView(R.id.dialog_devices_settings_title_tv)
    TextView mTitleTv;

    private int mSelectedCarChargerSettingsType;
    private String mDeviceType;

    public static DeviceSettingsDialog newInstance(String sensorId, int selectedSettingsType, String deviceType) {
        DeviceSettingsDialog dialog = new DeviceSettingsDialog();

        Bundle args = new Bundle();
        args.putInt(SENSOR_SETTINGS_TYPE_KEY, selectedSettingsType);
        args.putString(SENSOR_ID_KEY, sensorId);
        args.putString(DEVICE_TYPE_KEY, deviceType);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_smart_plug_settings, container, false);
        ButterKnife.bind(this, view);


        if (getArguments() != null) {
            mSelectedCarChargerSettingsType = getArguments().getInt(SENSOR_SETTINGS_TYPE_KEY);
            // The empty default keeps initView's switch from receiving null, which a String switch
            // cannot handle. Bundle returns the default both when the key is missing and when null
            // was stored.
            mDeviceType = getArguments().getString(DEVICE_TYPE_KEY, "");
            initView();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onSettingSelected(int type) {
        // Without a target fragment nothing is delivered, but the dialog still closes.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(SENSOR_SETTINGS_TYPE_KEY, type);
            if (getArguments() != null) {
                intent.putExtra(SENSOR_ID_KEY, getArguments().getString(SENSOR_ID_KEY));
            }
            // Example: after newInstance("s1", 0, TYPE_SMART_PLUG), tapping a type whose code is 2
            // delivers an Intent holding sensor_settings_type = 2 and sensor_id = "s1".
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dismiss();
    }

    private void initView() {
        // Any other string, including the empty default, matches no case and leaves the title as
        // inflated from the layout.
        switch (mDeviceType) {
            case TYPE_SMART_PLUG:
                mTitleTv.setText(R.string.choose_smart_plug_settings);
                break;
            case TYPE_SWITCHES:
                mTitleTv.setText(R.string.choose_switches_settings);
                break;
            case TYPE_BI_DIRECTIONAL_CHARGER:
                mTitleTv.setText(R.string.bi_directional_charger_widget_choose_settings_title);
                break;
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Returns with no list when the fragment has no context.
        if (getContext() == null) {
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvCarChargerSettings.setLayoutManager(manager);
        mRvCarChargerSettings.setItemAnimator(new DefaultItemAnimator());

        // The same types are offered whatever the device type is; only the title differs between
        // device types.
        ArrayList<DeviceSettingType> items = DeviceSettingType.toList();

        // The dialog is the adapter's listener, so taps come back to onSettingSelected. The
        // adapter is held only by the RecyclerView, not by a field of this dialog.
        DeviceSettingsAdapter adapter = new DeviceSettingsAdapter(items, mSelectedCarChargerSettingsType, this);
        mRvCarChargerSettings.setAdapter(adapter);
    }
}
