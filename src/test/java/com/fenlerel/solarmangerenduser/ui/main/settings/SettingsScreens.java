package com.fenlerel.solarmangerenduser.ui.main.settings;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;

/** Test helper for the settings and sensor screens: reaches them as a person does and reads the stand-in back. */
public final class SettingsScreens {

    private final AppDriver mApp;

    public SettingsScreens(AppDriver app) {
        mApp = app;
    }

    /** Logs in, taps the dashboard gear and returns the main activity once the settings screen is up. */
    public Activity openSettings() throws Exception {
        Activity main = mApp.openMain();
        AppDriver.waitUntil(() -> main.findViewById(R.id.toolbar_dashboard_settings_iv) != null);
        main.findViewById(R.id.toolbar_dashboard_settings_iv).performClick();
        AppDriver.waitUntil(() -> main.findViewById(R.id.fragment_settings_info_widget) != null);
        return main;
    }

    /** The sensor tab of the given class once the settings screen has created its view. */
    public static <T extends Fragment> T page(Activity main, Class<T> type) {
        // One-element array because the lambda can only capture effectively final locals.
        Fragment[] found = new Fragment[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
                // Fragments that are no longer added are not searched.
                if (!f.isAdded()) continue;
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    // A tab whose view is not created yet is passed over until a later poll. If
                    // several match, the last one wins.
                    if (type.isInstance(child) && child.getView() != null) found[0] = child;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Taps a view. The main looper is idled first: ButterKnife's click listeners drop a tap that follows another one
     * before a posted runnable re-enables them.
     */
    public static void click(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the row of the list once it is laid out. */
    public static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The view of a row of the list, laid out. */
    public static View row(RecyclerView list, int position) {
        AppDriver.waitUntil(() -> {
            // Robolectric gives the list no real layout pass, so it is measured and laid out by
            // hand at 1080 px wide and up to 4000 px high. Rows below that height get no holder,
            // and the wait for them never succeeds.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again because the lambda cannot hand the holder out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // "" rather than null, so callers can call contains or equals on it directly.
        return view == null ? "" : view.getText().toString();
    }

    /** The sensor as the stand-in holds it, or null. */
    public JsonObject sensor(String id) {
        // Reads the current user's gateway sensors from the server on every call; returns null
        // when no id matches.
        for (JsonElement e : mApp.me().getAsJsonObject("gateway").getAsJsonArray("sensors")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
