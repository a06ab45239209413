/*
 * Runs under Robolectric and checks that dependant widgets registered on a spinner with different
 * trigger values change visibility as the selection changes. It builds a phases spinner from a
 * SelectField definition, attaches it with two dependant spinners to one form, keys each dependant
 * to one value, then selects each option in turn and asserts which dependant is visible.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SelectField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpinnerWidgetTest {

    /** Each dependant field shows only while the spinner holds the value it was registered with. */
    @Test
    public void dependantsWithDifferentValuesFollowTheirOwnValue() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerWidget phases = new SpinnerWidget(activity);
        // The JSON gives option index 0 the value 1 and index 1 the value 3, so positions and
        // values differ and the test can tell which one drives visibility.
        phases.setField(new SelectField(new JSONObject("{\"label\": {\"en\": \"Phases\"}, \"values\": ["
                + "{\"value\": 1, \"index\": 0, \"name\": {\"en\": \"1 phase\"}},"
                + "{\"value\": 3, \"index\": 1, \"name\": {\"en\": \"3 phases\"}}]}"), "phases", "en"));
        SpinnerWidget onePhase = new SpinnerWidget(activity);
        SpinnerWidget threePhases = new SpinnerWidget(activity);
        LinearLayout form = new LinearLayout(activity);
        form.addView(phases);
        form.addView(onePhase);
        form.addView(threePhases);
        activity.setContentView(form);
        phases.addEnableIfField(onePhase, 1);
        phases.addEnableIfField(threePhases, 3);

        phases.setSelection(1);
        // Idling the main looper for 100 ms lets work queued by the selection change run before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, onePhase.getVisibility());
        assertEquals(View.VISIBLE, threePhases.getVisibility());

        // Going back to index 0 (value 1) checks that visibility flips both ways.
        phases.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, onePhase.getVisibility());
        assertEquals(View.GONE, threePhases.getVisibility());
    }
}
