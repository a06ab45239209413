/*
 * Drives the add-sensor screens end to end under Robolectric, with the AppDriver rule holding the
 * app and the backend data that tests read through mApp.me() and mApp.call. Each test opens
 * settings through SettingsScreens and follows the started activity to an add form. It then fills
 * fields, clicks save, waits until the form is finishing, and checks the gateway's sensor list for
 * what was sent. Child screens for tags and IP search are followed the same way, and their results
 * are handed back to the form by returnResult. The scan test swaps RxJava's computation scheduler
 * for a TestScheduler and restores it in a finally block.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsScreens;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersFragment;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddSensorJobsTest {

    /**
     * Being a JUnit rule, the driver is set up around every test, so each test starts from the
     * same seeded data.
     */
    @Rule
    public final AppDriver mApp = new AppDriver();
    private SettingsScreens mScreens;

    @Before
    public void setUp() throws Exception {
        // Built from the rule per test, so the screens helper works on this test's app and data.
        mScreens = new SettingsScreens(mApp);
    }

    /** A smart plug is picked by type and model, and saved with the form built from its field definitions. */
    @Test
    public void addDevice() throws Exception {
        // Row 2 of the device-type list gives the smart plug form, whose first field fills in with
        // "2300". Waiting for that text makes sure the form is built before save is clicked.
        Activity add = openAddDevice(2);
        AppDriver.waitUntil(() -> "2300".equals(fieldText(add)));
        SettingsScreens.click(add.findViewById(R.id.fragment_add_device_save_btn));

        // Saving runs asynchronously, so the result code is read only once the form is finishing.
        AppDriver.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject sensor = added("myStrom Switch");
        assertEquals("Smart Plug", sensor.get("type").getAsString());
        // The field's text "2300" reaches the server as the integer 2300 under data.maxPower.
        assertEquals(2300, sensor.getAsJsonObject("data").get("maxPower").getAsInt());
    }

    /** Rule: in the add flow the "set_id" button of a field only tells that the id is set after adding. */
    @Test
    public void setIdInTheAddFlowOnlyTells() throws Exception {
        Activity add = openAddDevice(5);
        // The form of row 5 contains a button widget, which only exists once the field definitions
        // have been turned into views.
        AppDriver.waitUntil(() -> add.findViewById(R.id.widget_input_type_button_btn) != null);
        SettingsScreens.click(add.findViewById(R.id.widget_input_type_button_btn));
        AppDriver.waitForSnackbar(add, add.getString(R.string.device_set_id_error_message));
    }

    /** An inverter is added with its serial number and IP. */
    @Test
    public void addInverter() throws Exception {
        Activity add = openAddInverter();
        // field(add) finds the first hint-input widget, which here is the serial number, as the
        // data.serialNumber check below shows.
        field(add).setText("FS-2");
        ipField(add, R.id.fragment_add_inverter_device_ip_et).setText("192.168.1.60");
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_save_btn));

        AppDriver.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject sensor = added("Fronius Symo");
        assertEquals("192.168.1.60", sensor.get("ip").getAsString());
        assertEquals("FS-2", sensor.getAsJsonObject("data").get("serialNumber").getAsString());
    }

    /** Rules: an empty required field is marked, an invalid IP is refused with a message; nothing is sent. */
    @Test
    public void addInverterChecksRequiredFieldAndIp() throws Exception {
        Activity add = openAddInverter();
        // The error is asserted right after the click with no wait, so the required check runs
        // synchronously before anything is sent.
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_save_btn));
        assertEquals(add.getString(R.string.required), String.valueOf(field(add).getError()));

        field(add).setText("FS-2");
        // The last octet, 300, is outside 0–255, so this address must be refused.
        ipField(add, R.id.fragment_add_inverter_device_ip_et).setText("192.168.1.300");
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_save_btn));
        AppDriver.waitForSnackbar(add, add.getString(R.string.invalid_ip));
        assertFalse(add.isFinishing());
        // One sensor in the group means only the seeded Fronius Symo is there, so no new one was
        // added.
        assertEquals(1, sensorsOfGroup("Fronius Symo"));
    }

    /** With no smart meter left, the tab offers "+", and a smart meter (no IP field) is added. */
    @Test
    public void addSmartMeter() throws Exception {
        // Deleting the seeded smart meter s2 through the backend empties the smart meter list,
        // which is what makes the "+" button show.
        mApp.call("DELETE", "sensors/smart-meter/my/s2", null);
        Activity main = mScreens.openSettings();
        ((TabLayout) main.findViewById(R.id.widget_end_user_sensors_tablayout)).getTabAt(2).select();
        SmartMetersFragment meters = SettingsScreens.page(main, SmartMetersFragment.class);
        // The add button becomes visible only after the emptied list has loaded, so the test waits
        // for it before clicking.
        AppDriver.waitUntil(() -> meters.getView().findViewById(R.id.fragment_smart_meter_add_device_btn)
                .getVisibility() == View.VISIBLE);
        SettingsScreens.click(meters.getView().findViewById(R.id.fragment_smart_meter_add_device_btn));
        Activity add = AppDriver.follow(main);
        AppDriver.waitUntil(() -> add.findViewById(R.id.widget_input_type_hint_input_et) != null);
        // Unlike the inverter form, the smart meter form keeps its IP widget hidden.
        assertEquals(View.GONE, add.findViewById(R.id.fragment_add_smart_meter_device_ip_et).getVisibility());
        field(add).setText("SM-2");
        SettingsScreens.click(add.findViewById(R.id.fragment_add_smart_meter_save_btn));

        AppDriver.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject sensor = added("Smart-me");
        assertEquals("Smart Meter", sensor.get("type").getAsString());
        assertEquals("SM-2", sensor.getAsJsonObject("data").get("serialNumber").getAsString());
    }

    /** A new tag typed in the tag screen is shown in the form and created on the server with the sensor. */
    @Test
    public void createTagWithTheSensor() throws Exception {
        Activity add = openAddInverter();
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_add_tag_container));
        Activity tags = AppDriver.follow(add);
        assertTrue(tags instanceof TagActivity);
        // Two seeded tags in the list show that loading is done before anything is typed.
        AppDriver.waitUntil(() -> ((RecyclerView) tags.findViewById(R.id.activity_tag_tags_rv)).getAdapter().getItemCount() == 2);
        View saveTag = tags.findViewById(R.id.activity_tag_add_et).findViewById(R.id.action_tv);
        // With nothing typed yet, the save action of the tag input is not shown.
        assertFalse(saveTag.isShown());
        ((EditText) tags.findViewById(R.id.activity_tag_add_et).findViewById(R.id.input_et)).setText("Roof");
        SettingsScreens.click(saveTag);

        // The tag screen has finished with a result, and returnResult delivers it to the add form.
        returnResult(add, tags);
        AppDriver.waitUntil(() -> "Roof".equals(SettingsScreens.text(add, R.id.fragment_add_inverter_add_tag_tv)));
        field(add).setText("FS-3");
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_save_btn));

        AppDriver.waitUntil(add::isFinishing);
        // The tag is looked up on the server only after the sensor is saved, and it must exist
        // there with the id stored on the sensor.
        String tagId = tagId("Roof");
        assertNotNull(tagId);
        assertEquals(tagId, added("Fronius Symo").get("tag").getAsString());
    }

    /** Rule: a "new" tag with the name of an existing one gives back the existing tag. */
    @Test
    public void newTagWithAnExistingNameReusesIt() throws Exception {
        Activity add = openAddInverter();
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_add_tag_container));
        Activity tags = AppDriver.follow(add);
        AppDriver.waitUntil(() -> ((RecyclerView) tags.findViewById(R.id.activity_tag_tags_rv)).getAdapter().getItemCount() == 2);
        ((EditText) tags.findViewById(R.id.activity_tag_add_et).findViewById(R.id.input_et)).setText("Garage");
        SettingsScreens.click(tags.findViewById(R.id.activity_tag_add_et).findViewById(R.id.action_tv));

        // Checked without waiting: on a name that already exists, the tag screen finishes directly
        // on the click.
        assertTrue(tags.isFinishing());
        // "t1" is the id of the seeded tag named "Garage", returned in place of a new one.
        assertEquals("t1", shadowOf(tags).getResultIntent().getStringExtra("user_tag_id"));
    }

    /** "Search IP" scans through the gateway; the found address is picked and put in the form. */
    @Test
    public void findIpThroughGatewayScan() throws Exception {
        Activity add = openAddInverter();
        // The action view inside the IP widget is the "Search IP" button.
        SettingsScreens.click(add.findViewById(R.id.fragment_add_inverter_device_ip_et).findViewById(R.id.action_tv));
        Activity search = AppDriver.follow(add);
        assertTrue(search instanceof SearchIpActivity);
        RecyclerView list = search.findViewById(R.id.activity_search_ip_rv);
        // The gateway scan yields exactly one address.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Submit stays disabled until a row of the list is picked.
        assertFalse(search.findViewById(R.id.activity_search_ip_submit_btn).isEnabled());
        SettingsScreens.clickRow(list, 0);
        SettingsScreens.click(search.findViewById(R.id.activity_search_ip_submit_btn));

        returnResult(add, search);
        // The picked address ends up as the text of the form's IP input.
        assertEquals("192.168.1.50", ipField(add, R.id.fragment_add_inverter_device_ip_et).getText().toString());
    }

    /** Rule: when the scan finds nothing for about a minute, "No IP address found" lets the IP be entered by hand. */
    @Test
    public void scanThatFindsNothingOffersManualEntry() throws Exception {
        // Row 0 of the device types gives a form with an IP widget that has a search action.
        Activity add = openAddDevice(0);
        TestScheduler clock = new TestScheduler();
        // The scan's polling timer runs on RxJava's computation scheduler. Replacing it with the
        // TestScheduler means time moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            SettingsScreens.click(add.findViewById(R.id.fragment_add_device_device_ip_et).findViewById(R.id.action_tv));
            Activity search = AppDriver.follow(add);
            // Every check moves the 5 s poll on; the dialog comes after the twelfth tick.
            AppDriver.waitUntil(() -> {
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            });
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(search.getString(R.string.enter_manually),
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The positive button, "enter manually", closes the search screen.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            AppDriver.waitUntil(search::isFinishing);
            // The search screen cancels instead of returning an address, so the form's IP stays
            // empty for the user to type.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        } finally {
            // Restores the default computation scheduler so later tests do not run on the frozen
            // test clock.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    // ---- helpers ----

    /** Settings → Devices tab "+" → the device type at the given row → its add form. */
    private Activity openAddDevice(int typeRow) throws Exception {
        Activity main = mScreens.openSettings();
        DevicesFragment devices = SettingsScreens.page(main, DevicesFragment.class);
        SettingsScreens.click(devices.getView().findViewById(R.id.fragment_end_user_devices_add_device_btn));
        Activity add = AppDriver.follow(main);
        AppDriver.waitUntil(() -> add.findViewById(R.id.fragment_device_type_device_types_rv) != null);
        RecyclerView types = add.findViewById(R.id.fragment_device_type_device_types_rv);
        // Six device types are listed. Waiting for them makes sure typeRow indexes the loaded
        // list.
        AppDriver.waitUntil(() -> types.getAdapter().getItemCount() == 6);
        SettingsScreens.clickRow(types, typeRow);
        // The fields container gets children only once the chosen type's field definitions are
        // built into widgets.
        AppDriver.waitUntil(() -> add.findViewById(R.id.fragment_add_device_fields_container) != null
                && ((android.view.ViewGroup) add.findViewById(R.id.fragment_add_device_fields_container)).getChildCount() > 0);
        return add;
    }

    /** Settings → Inverters tab "+" → the inverter form with its fields. */
    private Activity openAddInverter() throws Exception {
        Activity main = mScreens.openSettings();
        InvertersFragment inverters = SettingsScreens.page(main, InvertersFragment.class);
        SettingsScreens.click(inverters.getView().findViewById(R.id.fragment_end_user_inverters_add_device_btn));
        Activity add = AppDriver.follow(main);
        // The first hint-input widget appears once the inverter form has built its fields.
        AppDriver.waitUntil(() -> add.findViewById(R.id.widget_input_type_hint_input_et) != null);
        return add;
    }

    /** Hands the result of a finished child screen back to the form, as the system does. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must have finished, or there is no result to hand back.
        assertTrue(child.isFinishing());
        Intent result = shadowOf(child).getResultIntent();
        // The child's own intent stands in as the request intent, along with the child's result
        // code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), result);
        AppDriver.waitUntil(() -> true);
    }

    private static EditText field(Activity add) {
        // findViewById returns the first match, so on forms with several hint inputs this is the
        // first field.
        return add.findViewById(R.id.widget_input_type_hint_input_et);
    }

    private static String fieldText(Activity add) {
        EditText field = field(add);
        // Returns null before the form is built, so the polling lambda in addDevice does not fail
        // while it waits.
        return field == null ? null : field.getText().toString();
    }

    private static EditText ipField(Activity add, int widgetId) {
        // Each form has its own IP widget id, and the text input sits inside it as input_et.
        return add.findViewById(widgetId).findViewById(R.id.input_et);
    }

    /** The sensor of this group added by the test (the seeded ones have ids s1..s9). */
    private JsonObject added(String group) {
        // Reads the sensors in the server-side gateway data, not what the screen shows.
        for (JsonElement e : mApp.me().getAsJsonObject("gateway").getAsJsonArray("sensors")) {
            JsonObject sensor = e.getAsJsonObject();
            // A length of 2 skips seeded ids such as "s1" or "s9", so only an id of three or more
            // characters counts as new. The first match in the group is returned.
            if (sensor.get("device_group").getAsString().equals(group) && sensor.get("id").getAsString().length() > 2) {
                return sensor;
            }
        }
        // Failing with AssertionError makes the test fail with a message naming the group.
        throw new AssertionError("no new " + group);
    }

    private int sensorsOfGroup(String group) {
        int count = 0;
        for (JsonElement e : mApp.me().getAsJsonObject("gateway").getAsJsonArray("sensors")) {
            // Seeded sensors are counted too, so an unchanged group keeps its seeded count.
            if (e.getAsJsonObject().get("device_group").getAsString().equals(group)) count++;
        }
        return count;
    }

    private String tagId(String name) {
        // The backend returns all tags as a JSON array, each with a name and an _id.
        JsonArray tags = JsonParser.parseString(mApp.call("GET", "sensortags/my", null)).getAsJsonArray();
        for (JsonElement e : tags) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject().get("_id").getAsString();
        }
        // Null means no tag with this name, which createTagWithTheSensor asserts against.
        return null;
    }
}
