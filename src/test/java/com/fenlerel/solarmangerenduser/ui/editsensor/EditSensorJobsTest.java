/*
 * Drives the edit screens of seeded sensors under Robolectric: the inverter s1 from the Inverters
 * tab and the switch s6 from the Devices tab. Helpers open settings, tap the sensor's row, follow
 * the started edit activity and wait for its form to load. Tests change fields, click save,
 * toolbar delete or a field button, and then check the server's copy through mScreens.sensor. The
 * switching-time tests follow SwitchingTimesActivity, set times in picker dialogs, pick days and
 * an action, and pass the result back to the edit screen by hand.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsScreens;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditSensorJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();
    private SettingsScreens mScreens;

    @Before
    public void setUp() throws Exception {
        mScreens = new SettingsScreens(mApp);
    }

    /** A tapped inverter opens its form; the changed serial number and IP are saved and the screen closes. */
    @Test
    public void editSensor() throws Exception {
        Activity edit = editInverter();
        serialNumber(edit).setText("FS-9");
        ipField(edit).setText("192.168.1.77");
        SettingsScreens.click(edit.findViewById(R.id.activity_edit_sensor_save_btn));

        AppDriver.waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Reads the sensor as stored on the server, so the check covers what was sent, not only
        // what the form shows.
        JsonObject sensor = mScreens.sensor("s1");
        assertEquals("FS-9", sensor.getAsJsonObject("data").get("serialNumber").getAsString());
        assertEquals("192.168.1.77", sensor.get("ip").getAsString());
    }

    /** Rules: an empty required field is marked, and an invalid IP is refused with a message; nothing is sent. */
    @Test
    public void editSensorChecksRequiredFieldAndIp() throws Exception {
        Activity edit = editInverter();
        // Clears the loaded "FS-1" so the required check has an empty field.
        serialNumber(edit).setText("");
        SettingsScreens.click(edit.findViewById(R.id.activity_edit_sensor_save_btn));
        assertEquals(edit.getString(R.string.required), String.valueOf(serialNumber(edit).getError()));

        serialNumber(edit).setText("FS-9");
        ipField(edit).setText("192.168.1.300");
        SettingsScreens.click(edit.findViewById(R.id.activity_edit_sensor_save_btn));
        AppDriver.waitForSnackbar(edit, edit.getString(R.string.invalid_ip));
        // The server still holds the seeded "FS-1", so neither failed save sent anything.
        assertEquals("FS-1", mScreens.sensor("s1").getAsJsonObject("data").get("serialNumber").getAsString());
    }

    /** Rule: a finger on the tag text of the edit screen taps the whole row, which opens the tag screen. */
    @Test
    public void tagRowOpensTagScreen() throws Exception {
        Activity edit = editInverter();
        View row = edit.findViewById(R.id.activity_edit_sensor_add_tag_container);
        View tag = edit.findViewById(R.id.activity_edit_sensor_add_tag_tv);
        // The middle of the tag text, taken from its left/top and size within its parent.
        float x = tag.getLeft() + tag.getWidth() / 2f;
        float y = tag.getTop() + tag.getHeight() / 2f;
        // A down then an up at the same point, 10 ms apart, make up a tap delivered to the row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Waits for the start request before following it, because the row reacts asynchronously
        // to the touch.
        AppDriver.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertTrue(AppDriver.follow(edit) instanceof TagActivity);
    }

    /** The toolbar delete, once confirmed, removes the sensor on the server and closes the screen. */
    @Test
    public void deleteSensor() throws Exception {
        Activity edit = editInverter();
        SettingsScreens.click(edit.findViewById(R.id.toolbar_edit_sensor_delete_iv));
        // The delete click shows a confirmation dialog, and only its positive button deletes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppDriver.waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Null means the sensor is no longer in the server's gateway data.
        assertNull(mScreens.sensor("s1"));
    }

    /** The "set_id" button of a field sends the typed id to the gateway for this sensor. */
    @Test
    public void setDeviceId() throws Exception {
        Activity edit = editInverter();
        serialNumber(edit).setText("FS-42");
        SettingsScreens.click(edit.findViewById(R.id.widget_input_type_button_btn));

        // Sending the id is asynchronous, so the server copy is polled until it shows the typed
        // id.
        AppDriver.waitUntil(() -> "FS-42".equals(
                mScreens.sensor("s1").getAsJsonObject("data").get("serialNumber").getAsString()));
    }

    /** A switching time with its active days and action "Off" is added to a switch, listed, and saved with the sensor. */
    @Test
    public void addSwitchingTime() throws Exception {
        Activity edit = editSwitch();
        SettingsScreens.click(edit.findViewById(R.id.widget_switching_times_type_add_tv));
        Activity times = AppDriver.follow(edit);
        assertTrue(times instanceof SwitchingTimesActivity);
        // From 08:00 to 10:30, which matches the saved "from" and "to" strings below.
        pickTime(times, R.id.swt_from_w, 8, 0);
        pickTime(times, R.id.swt_to_w, 10, 30);
        // The next arrow of the active-days row opens the day list inside the same activity.
        SettingsScreens.click(times.findViewById(R.id.swt_active_days_w).findViewById(R.id.switching_times_widget_next_iv));
        AppDriver.waitUntil(() -> times.findViewById(R.id.active_days_recycler_view_rv) != null);
        RecyclerView days = times.findViewById(R.id.active_days_recycler_view_rv);
        SettingsScreens.clickRow(days, 0);
        SettingsScreens.clickRow(days, 2);
        SettingsScreens.click(times.findViewById(R.id.toolbar_active_days_back_iv));
        // The day list is gone once back is handled, so the action row is available again.
        AppDriver.waitUntil(() -> times.findViewById(R.id.active_days_recycler_view_rv) == null);
        chooseAction(times, 0);
        SettingsScreens.click(times.findViewById(R.id.activity_edit_sensor_save_btn));

        // Asserted with no wait, so a valid switching time finishes the screen directly on save.
        assertTrue(times.isFinishing());
        Intent result = shadowOf(times).getResultIntent();
        // Hands the result to the edit screen the way returnResult does in the add tests.
        shadowOf(edit).receiveResult(times.getIntent(), shadowOf(times).getResultCode(), result);
        View row = SettingsScreens.row(edit.findViewById(R.id.widget_switching_times_type_rv), 0);
        assertEquals("Off", ((TextView) row.findViewById(R.id.swt_item_action_tv)).getText().toString());
        SettingsScreens.click(edit.findViewById(R.id.activity_edit_sensor_save_btn));

        AppDriver.waitUntil(edit::isFinishing);
        JsonObject saved = mScreens.sensor("s6").getAsJsonObject("data")
                .getAsJsonArray("switchingTimes").get(0).getAsJsonObject();
        assertEquals("08:00", saved.get("from").getAsString());
        assertEquals("10:30", saved.get("to").getAsString());
        // Action 0 is the "Off" chosen above and shown in the list row.
        assertEquals(0, saved.get("switchAction").getAsInt());
        // A new entry starts with every day active; the two taps clear Monday and Wednesday.
        assertEquals("[0,1,0,1,1,1,1]", saved.get("activeDays").toString());
    }

    /** Rule: a switching time that ends before it starts is refused with a message. */
    @Test
    public void switchingTimeMustNotEndBeforeItStarts() throws Exception {
        Activity edit = editSwitch();
        SettingsScreens.click(edit.findViewById(R.id.widget_switching_times_type_add_tv));
        Activity times = AppDriver.follow(edit);
        // 18:00 to 07:00 ends before it starts on the same day.
        pickTime(times, R.id.swt_from_w, 18, 0);
        pickTime(times, R.id.swt_to_w, 7, 0);
        SettingsScreens.click(times.findViewById(R.id.swt_active_days_w).findViewById(R.id.switching_times_widget_next_iv));
        AppDriver.waitUntil(() -> times.findViewById(R.id.toolbar_active_days_select_all_tv) != null);
        // Every day is selected, so only the time order is left to refuse.
        SettingsScreens.click(times.findViewById(R.id.toolbar_active_days_select_all_tv));
        SettingsScreens.click(times.findViewById(R.id.toolbar_active_days_back_iv));
        AppDriver.waitUntil(() -> times.findViewById(R.id.active_days_recycler_view_rv) == null);
        chooseAction(times, 0);
        SettingsScreens.click(times.findViewById(R.id.activity_edit_sensor_save_btn));

        AppDriver.waitForSnackbar(times, times.getString(R.string.switching_times_start_bigget_end_error));
        assertFalse(times.isFinishing());
    }

    // ---- helpers ----

    /** Settings → Inverters tab → tap the seeded inverter (s1). */
    private Activity editInverter() throws Exception {
        Activity main = mScreens.openSettings();
        InvertersFragment inverters = SettingsScreens.page(main, InvertersFragment.class);
        RecyclerView list = inverters.getView().findViewById(R.id.fragment_inverters_rv);
        // Exactly one inverter is seeded, so row 0 is s1.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        SettingsScreens.clickRow(list, 0);
        Activity edit = AppDriver.follow(main);
        AppDriver.waitUntil(() -> edit.findViewById(R.id.widget_input_type_hint_input_et) != null);
        // Waiting for the seeded "FS-1" makes sure the loaded sensor has filled the form before a
        // test edits it.
        AppDriver.waitUntil(() -> serialNumber(edit).getText().toString().equals("FS-1"));
        return edit;
    }

    /** Settings → Devices tab → tap the seeded switch (s6, fourth by priority). */
    private Activity editSwitch() throws Exception {
        Activity main = mScreens.openSettings();
        DevicesFragment devices = SettingsScreens.page(main, DevicesFragment.class);
        RecyclerView list = devices.getView().findViewById(R.id.fragment_devices_rv);
        // Seven devices are listed; row 3 is the switch s6.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        SettingsScreens.clickRow(list, 3);
        Activity edit = AppDriver.follow(main);
        // The switching-times widget appears only once the switch's form has loaded.
        AppDriver.waitUntil(() -> edit.findViewById(R.id.widget_switching_times_type_add_tv) != null);
        return edit;
    }

    private static EditText serialNumber(Activity edit) {
        // On the inverter form the first hint input is the serial number.
        return edit.findViewById(R.id.widget_input_type_hint_input_et);
    }

    private static EditText ipField(Activity edit) {
        return edit.findViewById(R.id.activity_edit_sensor_sensor_ip_et).findViewById(R.id.input_et);
    }

    /** Opens the action list and taps the given entry (0 "Off", 1 "On"). */
    private static void chooseAction(Activity times, int position) {
        SettingsScreens.click(times.findViewById(R.id.swt_switch_action_w).findViewById(R.id.switching_times_widget_next_iv));
        Spinner spinner = times.findViewById(R.id.swt_switch_action_value_sp);
        // Clicks the row view the spinner's adapter builds for that position in its drop-down.
        SettingsScreens.click(spinner.getAdapter().getDropDownView(position, null, spinner));
    }

    /** Taps a time row and sets the time in the picker that opens. */
    private static void pickTime(Activity times, int widgetId, int hour, int minute) {
        SettingsScreens.click(times.findViewById(widgetId).findViewById(R.id.switching_times_widget_value_tv));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker's time, and the positive button confirms it to the row.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close so the next getLatestDialog finds a new dialog, not this
        // one.
        AppDriver.waitUntil(() -> !picker.isShowing());
    }
}
