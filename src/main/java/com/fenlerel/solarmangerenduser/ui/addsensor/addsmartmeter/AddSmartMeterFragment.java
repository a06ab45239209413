/*
 * Screen for adding a smart meter, driven by an injected Actions object. Once the view is created,
 * it asks for the meter list. Each spinner selection then requests the fields for that position,
 * and addDeviceField turns the returned field definitions into widgets inside fieldsContainer.
 * Save gathers the IP text, the tag label text and those widgets, read back as ISensorField, and
 * hands them to the actions. The IP search screen and the tag screen are started for a result from
 * the host activity, and their results are handled in onActivityResult.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.CheckboxTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputWithHintForFloatTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputWithHintTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IFieldButtonClickListener;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.CheckboxField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.FloatField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.IntegerField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SelectField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.StringField;
import com.fenlerel.solarmangerenduser.ui.widget.spinneradapter.StringSpinnerAdapter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

public class AddSmartMeterFragment extends BaseFragment<AddSmartMeterContract.Actions> implements AddSmartMeterContract.View, IFieldButtonClickListener {

    @BindView(R.id.fragment_add_smart_meter_device_name_spinner)
    SpinnerWidget smartMetersSpinner;

    @BindView(R.id.fragment_add_smart_meter_device_ip_et)
    InputWithRightButtonWidget inputEditText;

    @BindView(R.id.fragment_add_smart_meter_fields_container)
    LinearLayout fieldsContainer;

    @BindView(R.id.fragment_add_smart_meter_more_info_tv)
    TextView tvMoreInfo;

    @BindView(R.id.fragment_add_smart_meter_add_tag_tv)
    TextView tvAddTag;

    @BindView(R.id.fragment_add_smart_meter_tag_label_tv)
    TextView tvTagLabel;

    @BindView(R.id.fragment_add_smart_meter_save_btn)
    View saveBtn;

    public static AddSmartMeterFragment newInstance() {
        return new AddSmartMeterFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that mActions is set before any later lifecycle
        // call uses it. Without an activity, injection is skipped.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getAddSensorComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_add_smart_meter, container, false);
        // initView binds the annotated fields, so it must run before any of them is touched.
        initView(rootView);

        return rootView;

    }

    @Override
    public void displayInverters(List<String> inverters) {

        // The selected position goes straight to loadDeviceFields, so the adapter must keep the
        // list order the presenter sent.
        smartMetersSpinner.setSpinnerAdapter(new StringSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, inverters, true));
        smartMetersSpinner.addSpinnerSelectionListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mActions.loadDeviceFields(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void addDeviceField(List<Field> fields) {
        // Old widgets are removed first, so picking another meter replaces the fields instead of
        // adding to them.
        fieldsContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Every child shares these params: full width, wrapped height and an 8 dp top margin
        // converted through dpTopx.
        params.setMargins(0,(int)dpTopx(getContext(),8),0,0);
        // Widgets are added in list order, which deviceFields later reads back in the same order.
        for (int i=0; i<fields.size(); i++) {
            fieldsContainer.addView(addFieldForDevice(fields.get(i)),params);
        }
    }

    @Override
    public void hideIPField() {
        inputEditText.setVisibility(View.GONE);
    }

    @Override
    public void showIPField() {
        inputEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayIp(String ip) {
        inputEditText.setInputText(ip);
    }

    @Override
    public void openSearchIp(String deviceType, String deviceName) {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), SearchIpActivity.class);
            i.putExtra("sensor_type", deviceType);
            i.putExtra("sensor_group_name", deviceName);
            // The request is started from the activity, so the result reaches the activity first.
            // This fragment's onActivityResult sees it only when the activity passes it on.
            getActivity().startActivityForResult(i, Const.SEARCH_IP_REQUEST);
        }
    }

    @Override
    public void close(int resultCode) {
        // Closing works only inside AddDeviceActivity. In any other host, the call does nothing.
        if (getActivity() != null && (getActivity() instanceof AddDeviceActivity)) {
            ((AddDeviceActivity) getActivity()).close(resultCode);
        }
    }

    @Override
    public void displaySensorDetailsInfo(final String url) {
        // The URL is put into a formatted string resource and rendered as HTML. Tapping the text
        // opens the same URL through CommonUtils.webIntent.
        tvMoreInfo.setText(Html.fromHtml(getResources().getString(R.string.more_sensor_info, url)));
        tvMoreInfo.setVisibility(View.VISIBLE);
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    CommonUtils.webIntent(getActivity(), url);
                }
            }
        });
    }

    @OnClick(R.id.fragment_add_smart_meter_add_tag_container)
    void openAddTag() {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), TagActivity.class);
            i.putExtra("user_tag_id", tvAddTag.getText().toString());
            // The chosen tag comes back with ADD_USER_TAG_REQUEST and is handled in
            // onActivityResult.
            getActivity().startActivityForResult(i, Const.ADD_USER_TAG_REQUEST);
        }
    }

    @Override
    public void hideSensorDetailsInfo() {
        // INVISIBLE rather than GONE keeps the space of the link in the layout.
        tvMoreInfo.setVisibility(View.INVISIBLE);
    }


    @Override
    public void displayTag(String tagName) {
        // For no tag, the label is hidden and the placeholder text is shown in grey. That
        // placeholder text is also what onSaveClick later passes as the tag name.
        if (tagName == null || tagName.isEmpty()) {
            tvTagLabel.setVisibility(View.GONE);
            tvAddTag.setTextColor(getResources().getColor(R.color.color_959BA2));
            tvAddTag.setText(R.string.no_tag);
        } else {
            tvTagLabel.setVisibility(View.VISIBLE);
            tvAddTag.setText(tagName);
            tvAddTag.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and non-null data. Cancelled results and any other request
        // codes are ignored.
        if (requestCode == Const.SEARCH_IP_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            displayIp(data.getStringExtra("search_ip"));
        } else if (requestCode == Const.ADD_USER_TAG_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The returned id is sent to the presenter, which looks up the name and calls
            // displayTag.
            mActions.getTag(data.getStringExtra("user_tag_id"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views exist, so the reply can fill the spinner.
        mActions.loadSmartMeters();
    }

    @OnClick(R.id.fragment_add_smart_meter_cancel_btn)
    void onCancelClick() {
        close(Activity.RESULT_CANCELED);
    }

    @OnClick(R.id.fragment_add_smart_meter_save_btn)
    void onSaveClick() {
        saveBtn.setEnabled(false);
        // Sends the raw IP text, the tag label text and the current widgets. Checking them is left
        // to the actions.
        mActions.saveDevice(inputEditText.getValue(), tvAddTag.getText().toString(), deviceFields());
        saveBtn.setEnabled(true);
    }


    private void initView(View rootView) {
        setUnbinder(ButterKnife.bind(this, rootView));
        smartMetersSpinner.setTitle(getString(R.string.device_name));
        inputEditText.setRightButtonText(getString(R.string.search_ip));
        inputEditText.setHint(getString(R.string.device_ip));
        inputEditText.setOnRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fixed type "Smart Meter" and the spinner's current text to the IP
                // search screen.
                openSearchIp("Smart Meter", smartMetersSpinner.getSelected());
            }
        });

    }

    /**
     * Every child of the container is cast to ISensorField. This holds only while
     * addFieldForDevice is the sole source of children.
     */
    private List<ISensorField> deviceFields() {
        List<ISensorField> fields = new ArrayList<>();
        for (int i=0; i<fieldsContainer.getChildCount(); i++) {
            fields.add((ISensorField) fieldsContainer.getChildAt(i));
        }

        return fields;
    }

    /**
     * Picks a widget by the field's runtime class. Anything that is not a StringField,
     * IntegerField, CheckboxField or FloatField is cast to SelectField, which throws
     * ClassCastException for any other type. Only the string widget reports button clicks back to
     * this fragment, and the select widget is the only one that skips setDefaultValue.
     */
    private View addFieldForDevice(Field field) {
        View v;
        if (field instanceof StringField) {
            InputTypeWidget inputTypeField = new InputTypeWidget(getContext());
            inputTypeField.setButtonClickListener(this);
            inputTypeField.setDeviceField((StringField) field);
            inputTypeField.setDefaultValue();
            v = inputTypeField;
        } else if (field instanceof IntegerField) {
            InputWithHintTypeWidget inputWithHintTypeField = new InputWithHintTypeWidget(getContext());
            inputWithHintTypeField.setField((IntegerField) field);
            inputWithHintTypeField.setDefaultValue();
            v = inputWithHintTypeField;
        } else if (field instanceof CheckboxField) {
            CheckboxTypeWidget checkboxTypeField = new CheckboxTypeWidget(getContext());
            checkboxTypeField.setCheckboxField((CheckboxField) field);
            checkboxTypeField.setDefaultValue();
            v = checkboxTypeField;
        } else if (field instanceof FloatField) {
            InputWithHintForFloatTypeWidget inputWithHintForFloatTypeWidget = new InputWithHintForFloatTypeWidget(getContext());
            inputWithHintForFloatTypeWidget.setField((FloatField) field);
            inputWithHintForFloatTypeWidget.setDefaultValue();
            v = inputWithHintForFloatTypeWidget;
        } else {
            SpinnerWidget fieldWidget = new SpinnerWidget(getContext());
            fieldWidget.setField((SelectField) field);
            v = fieldWidget;


        }

        return v;
    }

    private float dpTopx(Context context, float dp) {
        Resources r = context.getResources();
        // Adding 0.5 makes the later int cast round to the nearest value. For example, 8 dp at
        // density 2.0 gives 16.5, which becomes 16 px, and at density 1.5 gives 12.5, which
        // becomes 12 px.
        float px = dp * r.getDisplayMetrics().density + 0.5f;
        return px;
    }

    @Override
    public void onFieldButtonClick(String fieldId, String actionType, Object result) {
        // Only the "set_id" action is handled, by showing an error snackbar. Other action types do
        // nothing.
        switch(actionType) {
            case "set_id":
                showSnackBar(getString(R.string.device_set_id_error_message));
                break;
        }
    }
}
