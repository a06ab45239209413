package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceControlJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        mMain = mApp.openMain();
    }

    /** Every seeded device gets its widget in the dashboard list, each bound without a crash. */
    @Test
    public void dashboardBindsEveryDeviceWidget() {
        RecyclerView rv = list();
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            kinds.add(rv.getChildViewHolder(rv.getChildAt(i)).getClass().getSimpleName());
        }
        // The order is the order of the seeded devices. list() waits until every item has its
        // view, so none is missing here.
        assertEquals("[CarChargerViewHolder, BiDirectionalViewHolder, SmartPlugViewHolder, SwitchesViewHolder, "
                + "HeatPumpViewHolder, AskomaViewHolder, WaterHeaterViewHolder]", kinds.toString());
    }

    /** Tapping the smart plug and choosing "On" sends the mode and the widget shows it. */
    @Test
    public void smartPlugMode() throws Exception {
        View item = holder(CommonAdapter.SmartPlugViewHolder.class).itemView;
        item.performClick();
        tap(dialogView(), mMain.getString(R.string.charging_settings_on));
        // "On" is held on the server as chargingTimes 1.
        AppDriver.waitUntil(() -> dataOf("s5").get("chargingTimes").getAsInt() == 1);
        AppDriver.waitUntil(() -> text(holder(CommonAdapter.SmartPlugViewHolder.class).itemView,
                R.id.item_smartplug_type_tv).equals(mMain.getString(R.string.charging_settings_on)));
    }

    /** Tapping the switch and choosing "On" sends the mode and the widget shows it. */
    @Test
    public void switchMode() throws Exception {
        holder(CommonAdapter.SwitchesViewHolder.class).itemView.performClick();
        tap(dialogView(), mMain.getString(R.string.charging_settings_on));
        AppDriver.waitUntil(() -> dataOf("s6").get("chargingTimes").getAsInt() == 1);
        AppDriver.waitUntil(() -> text(holder(CommonAdapter.SwitchesViewHolder.class).itemView,
                R.id.item_switch_type_tv).equals(mMain.getString(R.string.charging_settings_on)));
    }

    /** Error path: a command the server refuses shows its message, and the widget keeps its mode. */
    @Test
    public void refusedCommandShowsServerMessage() throws Exception {
        String before = text(holder(CommonAdapter.SmartPlugViewHolder.class).itemView, R.id.item_smartplug_type_tv);
        // The sensor is deleted on the server only, so the widget still shows it and the next
        // command gets "Sensor not found."
        mApp.call("DELETE", "sensors/devices/my/s5", null);
        holder(CommonAdapter.SmartPlugViewHolder.class).itemView.performClick();
        tap(dialogView(), mMain.getString(R.string.charging_settings_off));
        AppDriver.waitUntil(() -> {
            TextView bar = mMain.findViewById(com.google.android.material.R.id.snackbar_text);
            return bar != null && bar.getText().toString().equals("Sensor not found.");
        });
        // The refused command must leave the mode shown before it.
        assertEquals(before, text(holder(CommonAdapter.SmartPlugViewHolder.class).itemView, R.id.item_smartplug_type_tv));
    }

    /** Tapping the heat pump offers the server config's modes; "Always on" is sent under its field key. */
    @Test
    public void heatPumpMode() throws Exception {
        holder(CommonAdapter.HeatPumpViewHolder.class).itemView.performClick();
        tap(dialogView(), "Always on");
        // "Always on" comes from the server config and is held as heatPumpMode 3.
        AppDriver.waitUntil(() -> dataOf("s7").get("heatPumpMode").getAsInt() == 3);
    }

    /** The car charger opens its settings screen; "Solar power and low tariff" is sent. */
    @Test
    public void carChargerMode() throws Exception {
        holder(CommonAdapter.CarChargerViewHolder.class).itemView.performClick();
        tap(settingsScreen(), mMain.getString(R.string.car_charger_setting_solar_and_low_tariff));
        AppDriver.waitUntil(() -> dataOf("s3").get("chargingMode").getAsInt() == 2);
    }

    /** Rule: a constant current outside 6..32 A is refused with a toast; 20 A is sent. */
    @Test
    public void carChargerConstantCurrentRange() throws Exception {
        holder(CommonAdapter.CarChargerViewHolder.class).itemView.performClick();
        String constantCurrent = mMain.getString(R.string.car_charger_types);
        View screen = settingsScreen();
        tap(screen, constantCurrent);
        AppDriver.waitUntil(() -> row(screen, constantCurrent)
                .findViewById(R.id.item_car_charger_constant_current_container).isShown());
        View row = row(screen, constantCurrent);
        ((TextView) row.findViewById(R.id.item_car_charger_constant_current_et)).setText("40");
        row.findViewById(R.id.item_car_charger_enter_btn).performClick();
        assertEquals("Invalid range", ShadowToast.getTextOfLatestToast());
        ((TextView) row.findViewById(R.id.item_car_charger_constant_current_et)).setText("20");
        row.findViewById(R.id.item_car_charger_enter_btn).performClick();
        // Constant current is mode 4; the 20 A goes alongside under its own field.
        AppDriver.waitUntil(() -> dataOf("s3").get("chargingMode").getAsInt() == 4
                && dataOf("s3").get("constantCurrentSetting").getAsInt() == 20);
    }

    /**
     * The bidirectional charger's mode from its settings screen, then its SoC limits from the range slider; after
     * the dashboard has reloaded, one drag sends one command, with the current mode.
     */
    @Test
    public void biDirectionalChargerModeAndLimits() throws Exception {
        holder(CommonAdapter.BiDirectionalViewHolder.class).itemView
                .findViewById(R.id.widget_bi_directional_charger_mode_layout).performClick();
        tap(settingsScreen(), mMain.getString(R.string.car_charger_setting_only_solar));
        AppDriver.waitUntil(() -> dataOf("s4").get("chargingMode").getAsInt() == 1);

        AppDriver.waitUntil(() -> mMain.findViewById(R.id.dashboard_widgets_rv) != null
                && mMain.findViewById(R.id.dashboard_widgets_rv).isShown());
        // The dashboard reloads on the way back and binds the charger again with the new mode.
        AppDriver.waitUntil(() -> text(holder(CommonAdapter.BiDirectionalViewHolder.class).itemView,
                R.id.widget_bi_directional_charger_mode_tv).equals(mMain.getString(R.string.car_charger_setting_only_solar)));
        RangeSlider slider = holder(CommonAdapter.BiDirectionalViewHolder.class).itemView
                .findViewById(R.id.widget_bi_directional_slider);
        // Drains the requests recorded so far, so commandsTo counts only what the drag sends.
        mApp.server.takeRequests();
        drag(slider, () -> slider.setValues(30f, 90f));
        AppDriver.waitUntil(() -> dataOf("s4").get("minimalSocAvailable").getAsInt() == 30
                && dataOf("s4").get("maximalSocAvailable").getAsInt() == 90);
        // Give a late duplicate PUT time to arrive before counting.
        Thread.sleep(500);
        assertEquals(1, commandsTo("s4"));
        // The limits command must carry the mode chosen before, 1, not an older one.
        assertEquals(1, dataOf("s4").get("chargingMode").getAsInt());
    }

    /** The water heater in manual mode sends its set point from the slider under the configured field. */
    @Test
    public void waterHeaterSetPoint() throws Exception {
        View item = holder(CommonAdapter.WaterHeaterViewHolder.class).itemView;
        Slider slider = item.findViewById(R.id.widget_water_heater_device_slider);
        // The seeded water heater is in manual mode, so its slider starts enabled.
        assertTrue(slider.isEnabled());
        drag(slider, () -> slider.setValue(70f));
        AppDriver.waitUntil(() -> dataOf("s9").get("powerSettingPercent").getAsInt() == 70);
        assertFalse(dataOf("s9").get("heatModeAuto").getAsBoolean());
    }

    /** Rule: choosing Auto sends the auto mode and disables the set-point slider. */
    @Test
    public void waterHeaterAutoDisablesSlider() throws Exception {
        View item = holder(CommonAdapter.WaterHeaterViewHolder.class).itemView;
        ((RadioButton) item.findViewById(R.id.widget_water_heater_device_auto_mode_rb)).performClick();
        // has() first: with the field missing, get returns null and getAsBoolean would throw.
        AppDriver.waitUntil(() -> dataOf("s9").has("heatModeAuto") && dataOf("s9").get("heatModeAuto").getAsBoolean());
        assertFalse(item.findViewById(R.id.widget_water_heater_device_slider).isEnabled());
    }

    /** The Askoma heater switched from Auto to Manual, then to heating step 5 on its slider. */
    @Test
    public void askomaManualStep() throws Exception {
        View item = holder(CommonAdapter.AskomaViewHolder.class).itemView;
        Slider slider = item.findViewById(R.id.widget_askoma_device_slider_container);
        // The Askoma heater starts in Auto, where its slider is disabled.
        assertFalse(slider.isEnabled());
        ((RadioButton) item.findViewById(R.id.widget_askoma_device_manual_mode_rb)).performClick();
        AppDriver.waitUntil(() -> !dataOf("s8").get("heatModeAuto").getAsBoolean());
        assertTrue(slider.isEnabled());
        drag(slider, () -> slider.setValue(5f));
        AppDriver.waitUntil(() -> dataOf("s8").get("heaterstep").getAsInt() == 5);
    }

    // --- helpers ---

    private RecyclerView list() {
        AppDriver.waitUntil(() -> {
            RecyclerView rv = mMain.findViewById(R.id.dashboard_widgets_rv);
            // Every adapter item must have a child view, or holder() could miss a widget not laid
            // out yet.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                    && rv.getChildCount() == rv.getAdapter().getItemCount();
        });
        return mMain.findViewById(R.id.dashboard_widgets_rv);
    }

    private RecyclerView.ViewHolder holder(Class<?> type) {
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (type.isInstance(holder)) return holder;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the settings dialog the tap opened. */
    private View dialogView() {
        AppDriver.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return false;
            RecyclerView rv = dialog.findViewById(R.id.dialog_devices_settings_rv);
            return rv != null && rv.getChildCount() > 0;
        });
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_devices_settings_rv);
    }

    /** The full-screen charger settings list the tap opened. */
    private View settingsScreen() {
        AppDriver.waitUntil(() -> {
            RecyclerView rv = mMain.findViewById(R.id.dialog_devices_settings_rv);
            return rv != null && rv.getChildCount() > 0;
        });
        return mMain.findViewById(R.id.dialog_devices_settings_rv);
    }

    /** Taps the option row with the given label. */
    private static void tap(View root, String label) {
        row(root, label).findViewById(R.id.item_car_charger).performClick();
    }

    /** The option row (radio button and its extras) with the given label. */
    private static View row(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text containing the label, ignoring case, so the exact
        // match below is needed.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof RadioButton && ((RadioButton) v).getText().toString().equals(label)) {
                // The row is the radio button's parent, which also holds the clickable container
                // and any extra fields.
                return (View) v.getParent();
            }
        }
        throw new AssertionError("no option " + label);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Moves a slider as a finger does: start of touch, new value, release. */
    private static void drag(View slider, Runnable move) throws Exception {
        // The touch callbacks are declared on BaseSlider, so they are looked up there by
        // reflection. Start, change, stop is the order a real drag gives, for listeners that act
        // on release.
        Class<?> base = Class.forName("com.google.android.material.slider.BaseSlider");
        ReflectionHelpers.callInstanceMethod(base, slider, "onStartTrackingTouch");
        move.run();
        ReflectionHelpers.callInstanceMethod(base, slider, "onStopTrackingTouch");
    }

    /** The device commands (PUTs) that reached the server for the sensor since the last takeRequests. */
    private int commandsTo(String sensorId) throws Exception {
        int count = 0;
        for (RecordedRequest request : mApp.server.takeRequests()) {
            List<String> path = request.getRequestUrl().pathSegments();
            // A command's URL ends in the sensor id, for example …/s4.
            if (request.getMethod().equals("PUT") && path.get(path.size() - 1).equals(sensorId)) count++;
        }
        return count;
    }

    /** The sensor's data as the server holds it, read from user/me as the app reads it. */
    private JsonObject dataOf(String sensorId) {
        // Reads user/me again on each call, so the value is the server's current one.
        for (JsonElement e : mApp.me().getAsJsonObject("gateway").getAsJsonArray("sensors")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sensorId)) {
                return e.getAsJsonObject().getAsJsonObject("data");
            }
        }
        throw new AssertionError("no sensor " + sensorId);
    }

}
