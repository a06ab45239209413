/*
 * Shows a full-width dialog where the user picks one value of a device setting described by a
 * ConfigApiResponse, and sends the pick back to the fragment that opened it. newInstance packs the
 * sensor id, current value, language and config into the arguments. onCreateView reads them, sets
 * the title from the config label, and hands the config's values to a
 * DeviceDynamicSettingsAdapter. A tapped row calls onSettingSelected, which delivers the value and
 * the sensor id to the target fragment's onActivityResult and closes the dialog, so the caller
 * must set a target fragment for the result to arrive.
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
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;

/**
 * Dialog used for choosing one of the setting values from a device config
 */
public class DeviceDynamicSettingsDialog extends AppCompatDialogFragment implements DeviceDynamicSettingsAdapter.Listener {
    /**
     * Serves two roles: it holds the initial value in the arguments and the chosen value in the
     * result Intent.
     */
    public static final String SELECTED_SETTINGS_VALUE_KEY = "selected_settings_value_key";
    /**
     * The sensor id is never displayed; it is copied from the arguments into the result so the
     * receiver knows which sensor the value belongs to.
     */
    public static final String SENSOR_ID_KEY = "sensor_id_key";
    public static final String APP_LANG_KEY = "app_lang_key";
    /**
     * The config is stored as a Serializable, so ConfigApiResponse and everything it holds must be
     * serializable.
     */
    public static final String SENSOR_CONFIG_KEY = "sensor_config_key";

    @BindView(R.id.dialog_devices_settings_rv)
    RecyclerView mSettingsRv;
    @BindView(R.id.dialog_devices_settings_title_tv)
    TextView mTitleTv;

    private DeviceDynamicSettingsAdapter mAdapter;
    private String mAppLang;
    private ConfigApiResponse mConfig;
    private int mSelectedSettingsType;

    public static DeviceDynamicSettingsDialog newInstance(String sensorId, int selectedSettingsValue, String appLang, ConfigApiResponse config) {
        DeviceDynamicSettingsDialog dialog = new DeviceDynamicSettingsDialog();

        Bundle args = new Bundle();
        args.putInt(SELECTED_SETTINGS_VALUE_KEY, selectedSettingsValue);
        args.putString(SENSOR_ID_KEY, sensorId);
        args.putString(APP_LANG_KEY, appLang);
        args.putSerializable(SENSOR_CONFIG_KEY, config);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_smart_plug_settings, container, false);
        ButterKnife.bind(this, view);


        // Without arguments, the view is returned with an empty list and the title left as
        // inflated. The arguments are read on every view creation, so the list is rebuilt each
        // time.
        if (getArguments() != null) {
            mAppLang = getArguments().getString(APP_LANG_KEY);
            mConfig = (ConfigApiResponse) getArguments().getSerializable(SENSOR_CONFIG_KEY);
            mSelectedSettingsType = getArguments().getInt(SELECTED_SETTINGS_VALUE_KEY);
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
            // Stretches the window to full screen width with height fitted to the content. This is
            // done in onStart because the dialog's window is available by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // Must run first because it creates mAdapter, which the following lines fill.
        initRecyclerView();
        mTitleTv.setText(mConfig.getLabel(mAppLang));
        // Passes this dialog as the adapter's listener, so taps come back to onSettingSelected.
        mAdapter.setData(mConfig.getValues(), mSelectedSettingsType, mAppLang, this);
    }

    private void initRecyclerView() {
        // Returns without building the list when the fragment is not attached to a context.
        if (getContext() == null) {
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mSettingsRv.setLayoutManager(manager);
        mSettingsRv.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new DeviceDynamicSettingsAdapter();
        mSettingsRv.setAdapter(mAdapter);
    }

    @Override
    public void onSettingSelected(int value) {
        // With no target fragment the choice is dropped, but the dialog still closes.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(SELECTED_SETTINGS_VALUE_KEY, value);
            if (getArguments() != null) {
                intent.putExtra(SENSOR_ID_KEY, getArguments().getString(SENSOR_ID_KEY));
            }
            // Example: tapping a row whose value is 3 sends RESULT_OK, the request code given with
            // setTargetFragment, and an Intent holding selected_settings_value_key = 3 plus
            // sensor_id_key set to the id passed to newInstance.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
