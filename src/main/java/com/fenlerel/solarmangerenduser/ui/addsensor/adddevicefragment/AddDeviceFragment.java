/*
 * Builds and drives the add-device form. In onViewCreated the presenter (mActions) is asked for
 * the device names of the type passed in the arguments, and for heat-pump pre-settings. Picking a
 * name asks it for that device's fields, which come back through addDeviceField. There each Field
 * becomes one widget, tagged with its field id, and the enable-if links between widgets are wired.
 * Replies from the search-IP, tag and switching-time screens return through onActivityResult and
 * update the IP input, the tag label or the switching-time widget. Save collects every widget in
 * the fields container and hands them to the presenter, along with the IP and tag text.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment;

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
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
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
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.IDependantField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.IEnableIfField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputTimeTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputTypeWidget;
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
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.TimeField;
import com.fenlerel.solarmangerenduser.ui.widget.spinneradapter.StringSpinnerAdapter;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

/**
 * The add sensor page
 */
public class AddDeviceFragment extends BaseFragment<AddDeviceFragmentContract.Actions> implements
    AddDeviceFragmentContract.View, SwitchingTimesAdapter.OnClickListener, IFieldButtonClickListener {

  @BindView(R.id.fragment_add_device_save_btn)
  View saveBtn;

  @BindView(R.id.fragment_add_device_add_tag_tv)
  TextView tvAddTag;

  @BindView(R.id.fragment_add_device_tag_label_tv)
  TextView tvTagLabel;

  @BindView(R.id.fragment_add_device_more_info_tv)
  TextView tvMoreInfo;

  @BindView(R.id.fragment_add_device_device_name_spinner)
  SpinnerWidget spinnerDeviceName;

  @BindView(R.id.fragment_add_device_device_ip_et)
  InputWithRightButtonWidget inputSearchIp;

  @BindView(R.id.fragment_add_device_fields_container)
  LinearLayout deviceFieldsView;

  //listener used for updating the switchingTimes view, whenever it changes
  private OnSwitchingTimeChangedListener switchingTimeslistener;

  /**
   * Read from the "device_type" argument in onViewCreated and left empty when there are no
   * arguments; it is sent to the presenter on load and save, and to the IP search.
   */
  private String deviceType = "";

  /**
   * Reset on each addDeviceField rebuild and set when a field marked CTA was built as a
   * SpinnerWidget; onSaveClick uses it to choose between saveDevice and saveCtaHeatPumpDevice.
   */
  private boolean isCta = false;

  public AddDeviceFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance.
   * @return A new instance of fragment AddDeviceFragment.
   */
  public static AddDeviceFragment newInstance(String type) {
    // The type is stored under "device_type", the key onViewCreated reads back.
    AddDeviceFragment fragment = new AddDeviceFragment();
    Bundle args = new Bundle();
    args.putString("device_type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so that mActions is in place before the later lifecycle
    // calls use it; it is skipped when no activity is available yet.
    if (getActivity() != null) {
      ((FenleRelEndUserApp) getActivity().getApplication()).getAddSensorComponent().inject(this);
    }

    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();

    // Puts the add-device title back on the host once this fragment leaves; the cast requires the
    // host to be AddDeviceActivity.
    if (getActivity() != null) {
      ((AddDeviceActivity) getActivity()).displayTitle(getString(R.string.add_device_title));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_add_device, container, false);
    // Binds the views and sets up the IP input before the view is returned, so the presenter calls
    // started in onViewCreated find the bound widgets.
    initView(view);
    return view;
  }

  @Override
  public void displayDeviceNames(List<String> names) {
    // The spinner lists the names in the order given, so a selected position matches the index of
    // the presenter's list.
    spinnerDeviceName.setSpinnerAdapter(new StringSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, names, true));

    spinnerDeviceName.addSpinnerSelectionListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed through unchanged, for example the third name gives
        // loadDeviceFields(2).
        mActions.loadDeviceFields(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override
  public void addDeviceField(List<Field> fields) {
    // Clears the widgets of the previously chosen device, so a new selection replaces the form
    // rather than adding to it.
    deviceFieldsView.removeAllViews();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
    );

    // An 8 dp top gap between fields; at density 2.0 dpTopx gives 16.5, which the cast truncates
    // to 16 px.
    layoutParams.setMargins(0, (int) dpTopx(getContext(), 8), 0, 0);

    isCta = false;

    for (int index = 0; index < fields.size(); index++) {
      View fieldView = addFieldForDevice(fields.get(index));
      // The field id becomes the view tag, which changePreSettingsForHeatPump matches against
      // known ids.
      fieldView.setTag(fields.get(index).getFieldId());

      // Hidden fields are still added to the container, so deviceFields still returns them on
      // save.
      if (!fields.get(index).isVisible()) {
        fieldView.setVisibility(View.GONE);
      }

      // Only a CTA field built as a SpinnerWidget counts; a CTA flag on any other widget kind
      // leaves isCta false.
      if (fields.get(index).isCta() && (fieldView instanceof SpinnerWidget)) {
        isCta = true;
        ((SpinnerWidget)fieldView).addSpinnerSelectionListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item at the chosen position is cast to String and passed to the
            // presenter as the CTA type.
            String value = (String)parent.getAdapter().getItem(position);
            mActions.ctaTypeChanged(value);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

          }
        });
      }

      // One LayoutParams instance is shared by every child, giving each the same width and top
      // margin.
      deviceFieldsView.addView(fieldView, layoutParams);
    }

    // Wired only after all widgets are added, because the lookup searches the container's
    // children.
    addEnableIfDependencies();
  }

  @Override
  public void hideIPField() {
    inputSearchIp.setVisibility(View.GONE);
  }

  @Override
  public void showIPField() {
    inputSearchIp.setVisibility(View.VISIBLE);
  }

  @Override
  public void close(int result) {
    // Forwards the result only when the host is an AddDeviceActivity; otherwise nothing happens.
    if (getActivity() != null && getActivity() instanceof AddDeviceActivity) {
      ((AddDeviceActivity) getActivity()).close(result);
    }
  }

  @Override
  public void openSearchIp(String sensorType, String sensorGroupName) {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), SearchIpActivity.class);
      intent.putExtra("sensor_type", sensorType);
      intent.putExtra("sensor_group_name", sensorGroupName);
      // Started from the activity, so the reply reaches onActivityResult here only if the host
      // passes it on; the request code selects the branch there.
      getActivity().startActivityForResult(intent, Const.SEARCH_IP_REQUEST);
    }
  }

  @Override
  public void displayIp(String ip) {
    inputSearchIp.setInputText(ip);
  }

  @Override
  public void displaySensorDetailsInfo(String url) {
    // The url is inserted into the string resource and the result is rendered as HTML.
    tvMoreInfo.setText(Html.fromHtml(getResources().getString(R.string.more_sensor_info, url)));
    tvMoreInfo.setVisibility(View.VISIBLE);

    tvMoreInfo.setOnClickListener(view -> {
      if (getActivity() != null) {
        CommonUtils.webIntent(getActivity(), url);
      }
    });
  }

  @OnClick(R.id.fragment_add_device_add_tag_tv)
  void openAddTag() {
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), TagActivity.class);
      // Sends the label's current text; when no tag is set, that text is the no_tag string.
      intent.putExtra("user_tag_id", tvAddTag.getText().toString());
      getActivity().startActivityForResult(intent, Const.ADD_USER_TAG_REQUEST);
    }
  }

  @Override
  public void hideSensorDetailsInfo() {
    tvMoreInfo.setVisibility(View.GONE);
  }

  @Override
  public void displayTag(String tag) {
    // A null or empty tag shows the grey placeholder and hides the label.
    if (tag != null && !tag.isEmpty()) {
      tvTagLabel.setVisibility(View.VISIBLE);
      tvAddTag.setText(tag);
      tvAddTag.setTextColor(getResources().getColor(R.color.sensor_status_text_color));
    } else {
      tvTagLabel.setVisibility(View.GONE);
      tvAddTag.setTextColor(getResources().getColor(R.color.color_959BA2));
      tvAddTag.setText(R.string.no_tag);
    }
  }

  @Override
  public void changePreSettingsForHeatPump(SensorPreSettingValuesApiModel data) {
    // Walks the field widgets and copies the matching pre-set value into each hint input whose tag
    // is a known field id; widgets with other tags are left unchanged.
    for ( int index = 0; index < deviceFieldsView.getChildCount(); index++ ) {

        View widget = deviceFieldsView.getChildAt(index);
        boolean isInputWithHintTypeWidget = widget instanceof InputWithHintTypeWidget;

        if ( isInputWithHintTypeWidget || widget instanceof InputWithHintForFloatTypeWidget ) {

          // With no pre-set data every widget keeps its current value.
          if ( data == null ) {
            continue;
          }

          // Tags are the field ids set in addDeviceField, so these strings must match the ids the
          // presenter supplies.
          if (widget.getTag().equals("minPower")) {
            ((InputWithHintTypeWidget) widget).setValue(data.getMinPower());

          } else if ( widget.getTag().equals("switchOnDelay") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getSwitchOnDelay());

          } else if ( widget.getTag().equals("switchOffDelay") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getSwitchOffDelay());

          } else if ( widget.getTag().equals("minimalOnDuration") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getMinimalOnDuration());

          } else if ( widget.getTag().equals("boilerTempOverproduction") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getBoilerTempOverproduction());

          } else if ( widget.getTag().equals("boilerTempNormal") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getBoilerTempNormal());

          } else if ( widget.getTag().equals("boilerTempReduced") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getBoilerTempReduced());

          }  else if ( widget.getTag().equals("ComfortOffsetMinimum") ) {
            ((InputWithHintTypeWidget) widget).setValue(data.getComfortOffsetMinimum());

          }  else if ( widget.getTag().equals("ComfortOffsetMaximum") ) {
            // This id may be built as an integer or a float widget, so the cast follows the type
            // check made above.
            if ( isInputWithHintTypeWidget ) {
              ((InputWithHintTypeWidget) widget).setValue(data.getComfortOffsetMaximum());
            } else {
              ((InputWithHintForFloatTypeWidget) widget).setValue(data.getComfortOffsetMaximum());
            }

          }
        }
      }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request codes match the ones used when the IP search, tag and switching-time screens were
    // started.
    switch (requestCode) {
      case Const.SEARCH_IP_REQUEST:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // The found IP is put into the IP input.
          displayIp(data.getStringExtra("search_ip"));
        }
        break;

      case Const.ADD_USER_TAG_REQUEST:
        if (resultCode == Activity.RESULT_OK && data != null) {
          String userTagId = data.getStringExtra("user_tag_id");
          // Only the returned tag id is passed to the presenter; the label is left as it is here.
          mActions.getTag(userTagId);
        }
        break;
      case Const.SWITCHING_TIME_OPTION_REQUEST:
        if (resultCode == Activity.RESULT_OK && data!=null) {
          // swt_id names the switching-time entry; it was passed to SwitchingTimesActivity by
          // onSwitchingTimeItemClick or onAddNewItemClick.
          int switchingTimeviewId = data.getExtras().getInt("swt_id");
          SwitchingTimesValue item = new SwitchingTimesValue (
              data.getExtras().getString("swt_from"),
              data.getExtras().getString("swt_to"),
              data.getExtras().getIntArray("swt_active_days"),
              data.getExtras().getInt("swt_action")
          );
          // The listener is the SwitchingTimesTypeWidget built most recently in addFieldForDevice.
          switchingTimeslistener.onSwitchingTimeChanged(switchingTimeviewId, item);
        } else if (resultCode == Activity.RESULT_CANCELED && data!=null) {
          // a cancelled result with data means the entry was deleted
          int switchingTimeviewId = data.getExtras().getInt("swt_id");
          switchingTimeslistener.onSwitchingTimeDeleted(switchingTimeviewId);
        }

        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getArguments() != null) {
      // The default keeps deviceType non-null when the key is missing.
      deviceType = getArguments().getString("device_type", "");
    }

    // The device names are requested first and the heat-pump pre-settings second.
    mActions.loadDevicesByType(deviceType);
    mActions.loadPreSettingsForHeatPumps();
  }

  @OnClick(R.id.fragment_add_device_save_btn)
  void onSaveClick() {
    // The button is disabled only while the save calls run and is re-enabled as soon as they
    // return.
    saveBtn.setEnabled(false);
    // Only the non-CTA path registers dependent fields before saving.
    if (isCta == false) {
      addDependantFields();
      // The tag label text is sent as is, so it can be the no_tag placeholder.
      mActions.saveDevice(deviceType, inputSearchIp.getValue(), tvAddTag.getText().toString(), deviceFields());
    } else {
      mActions.saveCtaHeatPumpDevice(deviceType, inputSearchIp.getValue(), tvAddTag.getText().toString(), deviceFields());
    }

    saveBtn.setEnabled(true);
  }

  @OnClick(R.id.fragment_add_device_cancel_btn)
  void onCancelClick() {
    close(Activity.RESULT_CANCELED);
  }

  private void initView(View view) {
    setUnbinder(ButterKnife.bind(this, view));

    spinnerDeviceName.setTitle(getString(R.string.device_name));
    inputSearchIp.setRightButtonText(getString(R.string.search_ip));
    inputSearchIp.setHint(getString(R.string.device_ip));
    // The search uses the fragment's device type and the selected device name as the group name.
    inputSearchIp.setOnRightButtonClick(view1 -> openSearchIp(deviceType, spinnerDeviceName.getSelected()));
  }

  /**
   * Casts each child to ISensorField, hidden ones included, in container order.
   */
  private List<ISensorField> deviceFields() {
    List<ISensorField>deviceFieldsList = new ArrayList<>();

    for (int i = 0; i < deviceFieldsView.getChildCount(); i++) {
      View v = deviceFieldsView.getChildAt(i);
      deviceFieldsList.add((ISensorField)v);
    }

    return deviceFieldsList;
  }

  /**
   * Picks a widget by Field subclass and fills it from the field; anything not matched above is
   * treated as a SelectField and shown as a spinner.
   */
  private View addFieldForDevice(Field field ) {

    if (field instanceof StringField) {
      InputTypeWidget inputTypeWidget = new InputTypeWidget(getContext());
      // Only string inputs report button clicks back to onFieldButtonClick.
      inputTypeWidget.setButtonClickListener(this);
      inputTypeWidget.setDeviceField((StringField) field);
      inputTypeWidget.setDefaultValue();
      return inputTypeWidget;
    } else if (field instanceof IntegerField) {
      InputWithHintTypeWidget inputWidget = new InputWithHintTypeWidget(getContext());
      inputWidget.setField((IntegerField) field);
      inputWidget.setDefaultValue();
      return inputWidget;
    } else if (field instanceof SwitchingTimesField) {
      SwitchingTimesTypeWidget switchingTimeswidget = new SwitchingTimesTypeWidget(getContext());
      switchingTimeswidget.setSwitchingTimesField((SwitchingTimesField)field);
      switchingTimeswidget.setListener(this);
      // A switching-time widget starts from the field's value, not from a default value.
      switchingTimeswidget.setValue(field.getValue());
      // Each new switching-time widget replaces the previous one as the target of switching-time
      // results.
      this.switchingTimeslistener = switchingTimeswidget;
      return switchingTimeswidget;
    } else if (field instanceof CheckboxField) {
      CheckboxTypeWidget checkboxTypeWidget = new CheckboxTypeWidget(getContext());
      checkboxTypeWidget.setCheckboxField((CheckboxField) field);
      checkboxTypeWidget.setDefaultValue();
      return checkboxTypeWidget;
    } else if (field instanceof TimeField) {
      InputTimeTypeWidget inputTimeTypeWidget = new InputTimeTypeWidget(getContext());
      inputTimeTypeWidget.setTimeField((TimeField) field);
      inputTimeTypeWidget.setDefaultValue();
      return inputTimeTypeWidget;
    } else if (field instanceof FloatField) {
      InputWithHintForFloatTypeWidget floatTypeWidget = new InputWithHintForFloatTypeWidget(getContext());
      floatTypeWidget.setField((FloatField) field);
      floatTypeWidget.setDefaultValue();
      return floatTypeWidget;
    }

    else {
      SpinnerWidget spinnerWidget = new SpinnerWidget(getContext());
      spinnerWidget.setField((SelectField) field);
      return spinnerWidget;
    }
  }

  /**
   * Multiplies by the screen density and adds 0.5 so that a caller's int cast rounds; for example
   * 8 dp at density 1.5 gives 12.5, which becomes 12.
   */
  private float dpTopx(Context context, float dp) {
    return dp * context.getResources().getDisplayMetrics().density + 0.5f;
  }

  /**
   * Linear search of the fields container; returns the first checkbox with the given id, or null
   * if none.
   */
  private CheckboxTypeWidget findCheckboxWidget(String fieldId) {
    for (int index = 0; index < deviceFieldsView.getChildCount(); index++) {
      View childAt = deviceFieldsView.getChildAt(index);

      if (childAt instanceof CheckboxTypeWidget) {
        CheckboxTypeWidget checkboxTypeWidget = (CheckboxTypeWidget) childAt;
        if (checkboxTypeWidget.getFieldId().equals(fieldId)) {
          return checkboxTypeWidget;
        }
      }
    }

    return null;
  }

  /**
   * Same search as findCheckboxWidget, for spinner widgets.
   */
  private SpinnerWidget findSpinnerWidget(String fieldId) {
    for (int index = 0; index < deviceFieldsView.getChildCount(); index++) {
      View childAt = deviceFieldsView.getChildAt(index);

      if (childAt instanceof SpinnerWidget) {
        SpinnerWidget spinnerWidget = (SpinnerWidget) childAt;
        if (spinnerWidget.getFieldId().equals(fieldId)) {
          return spinnerWidget;
        }
      }
    }

    return null;
  }

  /**
   * Same search, for integer hint inputs; used by addDependantFields.
   */
  private InputWithHintTypeWidget findInputWithHintTypeWidget(String fieldId) {
    for (int index = 0; index < deviceFieldsView.getChildCount(); index++) {
      View childAt = deviceFieldsView.getChildAt(index);

      if (childAt instanceof InputWithHintTypeWidget) {
        InputWithHintTypeWidget inputWithHintTypeWidget = (InputWithHintTypeWidget) childAt;
          if (inputWithHintTypeWidget.getFieldId().equals(fieldId)) {
            return inputWithHintTypeWidget;
        }
      }
    }

    return null;
  }

  /**
   * Registers each widget with the checkbox or spinner that controls whether it is enabled; both
   * checks use the same controlling id, so only a widget of the matching kind is found.
   */
  private void addEnableIfDependencies(){
    for (int index = 0; index < deviceFieldsView.getChildCount(); index++) {
      ISensorField widget = (ISensorField) deviceFieldsView.getChildAt(index);
      Field field = widget.getField();
      if (field.isEnableIfExist() ) {
        CheckboxTypeWidget checkboxTypeWidget = findCheckboxWidget(field.getEnableIfIdField());

        if (checkboxTypeWidget != null) {
          checkboxTypeWidget.addEnableIfField((IEnableIfField) widget);
        }
      }

      // A value of -1 means the field has no spinner condition; otherwise the widget is linked to
      // that spinner value.
      if ( field.getEnableIfValue() != -1 ) {
        SpinnerWidget spinnerWidget = findSpinnerWidget(field.getEnableIfIdField());

        if (spinnerWidget != null) {
          spinnerWidget.addEnableIfField((IEnableIfField) widget, field.getEnableIfValue());
        }
      }
    }
  }

  /**
   * Registers each widget that declares a dependant field id with the integer input of that id; if
   * no such input exists, the widget is skipped.
   */
  private void addDependantFields(){
    for (int index = 0; index < deviceFieldsView.getChildCount(); index++) {
      ISensorField widget = (ISensorField) deviceFieldsView.getChildAt(index);
      Field field = widget.getField();
      if (field.isDependantFieldExists() ) {
        InputWithHintTypeWidget inputTypeWidget = findInputWithHintTypeWidget(field.getDependantFieldId());

        if (inputTypeWidget != null) {
          inputTypeWidget.addDependantField((IDependantField) widget);
        }
      }
    }
  }

  @Override
  public void onSwitchingTimeItemClick(int position, SwitchingTimesValue value) {
    if (getActivity() == null) {
      return;
    }
    // The entry's position and value are passed, so the result can name the entry to update or
    // delete.
    getActivity().startActivityForResult(SwitchingTimesActivity.newInstance(
            getActivity(),
            position,
            value
    ), Const.SWITCHING_TIME_OPTION_REQUEST);
  }

  @Override
  public void onAddNewItemClick(int newViewId) {
    if (getActivity() == null) {
      return;
    }
    // The new view id comes back as swt_id, so onActivityResult can attach the created entry.
    getActivity().startActivityForResult(SwitchingTimesActivity.newInstance(
            getActivity(),
            newViewId
    ), Const.SWITCHING_TIME_OPTION_REQUEST);
  }

  @Override
  public void onFieldButtonClick(String fieldId, String action, Object value) {
    // Only "set_id" is handled, by showing an error snackbar; other actions are ignored.
    switch (action) {
      case "set_id":
        showSnackBar(getString(R.string.device_set_id_error_message));
        break;
    }
  }
}
