/*
 * Edits an existing sensor. onCreate reads the device id from the intent and asks the presenter
 * (mActions) to load its fields. The presenter then fills the fixed spinners, IP input, tag label
 * and a dynamic container of field widgets through the display methods. displaySensorFields builds
 * one widget per Field by its concrete type and wires enable-if links, and the container's
 * children are what gets collected on save. IP search, tag choice and switching-time editing run
 * as activities started for result and are handled in onActivityResult; a CTA spinner field
 * switches saving to a separate presenter call.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.OnSwitchingTimeChangedListener;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter.SwitchingTimesAdapter;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.fenlerel.solarmangerenduser.ui.toolbar.EditSensorToolbar;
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
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import com.fenlerel.solarmangerenduser.utils.Const;

public class EditSensorActivity extends BaseActivity<EditSensorContract.Actions> implements EditSensorContract.View, SwitchingTimesAdapter.OnClickListener, IFieldButtonClickListener
{

	/**
	 * Intent extra keys; SEARCH_IP is the key the IP search result is read with in
	 * onActivityResult.
	 */
	public static final String EDIT_SENSOR_ID = "edit_sensor_id";
	public static final String IS_SENSOR_UPDATED = "is_updated";
	public static final String SEARCH_IP = "search_ip";
	/**
	 * Reset and recomputed on every displaySensorFields call; onSaveClick uses them to choose
	 * between the CTA and the normal update call.
	 */
	private boolean isCta = false;
	private String mSelectedCtaType = "";

	@BindView(R.id.activity_edit_sensor_toolbar)
	EditSensorToolbar editSensorToolbar;

	@BindView(R.id.activity_edit_sensor_more_info_tv)
	TextView tvMoreInfo;

	@BindView(R.id.activity_edit_sensor_tag_label_tv)
	TextView tvTagLabel;

	@BindView(R.id.activity_edit_sensor_sensor_name_spinner)
	SpinnerWidget sensorDeviceGroupSpinner;

	@BindView(R.id.activity_edit_sensor_type_spinner)
	SpinnerWidget sensorTypeSpinner;

	@BindView(R.id.activity_edit_sensor_sensor_ip_et)
	InputWithRightButtonWidget searchForIpWidget;

	@BindView(R.id.activity_edit_sensor_fields_container)
	LinearLayout sensorFieldsContainer;

	@BindView(R.id.activity_edit_sensor_scrollable_container)
	NestedScrollView scrollContainer;

	@BindView(R.id.activity_edit_sensor_add_tag_tv)
	TextView tvAddTag;

	/**
	 * Set to the most recently built switching-times widget and null if none was displayed; it
	 * receives the edits and deletions that come back from SwitchingTimesActivity.
	 */
	private OnSwitchingTimeChangedListener switchingTimeslistener;


	@Inject
	DialogUtils dialogUtils;

	private boolean isUpdated = false;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		((FenleRelEndUserApp) getApplication()).getEditSensorComponent().inject(this);
		// Injection runs first, so mActions and dialogUtils are set before super.onCreate and
		// everything below uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sensor);

		// Binding has to follow setContentView, because ButterKnife looks the views up in the
		// inflated layout; the unbinder is handed to the base class.
		setUnBinder(ButterKnife.bind(this));

		// Type and group cannot change for an existing sensor, so both spinners are locked and
		// later get a one-item adapter.
		sensorTypeSpinner.setSpinnerDropdownEnabled(false);
		sensorDeviceGroupSpinner.setSpinnerDropdownEnabled(false);
		String deviceId = getIntent().getStringExtra(EDIT_SENSOR_ID);
		// A missing extra passes a null id to the presenter.
		mActions.loadSensorFields(deviceId);
		mActions.loadPreSettingsForHeatPumps();

		displayToolbarTitle("");

		initView();
	}

	@Override
	protected void onDestroy() {
		((FenleRelEndUserApp) getApplication()).releaseEditSensorComponent();
		// The current fragment, if any, is told to navigate back only after the activity's own
		// teardown.
		super.onDestroy();
		if (getCurrentFragment() != null) {
			((BaseFragment)getCurrentFragment()).onNavigateBack();
		}
	}

	@Override
	public void displayToolbarTitle(String title)
	{
		editSensorToolbar.setTitle(title);
	}

	@Override
	public void displaySensorDetailsInfo(String infoUrl)
	{
		// The URL is formatted into an HTML string resource, and tapping anywhere on the text
		// opens the same URL.
		tvMoreInfo.setText(Html.fromHtml(getResources().getString(R.string.more_sensor_info, infoUrl)));
		tvMoreInfo.setOnClickListener(view -> CommonUtils.webIntent(this, infoUrl));
	}

	@Override
	public void hideSensorDetailsInfo()
	{
		tvMoreInfo.setVisibility(View.GONE);
	}

	@Override
	public void displaySensorType(String deviceType)
	{
		List<String> sensorTypes = Collections.singletonList(deviceType);
		StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, sensorTypes, false);
		sensorTypeSpinner.setSpinnerAdapter(adapter);
	}

	@Override
	public void displaySensorDeviceGroup(String deviceGroup)
	{
		List<String> deviceGroups = Collections.singletonList(deviceGroup);
		StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, deviceGroups, true);
		sensorDeviceGroupSpinner.setSpinnerAdapter(adapter);
	}

	@Override
	public void displayIp(String ip)
	{
		searchForIpWidget.setInputText(ip);
	}

	@Override
	public void displaySensorFields(List<Field> deviceFields)
	{
		// Clearing first makes repeated calls rebuild the list instead of appending to it. A
		// single LayoutParams with an 8dp top margin is shared by every child.
		sensorFieldsContainer.removeAllViews();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, (int) dpTopx(this, 8), 0, 0);

		isCta = false;

		for(Field field : deviceFields)
		{
			View fieldView = addFieldForSensor(field);
			// Hidden and disabled fields are still added to the container, so deviceFields still
			// collects them on save.
			if(!field.isVisible())
			{
				fieldView.setVisibility(View.GONE);
			}
			if(!field.isEditable()) {
				fieldView.setEnabled(false);
			}
			// Only a CTA field shown as a spinner switches the screen into CTA mode. Its selection
			// is captured now, not at save time, and the spinner is locked; with several such
			// fields the last one wins.
			if (field.isCta() && fieldView instanceof SpinnerWidget) {
				isCta = true;
				SpinnerWidget spinnerWidget = (SpinnerWidget) fieldView;
				spinnerWidget.setUnEditable();
				mSelectedCtaType = ((SpinnerWidget) fieldView).getSelected();
			}
			sensorFieldsContainer.addView(fieldView, layoutParams);
		}

		// Must run after every widget is in the container, because the finder methods search the
		// container by field id.
		addEnableIfDependencies();
	}

	@Override
	public void hideIPField()
	{
		searchForIpWidget.setVisibility(View.GONE);
	}

	@Override
	public void showIPField()
	{
		searchForIpWidget.setVisibility(View.VISIBLE);
	}

	@Override
	public void openSearchIp(String sensorType, String deviceGroup)
	{
		Intent intent = new Intent(this, SearchIpActivity.class);
		intent.putExtra("sensor_type", sensorType);
		intent.putExtra("sensor_group_name", deviceGroup);
		startActivityForResult(intent, Const.SEARCH_IP_REQUEST);
	}

	@Override
	public void close(int resultCode)
	{
		setResult(resultCode);
		finish();
	}

	@Override
	public void displaySensorTag(String tagLabel)
	{
		if(tagLabel == null || tagLabel.isEmpty())
		{
			tvTagLabel.setVisibility(View.GONE);
			tvAddTag.setTextColor(getResources().getColor(R.color.color_959BA2));
			tvAddTag.setText(R.string.no_tag);
		}
		else
		{
			tvTagLabel.setVisibility(View.VISIBLE);
			tvAddTag.setText(tagLabel);
			tvAddTag.setTextColor(getResources().getColor(R.color.sensor_status_text_color));
		}
	}

	@Override
	public void onSensorUpdated()
	{
		isUpdated = true;
	}

	@OnClick(R.id.activity_edit_sensor_cancel_btn)
	void onCancelClick()
	{
		close(RESULT_CANCELED);
	}

	@OnClick(R.id.activity_edit_sensor_save_btn)
	void onSaveClick()
	{
		// CTA devices are saved with the type captured at display time. Other sensors first link
		// dependant fields to their integer inputs.
		if(isCta)
		{
			// The tag is sent as the label's text, which is the no-tag string when no tag is set.
			mActions.updateCtaHeatPumpDevice(searchForIpWidget.getValue(), tvAddTag.getText().toString(), deviceFields(), mSelectedCtaType);
		}
		else
		{
			addDependantFields();
			mActions.updateSensor(searchForIpWidget.getValue(), tvAddTag.getText().toString(), deviceFields());
		}
	}

	@OnClick(R.id.activity_edit_sensor_add_tag_tv)
	void onAddTagClick()
	{
		openAddTag();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
			// IP search
			case Const.SEARCH_IP_REQUEST:
				// A cancelled search, or one with no data, leaves the current IP untouched.
				if(resultCode == RESULT_OK && data != null)
				{
					String searchIp = data.getStringExtra(SEARCH_IP);
					displayIp(searchIp);
				}
				break;
			// tag selection
			case Const.ADD_USER_TAG_REQUEST:
				if(resultCode == RESULT_OK && data != null)
				{
					String tagId = data.getStringExtra("user_tag_id");
					// Only the tag id comes back, so the presenter is asked to load the tag
					// itself.
					mActions.getTag(tagId);
				}
				break;
			// switching time edit; a cancelled result with data means the entry was deleted
			case Const.SWITCHING_TIME_OPTION_REQUEST:
				if(resultCode == RESULT_OK  && data != null)
				{
					// Read as the list position handed to the switching-times listener;
					// switchingTimeslistener must already be set by a displayed switching-times
					// field.
					int position = data.getExtras().getInt("swt_id");

					SwitchingTimesValue newSwt = new SwitchingTimesValue(
							data.getExtras().getString("swt_from"),
							data.getExtras().getString("swt_to"),
							data.getExtras().getIntArray("swt_active_days"),
							data.getExtras().getInt("swt_action"));

					 switchingTimeslistener.onSwitchingTimeChanged(position, newSwt);
				}
				else if(resultCode == RESULT_CANCELED && data != null)
				{
					// A cancel that carries data counts as deleting that position; a plain cancel
					// with no data changes nothing.
					int position = data.getExtras().getInt("swt_id");
					switchingTimeslistener.onSwitchingTimeDeleted(position);
				}
				break;
		}
	}

	private void initView()
	{
		sensorTypeSpinner.setTitle(getString(R.string.device_type));

		sensorDeviceGroupSpinner.setTitle(getString(R.string.device_name));

		searchForIpWidget.setRightButtonText(getString(R.string.search_ip));
		searchForIpWidget.setHint(getString(R.string.device_ip));
		// The search button only notifies the presenter, which decides whether to call
		// openSearchIp.
		searchForIpWidget.setOnRightButtonClick(view -> mActions.startIpSearch());

		editSensorToolbar.setOnDeleteSensorClick(view -> showDeleteDialog());
	}

	private void openAddTag()
	{
		Intent intent = new Intent(this, TagActivity.class);
		// The current label text is sent under the tag-id key, so it is the no-tag string when no
		// tag is set.
		intent.putExtra("user_tag_id", tvAddTag.getText().toString());
		startActivityForResult(intent, Const.ADD_USER_TAG_REQUEST);
	}

	/**
	 * Checks the concrete type in this order. Any Field not matched earlier is cast to
	 * SelectField, so it must be one.
	 */
	private View addFieldForSensor(Field field)
	{
		if(field instanceof StringField)
		{
			InputTypeWidget inputTypeWidget = new InputTypeWidget(this);
			inputTypeWidget.setDeviceField((StringField) field);
			// Only string inputs report button presses back, through onFieldButtonClick.
			inputTypeWidget.setFieldButtonClickListener(this);
			inputTypeWidget.setValue(field.getValue());
			return inputTypeWidget;
		}
		else if (field instanceof IntegerField)
		{
			InputWithHintTypeWidget inputTypeWidget = new InputWithHintTypeWidget(this);
			inputTypeWidget.setField((IntegerField) field);
			inputTypeWidget.setValue(field.getValue());
			return inputTypeWidget;
		}
		else if(field instanceof SwitchingTimesField)
		{
			SwitchingTimesTypeWidget switchingTimesTypeWidget = new SwitchingTimesTypeWidget(this);
			switchingTimesTypeWidget.setSwitchingTimesField((SwitchingTimesField) field);
			switchingTimesTypeWidget.setListener(this);
			switchingTimesTypeWidget.setValue(field.getValue());
			// With several switching-times fields, only the last one built receives the editor's
			// results.
			switchingTimeslistener = switchingTimesTypeWidget;
			return switchingTimesTypeWidget;
		}
		else if(field instanceof CheckboxField)
		{
			CheckboxTypeWidget checkboxTypeWidget = new CheckboxTypeWidget(this);
			checkboxTypeWidget.setCheckboxField((CheckboxField) field);
			return checkboxTypeWidget;
		}
		else if(field instanceof TimeField)
		{
			InputTimeTypeWidget inputTimeTypeWidget = new InputTimeTypeWidget(this);
			inputTimeTypeWidget.setTimeField((TimeField) field);
			inputTimeTypeWidget.setValue(field.getValue());
			return inputTimeTypeWidget;
		}
		else if(field instanceof FloatField)
		{
			InputWithHintForFloatTypeWidget inputTypeWidget = new InputWithHintForFloatTypeWidget(this);
			inputTypeWidget.setField((FloatField) field);
			inputTypeWidget.setValue(field.getValue());
			return inputTypeWidget;
		}
		else
		{
			SpinnerWidget spinnerTypeWidget = new SpinnerWidget(this);
			spinnerTypeWidget.setField((SelectField) field);
			spinnerTypeWidget.setValue(field.getValue());
			return spinnerTypeWidget;
		}
	}

	/**
	 * Each child is cast to ISensorField, so every widget built by addFieldForSensor must
	 * implement it; the list keeps display order.
	 */
	private List<ISensorField> deviceFields()
	{
		List<ISensorField> sensorFields = new ArrayList<>();
		for(int i = 0; i < sensorFieldsContainer.getChildCount(); i++)
		{
			sensorFields.add((ISensorField) sensorFieldsContainer.getChildAt(i));
		}
		return sensorFields;
	}

	private float dpTopx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 makes the caller's int cast round to nearest: 8dp at density 1.33 gives
		// 10.64, plus 0.5 is 11.14, cast to 11.
		return dp * scale + 0.5f;
	}

	private void showDeleteDialog() {
		dialogUtils.showDialog(this,
				getString(R.string.delete_device),
				getString(R.string.delete_device_description, mActions.getSensorDeviceGroup()),
				getString(R.string.ok),
				getResources().getColor(R.color.color_ffb822),
				(dialog, which) -> mActions.deleteSensor(),
				getString(R.string.no),
				getResources().getColor(R.color.dialog_cancel_button_color),
				(dialog, which) -> dialog.dismiss(),
				true);
	}

	/**
	 * Linear search by field id that returns the first match or null; each checkbox's getFieldId
	 * must be non-null for equals.
	 */
	private CheckboxTypeWidget findCheckboxWidget(String fieldId) {
		for(int j = 0; j < sensorFieldsContainer.getChildCount(); j++) {
			View view = sensorFieldsContainer.getChildAt(j);
			if(view instanceof CheckboxTypeWidget) {
				CheckboxTypeWidget checkboxWidget = (CheckboxTypeWidget) view;
				if(checkboxWidget.getFieldId().equals(fieldId)) {
					return checkboxWidget;
				}
			}
		}
		return null;
	}

	private SpinnerWidget findSpinnerWidget(String fieldId) {
		for(int j = 0; j < sensorFieldsContainer.getChildCount(); j++) {
			View view = sensorFieldsContainer.getChildAt(j);
			if(view instanceof SpinnerWidget) {
				SpinnerWidget spinnerWidget = (SpinnerWidget) view;
				if(spinnerWidget.getFieldId().equals(fieldId)) {
					return spinnerWidget;
				}
			}
		}
		return null;
	}

	private InputWithHintTypeWidget findInputWithHintTypeWidget(String fieldId) {
		for(int j = 0; j < sensorFieldsContainer.getChildCount(); j++) {
			View view = sensorFieldsContainer.getChildAt(j);
			if(view instanceof InputWithHintTypeWidget) {
				InputWithHintTypeWidget inputWidget = (InputWithHintTypeWidget) view;
				if(inputWidget.getFieldId().equals(fieldId)) {
					return inputWidget;
				}
			}
		}
		return null;
	}

	/**
	 * Attaches each field to the checkbox or spinner whose id the field names. A spinner link also
	 * carries the value that enables it, and -1 means no spinner link; a missing controller is
	 * skipped.
	 */
	private void addEnableIfDependencies() {
		for(int i = 0; i < sensorFieldsContainer.getChildCount(); i++) {
			View view = sensorFieldsContainer.getChildAt(i);

			ISensorField sensorField = (ISensorField) view;
			Field field = sensorField.getField();

			if(field.isEnableIfExist()) {
				CheckboxTypeWidget checkboxWidget = findCheckboxWidget(field.getEnableIfIdField());
				if(checkboxWidget != null) {
					// A widget with an enable-if rule must implement IEnableIfField for this cast
					// to hold.
					checkboxWidget.addEnableIfField((IEnableIfField) view);
				}
			}

			if(field.getEnableIfValue() != -1) {
				SpinnerWidget spinnerWidget = findSpinnerWidget(field.getEnableIfIdField());
				if(spinnerWidget != null) {
					spinnerWidget.addEnableIfField((IEnableIfField) view, field.getEnableIfValue());
				}
			}
		}
	}

	/**
	 * Links each field that names a dependant id to the InputWithHintTypeWidget with that id. It
	 * runs on every non-CTA save, just before the values are read.
	 */
	private void addDependantFields() {
		for(int i = 0; i < sensorFieldsContainer.getChildCount(); i++) {
			View view = sensorFieldsContainer.getChildAt(i);

			ISensorField sensorField = (ISensorField) view;
			Field field = sensorField.getField();

			if(field.isDependantFieldExists()) {
				InputWithHintTypeWidget inputWidget = findInputWithHintTypeWidget(field.getDependantFieldId());
				if(inputWidget != null) {
					inputWidget.addDependantField((IDependantField) view);
				}
			}
		}
	}

	@Override
	public void onSwitchingTimeItemClick(int position, SwitchingTimesValue swtValue)
	{
		// Both item clicks open the same editor under one request code; the result is handled in
		// onActivityResult.
		startActivityForResult(SwitchingTimesActivity.newInstance(this, position, swtValue), Const.SWITCHING_TIME_OPTION_REQUEST);
	}

	@Override
	public void onAddNewItemClick(int position)
	{
		startActivityForResult(SwitchingTimesActivity.newInstance(this, position), Const.SWITCHING_TIME_OPTION_REQUEST);
	}

	@Override
	public void onFieldButtonClick(String tag, String buttonName, Object value)
	{

		// Only set_id is handled: the widget tag and the value, cast to String, go to the
		// presenter, and other button names are ignored.
		switch (buttonName){
			case "set_id":
				mActions.deviceSetId(tag, (String)value);
		}

	}
}
