/*
 * Runs the add-inverter screen. After its view is created it asks the injected actions object for
 * inverters and shows them in a spinner. Each selection asks for that model's fields, which are
 * rebuilt as one widget per field inside a container. The search-IP, tag and switching-time
 * screens are started through the host activity for a result. onActivityResult routes their
 * answers into the IP input, the actions object or the stored switching-times widget. Saving
 * collects the container's children as sensor fields and passes them on together with the IP value
 * and the tag text.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.OnSwitchingTimeChangedListener;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter.SwitchingTimesAdapter;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.CheckboxTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputWithHintForFloatTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputWithHintTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.SwitchingTimesTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IFieldButtonClickListener;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.CheckboxField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.FloatField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.IntegerField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SelectField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.StringField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SwitchingTimesField;
import com.fenlerel.solarmangerenduser.ui.widget.spinneradapter.StringSpinnerAdapter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

/**
 * mActions is set by injection in onAttach. The bound view fields are filled by initView during
 * onCreateView.
 */
public class AddInverterFragment extends BaseFragment<AddInverterContract.Actions>
        implements AddInverterContract.View, SwitchingTimesAdapter.OnClickListener, IFieldButtonClickListener {

    /**
     * View's
     */
    @BindView(R.id.fragment_add_inverter_device_name_spinner)
    SpinnerWidget invertersSpinner;
    @BindView(R.id.fragment_add_inverter_device_ip_et)
    InputWithRightButtonWidget inputEditText;
    @BindView(R.id.fragment_add_inverter_fields_container)
    LinearLayout fieldsContainer;
    @BindView(R.id.fragment_add_inverter_more_info_tv)
    TextView tvMoreInfo;
    @BindView(R.id.fragment_add_inverter_add_tag_tv)
    TextView tvAddTag;
    @BindView(R.id.fragment_add_inverter_tag_label_tv)
    TextView tvTagLabel;
    @BindView(R.id.fragment_add_inverter_save_btn)
    View saveBtn;

    /**
     * Holds the switching-times widget from the latest field build so onActivityResult can send it
     * edits and deletions. It stays null until such a field is built, and only the last one built
     * is held.
     */
    private OnSwitchingTimeChangedListener switchingTimeslistener;

    public static AddInverterFragment newInstance() {
        return new AddInverterFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection is skipped when no host activity is attached, and it runs before
        // super.onAttach.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getAddSensorComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_inverter, container, false);
        initView(view);

        return view;
    }

    @Override
    public void displayInverters(List<String> list) {
        // A new adapter replaces the old one on each call. The listener passes the raw spinner
        // position to loadDeviceFields, so position i maps back to list.get(i).
        invertersSpinner.setSpinnerAdapter(new StringSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, list, true));
        invertersSpinner.addSpinnerSelectionListener(new AdapterView.OnItemSelectedListener() {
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
        // Earlier widgets are removed, so a new selection replaces the fields instead of appending
        // to them. deviceFields relies on the container holding only these widgets.
        fieldsContainer.removeAllViews();
        // Converts 8 dp to pixels for each field's top margin. For example, at density 2.0: 8 *
        // 2.0 + 0.5 = 16.5, which the int cast makes 16.
        int separeteWidth = (int) dpTopx(getContext(), 8);
        // One LayoutParams object, full width and content height, is shared by every added field.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, separeteWidth, 0, 0);
        for (int i = 0; i < fields.size(); i++) {
            fieldsContainer.addView(addFieldForDevice(fields.get(i)), layoutParams);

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
    public void openSearchIp(String serialNumber, String model) {
        // The two arguments travel as the sensor_type and sensor_group_name extras. The request
        // code Const.SEARCH_IP_REQUEST lets onActivityResult pick out the reply.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SearchIpActivity.class);
            intent.putExtra("sensor_type", serialNumber);
            intent.putExtra("sensor_group_name", model);
            getActivity().startActivityForResult(intent, Const.SEARCH_IP_REQUEST);
        }
    }

    @Override
    public void close(int resultCode) {
        // Does nothing when detached or when the host is not an AddDeviceActivity.
        if (getActivity() != null && getActivity() instanceof AddDeviceActivity) {
            ((AddDeviceActivity) getActivity()).close(resultCode);
        }
    }

    @Override
    public void hideSensorDetailsInfo() {
        tvMoreInfo.setVisibility(View.GONE);
    }

    @Override
    public void displaySensorDetailsInfo(final String link) {
        // link is both inserted into the more_sensor_info resource text, which is rendered as
        // HTML, and opened through CommonUtils.webIntent when the text is clicked.
        tvMoreInfo.setText(Html.fromHtml(getResources().getString(R.string.more_sensor_info, link)));
        tvMoreInfo.setVisibility(View.VISIBLE);
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    CommonUtils.webIntent(getActivity(), link);
                }
            }
        });
    }

    @OnClick(R.id.fragment_add_inverter_add_tag_container)
    void openAddTag() {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), TagActivity.class);
            // The current tag text goes to the tag screen. When no tag is set, this is the no_tag
            // placeholder text written by displayTag.
            i.putExtra("user_tag_id", tvAddTag.getText().toString());
            getActivity().startActivityForResult(i, Const.ADD_USER_TAG_REQUEST);
        }
    }

    @Override
    public void displayTag(String tagId) {
        // A null or empty id hides the label and shows the no_tag placeholder in gray. Any other
        // id is shown as is, in white.
        if (tagId == null || tagId.isEmpty()) {
            tvTagLabel.setVisibility(View.GONE);
            tvAddTag.setTextColor(getResources().getColor(R.color.color_959BA2));
            tvAddTag.setText(R.string.no_tag);
        } else {
            tvTagLabel.setVisibility(View.VISIBLE);
            tvAddTag.setText(tagId);
            tvAddTag.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one screen started here. Only RESULT_OK with data updates
        // anything, except the switching-time delete case.
        if (requestCode == Const.SEARCH_IP_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String ip = data.getStringExtra("search_ip");
                displayIp(ip);
            }
        } else if (requestCode == Const.ADD_USER_TAG_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String tag = data.getStringExtra("user_tag_id");
                // The returned tag id goes to the actions object instead of straight to the
                // screen.
                mActions.getTag(tag);
            }
        } else if (requestCode == Const.SWITCHING_TIME_OPTION_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Rebuilds the edited switching time from the returned extras and hands it, with
                // its id, to the stored switching-times widget.
                int id = data.getExtras().getInt("swt_id");
                SwitchingTimesValue value = new SwitchingTimesValue(data.getExtras().getString("swt_from"),
                        data.getExtras().getString("swt_to"),
                        data.getExtras().getIntArray("swt_active_days"),
                        data.getExtras().getInt("swt_action"));
                switchingTimeslistener.onSwitchingTimeChanged(id, value);
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {//delete
                int id = data.getExtras().getInt("swt_id");
                switchingTimeslistener.onSwitchingTimeDeleted(id);
            }
        }
    }

    @OnClick(R.id.fragment_add_inverter_cancel_btn)
    void onCancelClick() {
        close(Activity.RESULT_CANCELED);
    }

    @OnClick(R.id.fragment_add_inverter_save_btn)
    void onSaveClick() {
        // The button is disabled only while saveDevice runs and is re-enabled as soon as it
        // returns.
        saveBtn.setEnabled(false);
        // The IP input value fills the deviceName argument and the tag text fills
        // deviceDescription. With no tag set, that text is the no_tag placeholder.
        mActions.saveDevice(inputEditText.getValue(), tvAddTag.getText().toString(), deviceFields());
        saveBtn.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after views are bound, so displayInverters can use the spinner.
        mActions.loadInverters();
    }

    private void initView(View view) {
        // The unbinder is handed to the base fragment to keep.
        setUnbinder(ButterKnife.bind(this, view));
        invertersSpinner.setTitle(getString(R.string.device_name));
        inputEditText.setRightButtonText(getString(R.string.search_ip));
        inputEditText.setHint(getString(R.string.device_ip));
        inputEditText.setOnRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen receives the fixed text inverter together with the spinner's
                // current selection.
                openSearchIp("inverter", invertersSpinner.getSelected());
            }
        });
    }

    /**
     * Casts each container child to ISensorField, in the order addDeviceField added them. Any
     * other child type would throw ClassCastException.
     */
    private List<ISensorField> deviceFields() {
        List<ISensorField> iSensorFieldList = new ArrayList<>();
        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            iSensorFieldList.add((ISensorField) fieldsContainer.getChildAt(i));
        }
        return iSensorFieldList;
    }

    /**
     * Chooses a widget by the field's runtime type. Only string fields get the button listener and
     * text input type. Anything outside the five checked types is cast to SelectField, so any
     * other type throws ClassCastException.
     */
    private View addFieldForDevice(Field field) {
        if (field instanceof StringField) {
            InputWithHintTypeWidget widget = new InputWithHintTypeWidget(getContext());
            widget.setButtonClickListener(this);
            widget.setField(field);
            widget.setDefaultValue();
            widget.setTextInputType();
            return widget;
        } else if (field instanceof IntegerField) {
            InputWithHintTypeWidget widget = new InputWithHintTypeWidget(getContext());
            widget.setField((IntegerField) field);
            widget.setDefaultValue();
            return widget;
        } else if (field instanceof SwitchingTimesField) {
            SwitchingTimesTypeWidget widget = new SwitchingTimesTypeWidget(getContext());
            widget.setSwitchingTimesField((SwitchingTimesField) field);
            widget.setListener(this);
            widget.setValue(field.getValue());
            switchingTimeslistener = widget;
            return widget;
        } else if (field instanceof CheckboxField) {
            CheckboxTypeWidget widget = new CheckboxTypeWidget(getContext());
            widget.setCheckboxField((CheckboxField) field);
            widget.setDefaultValue();
            return widget;
        } else if (field instanceof FloatField) {
            InputWithHintForFloatTypeWidget widget = new InputWithHintForFloatTypeWidget(getContext());
            widget.setField((FloatField) field);
            widget.setDefaultValue();
            return widget;
        } else {
            SpinnerWidget widget = new SpinnerWidget(getContext());
            widget.setField((SelectField) field);
            return widget;
        }
    }

    private float dpTopx(Context context, float dp) {
        // Adding 0.5 makes the caller's int cast round to the nearest pixel instead of truncating.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    @Override
    public void onSwitchingTimeItemClick(int id, SwitchingTimesValue switchingTimesValue) {
        if (getActivity() == null) {
            return;
        }
        getActivity().startActivityForResult(SwitchingTimesActivity.newInstance(getActivity(), id, switchingTimesValue)
                , Const.SWITCHING_TIME_OPTION_REQUEST);
    }

    @Override
    public void onAddNewItemClick(int id) {
        if (getActivity() == null) {
            return;
        }
        getActivity().startActivityForResult(SwitchingTimesActivity.newInstance(getActivity(), id),
                Const.SWITCHING_TIME_OPTION_REQUEST);
    }

    @Override
    public void onFieldButtonClick(String tag, String buttonId, Object value) {
        // Only the set_id button reacts, by showing an error snack bar. Other ids are ignored.
        switch (buttonId) {
            case "set_id": {
                showSnackBar(getString(R.string.device_set_id_error_message));
                break;
            }
            default:
                break;
        }
    }
}
