/*
 * Robolectric tests that drive the main screen through the AppDriver rule against its fake server,
 * then check the app's views, fragments and requested orientation, or the server's stored state
 * read back with mApp.send and mApp.token. Every test starts with openDashboard or openPowerFlow,
 * which store the running activity in mMain. The private helpers all read mMain, so they work only
 * after one of those calls. Asynchronous results are awaited by polling AppDriver.waitUntil.
 * Error-path tests call mApp.server.shutdown() after the dashboard has loaded, so the next request
 * fails.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarPredictionFragmentInfo;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit builds a new instance for each test method, so mApp and mMain never carry over from one
 * test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @Rule
    public final AppDriver mApp = new AppDriver();
    /**
     * Null until openDashboard assigns it; top, text, menuIcon, loadedUrl and tagTitle dereference
     * it directly.
     */
    private FragmentActivity mMain;

    /** The dashboard draws the realtime power flow, its last-update time and the maintenance dot. */
    @Test
    public void dashboardShowsLivePowerFlow() throws Exception {
        openDashboard();
        PieChart pie = mMain.findViewById(R.id.widget_power_flow_circularchart_piechart);
        // Adds the Y of every slice so the total can be compared with the home power that the
        // power-flow detail shows as 3'000W.
        float sum = 0;
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++) {
            sum += pie.getData().getDataSet().getEntryForIndex(i).getY();
        }
        // Three slices that sum to 3000 W; Garage alone is 1800 W in
        // powerFlowDetailShowsTagConsumption, so the other two together make 1200 W.
        assertEquals(3, pie.getData().getDataSet().getEntryCount()); // Garage, Stiebel ISG, Other
        assertEquals(3000f, sum, 0.1f);
        // Only the prefix is checked because the time of day that follows changes from run to run.
        assertTrue(text(R.id.fragment_dashboard_poweflow_last_update_time).startsWith("Last update: today "));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.widget_power_flow_circularchart_data_container).getVisibility());
        // The icon with the dot marks an unread cloud-status message;
        // cloudStatusShowsMaintenanceMessage expects the no-dot icon once it has been read.
        assertEquals(R.drawable.ic_main_header_menu, menuIcon());
    }

    /** The weekly bar chart holds the seven days of production and consumption. */
    @Test
    public void weeklyBarChartShowsSevenDays() throws Exception {
        openDashboard();
        BarChart chart = mMain.findViewById(R.id.widget_energy_barchart_barchart);
        // The bar data is bound after the dashboard text is shown, so it is awaited separately.
        AppDriver.waitUntil(() -> chart.getBarData() != null);
        assertEquals(7, chart.getBarData().getDataSetByIndex(0).getEntryCount());
        assertEquals(7, chart.getBarData().getDataSetByIndex(1).getEntryCount());
        // Entry 0 is the oldest of the seven days and entry 6 is today, as the variable at 282
        // names it.
        assertEquals(21500f, chart.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(12300f, chart.getBarData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.01f);
        BarEntry today = (BarEntry) chart.getBarData().getDataSetByIndex(1).getEntryForIndex(6);
        // Today's consumption bar is stacked: 7500 self-consumption plus 3300 import makes 10800
        // in total.
        assertArrayEquals(new float[]{7500f, 3300f}, today.getYVals(), 0.01f); // self-consumption, import
        assertEquals(View.GONE, mMain.findViewById(R.id.fragment_dashboard_barchart_loading).getVisibility());
    }

    /** Tapping the bar chart opens the landscape web dashboard for this user with a valid token. */
    @Test
    public void barChartOpensWebDashboard() throws Exception {
        openDashboard();
        mMain.findViewById(R.id.fragment_dashboard_barchart).performClick();
        // loadedUrl waits for the SolarWebViewFragment and for a loaded URL, so no separate wait
        // is needed after the click.
        String url = loadedUrl();
        String prefix = FenleRelEndUserApp.CURRENT_WEB_URL + "dashboard-app/u1/";
        assertTrue(url, url.startsWith(prefix));
        // The part after the user segment is taken as a bearer token; a 200 from data/real-time
        // shows the token in the URL is valid. For a URL of prefix + "abc", substring yields
        // "abc".
        try (Response realtime = mApp.send(url.substring(prefix.length()), "GET", "data/real-time", null)) {
            assertEquals(200, realtime.code());
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, mMain.getRequestedOrientation());
    }

    /** Rule: the grouping the web page finished on is reopened next time. */
    @Test
    public void webDashboardRemembersGrouping() throws Exception {
        openDashboard();
        mMain.findViewById(R.id.fragment_dashboard_barchart).performClick();
        String url = loadedUrl();
        WebView webView = top().getView().findViewById(R.id.fragment_solar_webview_wv);
        // The test reports a finished page ending in /week to the app's own WebViewClient, as if
        // the user had switched the grouping.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url + "/week");
        mMain.findViewById(R.id.fragment_solar_webview_close_iv).performClick();
        // The second click needs the dashboard's bar chart attached again after the web view
        // closes.
        AppDriver.waitUntil(() -> top() instanceof DashboardFragment);
        mMain.findViewById(R.id.fragment_dashboard_barchart).performClick();
        // Polling the loaded URL covers the reopening; it must equal the remembered URL that ends
        // in /week.
        AppDriver.waitUntil(() -> loadedUrl().equals(url + "/week"));
    }

    /** The prediction widget shows today's forecast; a tap opens the prediction chart, its info icon the info page. */
    @Test
    public void predictionWidgetOpensChartAndInfo() throws Exception {
        openDashboard();
        assertEquals("Today", text(R.id.prediction_day_first_tv));
        assertEquals("20–28 kWh", text(R.id.prediction_values_first_tv));
        mMain.findViewById(R.id.dashboard_solar_prediction_widget).performClick();
        String url = loadedUrl();
        // Only the start of the URL is checked; what follows tok varies.
        assertTrue(url, url.startsWith(FenleRelEndUserApp.CURRENT_WEB_URL + "prediction-chart/tok"));
        mMain.findViewById(R.id.toolbar_webview_info_iv).performClick();
        AppDriver.waitUntil(() -> top() instanceof SolarPredictionFragmentInfo);
    }

    /** The power-flow detail shows the home power and, while a tag is touched, that tag's consumption. */
    @Test
    public void powerFlowDetailShowsTagConsumption() throws Exception {
        openPowerFlow();
        assertEquals("3'000W", text(R.id.fragment_powerflow_home_power_tv));
        assertEquals("4'200W", text(R.id.fragment_powerflow_solar_power_tv));
        TextView garage = tagTitle("Garage");
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; only
        // ACTION_DOWN matters to the tag's touch handling.
        garage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // While Garage is held, the home figure shows Garage's 1800 W instead of the total.
        assertEquals("1'800W", text(R.id.fragment_powerflow_home_power_tv));
        garage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing the touch brings back the total of 3000 W.
        assertEquals("3'000W", text(R.id.fragment_powerflow_home_power_tv));
    }

    /** The power-flow info icon opens the explanation page in portrait. */
    @Test
    public void powerFlowInfoOpensExplanation() throws Exception {
        openPowerFlow();
        mMain.findViewById(R.id.toolbar_power_flow_info_iv).performClick();
        String url = loadedUrl();
        assertTrue(url, url.startsWith(FenleRelEndUserApp.CURRENT_WEB_URL + "mobile/powerFlowDetails/info/tok"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mMain.getRequestedOrientation());
    }

    /**
     * Tapping the pie chart opens the consumption statistics of the last 12 months, in monthly mode, grouped by
     * tag name, in kWh.
     */
    @Test
    public void pieChartOpensConsumptionStatistics() throws Exception {
        openPowerFlow();
        mMain.findViewById(R.id.fragmet_powerflow_piechart).performClick();
        AppDriver.waitUntil(() -> top() instanceof ConsumptionMonitoringFragment);
        RecyclerView sensors = mMain.findViewById(R.id.consumption_monitoring_sensors_rv);
        AppDriver.waitUntil(() -> sensors.getAdapter().getItemCount() > 0);
        // Larger positions are older months; "from" at 11 and "to" at 0 span twelve entries, which
        // is the last 12 months.
        assertEquals(11, ((Spinner) mMain.findViewById(R.id.consumption_monitoring_from_spinner)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) mMain.findViewById(R.id.consumption_monitoring_to_spinner)).getSelectedItemPosition());
        assertTrue(((RadioButton) mMain.findViewById(R.id.consumption_monitoring_month_rb)).isChecked());
        // The adapter can report items before any row view is attached, so attached children are
        // awaited before scanning.
        AppDriver.waitUntil(() -> sensors.getChildCount() > 0);
        for (int i = 0; i < sensors.getChildCount(); i++) {
            View row = sensors.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_power_tag_title_tv)).getText().toString().equals("Garage")) {
                // 210.5 kWh a month over 12 months
                assertEquals("2526 kWh", ((TextView) row.findViewById(R.id.item_power_tag_consumption_tv)).getText().toString());
                return;
            }
        }
        // Reached only when no attached row is titled Garage.
        throw new AssertionError("no Garage row");
    }

    /** Rule: in yearly mode the chosen "from" year stays when a "to" year within range is chosen. */
    @Test
    public void yearlyFromYearIsKept() throws Exception {
        openPowerFlow();
        mMain.findViewById(R.id.fragmet_powerflow_piechart).performClick();
        AppDriver.waitUntil(() -> top() instanceof ConsumptionMonitoringFragment);
        ((RadioButton) mMain.findViewById(R.id.consumption_monitoring_years_rb)).setChecked(true);
        Spinner from = mMain.findViewById(R.id.consumption_monitoring_from_spinner);
        Spinner to = mMain.findViewById(R.id.consumption_monitoring_to_spinner);
        // After switching to years, both spinners are repopulated and "from" starts at the last,
        // oldest position; the wait keeps the test from choosing before that.
        AppDriver.waitUntil(() -> from.getCount() == to.getCount() && from.getSelectedItemPosition() == from.getCount() - 1);
        from.setSelection(3);
        AppDriver.waitUntil(() -> from.getSelectedItemPosition() == 3);
        // Position 1 is newer than "from" at 3, so the range is still valid.
        to.setSelection(1);
        // Idles the main looper for a second so any delayed spinner adjustment runs before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, from.getSelectedItemPosition());
    }

    /** Rule: a "to" month older than "from" pulls "from" to at most 12 months before it. */
    @Test
    public void consumptionRangeIsClamped() throws Exception {
        openPowerFlow();
        mMain.findViewById(R.id.fragmet_powerflow_piechart).performClick();
        AppDriver.waitUntil(() -> top() instanceof ConsumptionMonitoringFragment);
        RecyclerView sensors = mMain.findViewById(R.id.consumption_monitoring_sensors_rv);
        AppDriver.waitUntil(() -> sensors.getAdapter().getItemCount() > 0);
        Spinner from = mMain.findViewById(R.id.consumption_monitoring_from_spinner);
        ((Spinner) mMain.findViewById(R.id.consumption_monitoring_to_spinner)).setSelection(20);
        // "to" at 20 lies past "from" at 11, so "from" is moved to 20 + 11 = 31, twelve months
        // counting both ends.
        AppDriver.waitUntil(() -> from.getSelectedItemPosition() == 31);
    }

    /** The menu's cloud status shows the maintenance message; once read, the menu dot goes. */
    @Test
    public void cloudStatusShowsMaintenanceMessage() throws Exception {
        openDashboard();
        openCloudStatus();
        AppDriver.waitUntil(() -> text(R.id.cloud_status_information_tv)
                .equals("Planned maintenance of the cloud service on Sunday 02:00-03:00."));
        // Going back from the cloud status is what marks the message as read; the wait checks both
        // the fragment and the icon.
        mMain.onBackPressed();
        AppDriver.waitUntil(() -> top() instanceof DashboardFragment
                && menuIcon() == R.drawable.ic_main_header_menu_no_dot);
    }

    /** Error path: without a connection the cloud status tells the user to check it. */
    @Test
    public void cloudStatusWithoutConnectionShowsSnackbar() throws Exception {
        openDashboard();
        // Shuts down after the dashboard has loaded, so only the cloud-status request fails.
        mApp.server.shutdown();
        openCloudStatus();
        AppDriver.waitForSnackbar(mMain, mMain.getString(R.string.check_internet_connection));
    }

    /** A long press opens the widget list; hiding the first widget and saving removes it from the dashboard. */
    @Test
    public void hiddenWidgetLeavesDashboard() throws Exception {
        openDashboard();
        RecyclerView widgets = mMain.findViewById(R.id.dashboard_widgets_rv);
        // The seeded account yields seven widgets; hiding one must leave six.
        AppDriver.waitUntil(() -> widgets.getAdapter().getItemCount() == 7);
        mMain.findViewById(R.id.fragment_dashboard_barchart).performLongClick();
        AppDriver.waitUntil(() -> top() instanceof ControllingFragment);
        RecyclerView rows = mMain.findViewById(R.id.reorder_widgets_rv);
        AppDriver.waitUntil(() -> rows.getChildCount() > 0);
        // Toggles the visibility checkbox of the first row in the reorder list.
        rows.getChildAt(0).findViewById(R.id.visibility_cb).performClick();
        mMain.findViewById(R.id.toolbar_widget_reorder_save_tv).performClick();
        AppDriver.waitUntil(() -> top() instanceof DashboardFragment);
        // Looked up again because the dashboard's views are rebuilt when it returns from the
        // reorder screen.
        RecyclerView shown = mMain.findViewById(R.id.dashboard_widgets_rv);
        AppDriver.waitUntil(() -> shown.getAdapter().getItemCount() == 6);
    }

    /** When the widget list cannot be loaded, the loading bar goes and the screen takes touches again. */
    @Test
    public void widgetListFailureEndsLoading() throws Exception {
        openDashboard();
        mApp.server.shutdown();
        mMain.findViewById(R.id.fragment_dashboard_barchart).performLongClick();
        // The shared progress bar in the base layout must hide again after the failed load, or it
        // would keep blocking the screen.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.activity_base_progress).getVisibility() == View.GONE);
        assertTrue(top() instanceof DashboardFragment);
    }

    /** Error path: when the realtime request fails, the diagram switches to its empty state. */
    @Test
    public void realtimeFailureShowsEmptyDiagram() throws Exception {
        openDashboard();
        mApp.server.shutdown();
        // With the server down, this long press leads to the failing realtime request that the
        // empty state reacts to.
        mMain.findViewById(R.id.fragment_dashboard_poweflow_widget).performLongClick();
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.widget_power_flow_circularchart_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mMain.findViewById(R.id.widget_power_flow_circularchart_data_container).getVisibility());
        assertTrue(top() instanceof DashboardFragment);
    }

    /** Opening the dashboard registers this device's push token with the server. */
    @Test
    public void dashboardRegistersPushToken() throws Exception {
        openDashboard();
        // The device token from the Firebase instance in the test environment, which the app is
        // expected to send.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        String bearer = mApp.token(AppDriver.EMAIL);
        // Polled because registration runs in the background after the dashboard opens.
        AppDriver.waitUntil(() -> {
            try (Response response = mApp.send(bearer, "GET", "users/firebase-registration-token/u1", null)) {
                JsonArray fcm = JsonParser.parseString(response.body().string()).getAsJsonArray();
                // Exactly one stored registration for user u1, and it must equal this device's
                // token.
                return fcm.size() == 1 && fcm.get(0).getAsJsonObject().get("token").getAsString().equals(token);
            } catch (Exception e) {
                // Any I/O or JSON failure is rethrown as an AssertionError instead of counting as
                // "not yet".
                throw new AssertionError(e);
            }
        });
    }

    private void openDashboard() throws Exception {
        // The cast gives access to the support fragment manager, which top() and openCloudStatus
        // need.
        mMain = (FragmentActivity) mApp.openMain();
        // The visible last-update time marks that the realtime data has been bound to the
        // dashboard.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_dashboard_poweflow_last_update_time) != null
                && mMain.findViewById(R.id.fragment_dashboard_poweflow_last_update_time).getVisibility() == View.VISIBLE);
    }

    private void openPowerFlow() throws Exception {
        openDashboard();
        mMain.findViewById(R.id.fragment_dashboard_poweflow_widget).performClick();
        // A non-empty home power text shows that the power-flow detail has received its data, not
        // just been attached.
        AppDriver.waitUntil(() -> top() instanceof PowerFlowFragment
                && mMain.findViewById(R.id.fragment_powerflow_home_power_tv) != null
                && !text(R.id.fragment_powerflow_home_power_tv).isEmpty());
    }

    private void openCloudStatus() {
        // The menu opens from the toolbar icon with this id, the same one menuIcon reads.
        mMain.findViewById(R.id.toolbar_dashboard_logout_icon_iv).performClick();
        AppDriver.waitUntil(() -> mMain.getSupportFragmentManager().findFragmentByTag("main_fragment_dialog") != null);
        BottomSheetDialogFragment menu = (BottomSheetDialogFragment)
                mMain.getSupportFragmentManager().findFragmentByTag("main_fragment_dialog");
        // The bottom sheet's view is created after the fragment is added, so it is awaited before
        // the click.
        AppDriver.waitUntil(() -> menu.getView() != null);
        menu.getView().findViewById(R.id.cloud_status_tv).performClick();
        AppDriver.waitUntil(() -> top() instanceof CloudStatusFragment);
    }

    private Fragment top() {
        // The fragment currently in the main container, which screen changes replace.
        return mMain.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    private String text(int id) {
        return ((TextView) mMain.findViewById(id)).getText().toString();
    }

    private int menuIcon() {
        ImageView icon = mMain.findViewById(R.id.toolbar_dashboard_logout_icon_iv);
        // The shadow reports which drawable resource the image came from, so tests compare it with
        // R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private String loadedUrl() {
        // Waits until the web view fragment is on top with its view built and a URL loaded.
        AppDriver.waitUntil(() -> top() instanceof SolarWebViewFragment
                && top().getView() != null
                && shadowOf((WebView) top().getView().findViewById(R.id.fragment_solar_webview_wv)).getLastLoadedUrl() != null);
        // Returns the last URL loaded into the web view.
        return shadowOf((WebView) top().getView().findViewById(R.id.fragment_solar_webview_wv)).getLastLoadedUrl();
    }

    private TextView tagTitle(String name) {
        RecyclerView tags = mMain.findViewById(R.id.fragment_powerflow_tas_rv);
        // Only attached rows are searched, so a tag scrolled out of view would not be found.
        AppDriver.waitUntil(() -> tags.getChildCount() > 0);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView title = tags.getChildAt(i).findViewById(R.id.item_power_tag_title_tv);
            if (title.getText().toString().equals(name)) return title;
        }
        // No attached tag row has a title equal to the name.
        throw new AssertionError("no tag " + name);
    }

}
