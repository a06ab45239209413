/*
 * Exercises the settings screen and its device and inverter tabs through the UI, then checks both
 * the shown text and the JSON that mApp.me() returns. Each test reaches the screen through
 * SettingsScreens, either directly or via an expander and its edit link, and that step sets mMain.
 * The text, page and openByExpander helpers read from mMain, so an open step must run before them.
 * Edits go through views and time pickers, and a finish button closes the editor. The test waits
 * for the overview to show the new value before it reads the saved record, because fragments,
 * lists and dialogs appear asynchronously and are polled with AppDriver.waitUntil.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.DevicesAdapter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();
    /**
     * Built anew for each test from the rule's driver; it performs the navigation and the sensor
     * lookup by id.
     */
    private SettingsScreens mScreens;
    /**
     * Null until openSettings runs; every view lookup in the text, page and expander helpers
     * dereferences it.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        // The rule is set up before @Before methods run, so mApp is usable when it is passed here.
        mScreens = new SettingsScreens(mApp);
    }

    /** The overview shows the user's figures and settings; pull-to-refresh reloads them from the server. */
    @Test
    public void overviewShowsSettingsAndRefreshes() throws Exception {
        openSettings();
        // Waiting on the loaded offset value rather than the view's presence makes sure the first
        // load has filled the overview before the other figures are read.
        AppDriver.waitUntil(() -> text(R.id.widget_end_user_details_info_offset_tv).contains("100"));
        // The production figure is grouped with an apostrophe and suffixed with w, so 12346 W is
        // shown as 12'346w.
        assertEquals("12'346w", text(R.id.widget_end_user_details_info_production_tv));
        assertTrue(text(R.id.widget_end_user_details_info_house_fuse_tv).contains("25"));
        assertEquals("22:00-06:00", text(R.id.widget_end_user_details_monday_friday_offset_tv));

        // Changes the offset on the server without going through the app, so 777 can only appear
        // on screen through a reload.
        mApp.call("PUT", "user/settings/my", "{\"offset_watt\":777}");
        SwipeRefreshLayout refresh = mMain.findViewById(R.id.fragment_settings_details_refresh);
        // SwipeRefreshLayout keeps its listener in a private field, and reading it by reflection
        // fires the same callback a swipe would, without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the later assertFalse shows that the reload switched
        // it off and not that it was never on.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppDriver.waitUntil(() -> text(R.id.widget_end_user_details_info_offset_tv).contains("777"));
        assertFalse(refresh.isRefreshing());
    }

    /** General settings are saved on the server and the overview shows them. */
    @Test
    public void editGeneralSettings() throws Exception {
        openGeneralSettings();
        ((EditText) mMain.findViewById(R.id.fragment_general_settings_offset_et)).setText("250");
        ((CheckBox) mMain.findViewById(R.id.load_management_cb)).setChecked(true);
        // Tapping the from-time opens a TimePickerDialog, and ShadowDialog.getLatestDialog returns
        // it because it is the most recently shown dialog.
        mMain.findViewById(R.id.fragment_general_settings_m_f_from_tv).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        // Setting the time and then pressing the positive button is the same sequence a user
        // follows when choosing 21:30 and confirming.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> "21:30".equals(text(R.id.fragment_general_settings_m_f_from_tv)));
        mMain.findViewById(R.id.fragment_general_settings_finish_btn).performClick();

        // The editor's offset field disappears when the finish button returns to the overview, so
        // the test waits for that before it reads overview text.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_general_settings_offset_et) == null);
        AppDriver.waitUntil(() -> text(R.id.widget_end_user_details_info_offset_tv).contains("250"));
        assertTrue(text(R.id.widget_end_user_details_info_load_management_tv).contains("ON"));
        // Only the from-time changed, so the weekday window becomes 21:30 with the original 06:00
        // end.
        assertEquals("21:30-06:00", text(R.id.widget_end_user_details_monday_friday_offset_tv));
        // The saved record is checked as well as the screen, so a screen that updates without
        // saving still fails the test.
        JsonObject settings = mApp.me().getAsJsonObject("settings");
        assertEquals(250, settings.get("offset_watt").getAsInt());
        assertTrue(settings.get("loadManagement").getAsBoolean());
        assertEquals("21:30", settings.get("low_m_f_from").getAsString());
    }

    /** Rule: load management cannot be ticked while the house fuse is 0; a toast tells why. */
    @Test
    public void loadManagementNeedsAHouseFuse() throws Exception {
        openGeneralSettings();
        ((EditText) mMain.findViewById(R.id.fragment_general_settings_house_fuse_et)).setText("0");
        CheckBox loadManagement = mMain.findViewById(R.id.load_management_cb);
        loadManagement.setChecked(true);

        // The checkbox is reverted within setChecked itself, because it is read straight after the
        // call without any polling.
        assertFalse(loadManagement.isChecked());
        assertEquals(mMain.getString(R.string.load_management_error), ShadowToast.getTextOfLatestToast());
    }

    /** A new "send after" time from the picker and the switch turned off are saved and shown in the overview. */
    @Test
    public void editNotificationSettings() throws Exception {
        openSettings();
        // Waits for the loaded send-after time of 0 h 30 min before expanding, so the editor opens
        // on loaded data.
        AppDriver.waitUntil(() -> text(R.id.widget_end_user_notification_info_time_tv).contains("0 h 30 min"));
        openByExpander(R.id.widget_end_user_notification_info_expand, R.id.widget_end_user_notification_edit_iv);
        AppDriver.waitUntil(() -> "0 h 30 min".equals(text(R.id.fragment_notification_time_edit_tv)));
        mMain.findViewById(R.id.fragment_notification_time_edit_tv).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 1 h 15 min is chosen; the editor shows it as "01 h 15 min" and the saved value uses the
        // "01:15" form.
        picker.updateTime(1, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> "01 h 15 min".equals(text(R.id.fragment_notification_time_edit_tv)));
        ((SwitchMaterial) mMain.findViewById(R.id.fragment_notification_send_switcher_sw)).setChecked(false);
        mMain.findViewById(R.id.fragment_notification_settings_finish_btn).performClick();

        // The editor closes when the finish button is pressed, and the overview is only read after
        // its switch is gone.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_notification_send_switcher_sw) == null);
        AppDriver.waitUntil(() -> text(R.id.widget_end_user_notification_info_state_tv).contains("OFF"));
        // contains is used here, so both the padded and the unpadded form of 1 h 15 min pass.
        assertTrue(text(R.id.widget_end_user_notification_info_time_tv).contains("1 h 15 min"));
        JsonObject saved = mApp.me().getAsJsonObject("notificationSettings");
        assertFalse(saved.get("isNotificationEnabled").getAsBoolean());
        assertEquals("01:15", saved.get("sendNotificationAfter").getAsString());
    }

    /** The devices tab lists the devices, without the empty-list text; an error badge opens its description. */
    @Test
    public void browseDevicesAndReadAnErrorCode() throws Exception {
        openSettings();
        DevicesFragment devices = page(DevicesFragment.class);
        // The wait needs both the list view and all seven device rows, because the adapter fills
        // after the fragment's view exists.
        AppDriver.waitUntil(() -> devices.getView().findViewById(R.id.fragment_devices_rv) != null
                && ((RecyclerView) devices.getView().findViewById(R.id.fragment_devices_rv))
                .getAdapter().getItemCount() == 7);
        // With rows present the empty-list widget must stay hidden.
        assertEquals(View.GONE, devices.getView().findViewById(R.id.empty_view_widget).getVisibility());
        RecyclerView list = devices.getView().findViewById(R.id.fragment_devices_rv);
        // SettingsScreens.row measures and lays out the list until the holder at adapter position
        // 3 exists, so the error badge of the fourth row can be tapped.
        SettingsScreens.row(list, 3).findViewById(R.id.item_device_error_code_tv).performClick();
        // The error dialog is added to the tab's child fragment manager under the tag
        // error_dialog, so it is looked up there and not in the activity's manager.
        AppDriver.waitUntil(() -> devices.getChildFragmentManager().findFragmentByTag("error_dialog") != null);
        // A code that has a translation shows its description, which here is "Device not
        // reachable".
        assertEquals("Device not reachable", dialogText(devices, R.id.dialog_info_text_tv));
    }

    /** Rule: an error code without a translation shows the generic unknown-error text (inverters tab). */
    @Test
    public void unknownErrorCodeFallsBack() throws Exception {
        openSettings();
        InvertersFragment inverters = page(InvertersFragment.class);
        RecyclerView list = inverters.getView().findViewById(R.id.fragment_inverters_rv);
        // The inverters tab holds a single row, and its code has no translation.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        SettingsScreens.row(list, 0).findViewById(R.id.item_sensor_error_code_tv).performClick();
        AppDriver.waitUntil(() -> inverters.getChildFragmentManager().findFragmentByTag("error_dialog") != null);
        // The description falls back to the unknown_error_code string.
        assertEquals(mMain.getString(R.string.unknown_error_code), dialogText(inverters, R.id.dialog_info_text_tv));
    }

    /** Dropping the first device on the third row gives it priority 3 on the server and in the list. */
    @Test
    public void dragChangesPriority() throws Exception {
        openSettings();
        DevicesFragment devices = page(DevicesFragment.class);
        RecyclerView rv = devices.getView().findViewById(R.id.fragment_devices_rv);
        AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 7);
        // The drag is driven through the fragment's callbacks in the order a gesture produces
        // them. There is a start, one move per row crossed (0→1 and then 1→2), and an end at
        // position 2. Positions are zero-based and priorities start at 1, so ending at position 2
        // gives s3 priority 3.
        devices.startDrag();
        devices.onItemMove(0, 1);
        devices.onItemMove(1, 2);
        devices.endDrag(2);

        AppDriver.waitUntil(() -> priorityOf("s3") == 3);
        // s4 moves up from the row that s3 left, so the server now gives it priority 1.
        assertEquals(1, priorityOf("s4"));
        // The list is re-sorted after the save, so s3 ends up at adapter position 2.
        AppDriver.waitUntil(() -> ((DevicesAdapter) rv.getAdapter()).getDeviceByPosition(2).id().equals("s3"));
    }

    // ---- helpers ----

    private void openSettings() throws Exception {
        // The returned activity becomes mMain for every later lookup in the test.
        mMain = mScreens.openSettings();
    }

    /** Settings → "Details" expander → the edit link under it, as a user reaches the general settings. */
    private void openGeneralSettings() throws Exception {
        openSettings();
        openByExpander(R.id.widget_end_user_details_info_offset_expand, R.id.widget_end_user_details_edit_offset_iv);
        // Waits for the loaded house fuse of 25, so the edits made next start from loaded values.
        AppDriver.waitUntil(() -> text(R.id.fragment_general_settings_house_fuse_et).equals("25"));
    }

    /** Taps the expander and, once the link under it shows, the link. */
    private void openByExpander(int expander, int link) {
        // SettingsScreens.click idles the main looper first, because the expander tap and the link
        // tap come one right after the other.
        SettingsScreens.click(mMain.findViewById(expander));
        // isShown is true only when the link and all its ancestors are visible, so this waits
        // until the expander has opened.
        AppDriver.waitUntil(() -> mMain.findViewById(link).isShown());
        SettingsScreens.click(mMain.findViewById(link));
    }

    private String text(int id) {
        // Gives "" for an absent view, so polling conditions that use contains or equals return
        // false instead of throwing.
        return SettingsScreens.text(mMain, id);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Polls until a tab of that class is attached and has created its view.
        return SettingsScreens.page(mMain, type);
    }

    private static String dialogText(Fragment host, int id) {
        // The caller must already have waited for the tag, or the cast gets null and getView
        // fails.
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("error_dialog");
        // The dialog fragment creates its view only after its transaction runs, so the view is
        // polled for before the text is read.
        AppDriver.waitUntil(() -> dialog.getView() != null);
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private int priorityOf(String sensorId) {
        // Reads the priority of the entry with this id from the gateway's sensors array in the
        // saved record.
        return mScreens.sensor(sensorId).get("priority").getAsInt();
    }
}
