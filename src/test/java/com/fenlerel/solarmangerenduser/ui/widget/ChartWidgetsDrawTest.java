/*
 * Renders both chart widgets into bitmaps under Robolectric and checks that each data colour
 * appears on screen. The bar widget gets seven days, each with one production bar and a two-part
 * consumption stack. The circular widget gets two flow groups with their own colours. The main
 * looper is idled so the entry animations finish before drawing. pixels lays each view out at a
 * fixed width, draws it and gathers the distinct colours, and each assertion only asks that a
 * colour occurs at least once.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.github.mikephil.charting.data.BarEntry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChartWidgetsDrawTest {

    @Test
    public void chartWidgetsDrawTheBarsAndSlicesOfTheirData() {
        Context context = RuntimeEnvironment.getApplication();
        EnergyBarChartWidget bars = new EnergyBarChartWidget(context);
        List<BarEntry> production = new ArrayList<>();
        List<BarEntry> consumptionImport = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            production.add(new BarEntry(i, 5000));
            consumptionImport.add(new BarEntry(i, new float[]{3000, 2000}));
        }
        bars.setValues(production, consumptionImport);

        PowerFlowCircularChartWidget pie = new PowerFlowCircularChartWidget(context);
        pie.showData();
        pie.setPowerFlowData(Arrays.asList(new PowerFlowGroup("#43A047", 300, "solar"), new PowerFlowGroup("#8E24AA", 100, "grid")));

        // Both charts grow in with animateY; let it run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Set<Integer> barPixels = pixels(bars);
        assertTrue(barPixels.contains(context.getColor(R.color.energy_bar_chart_color_orange)));
        assertTrue(barPixels.contains(context.getColor(R.color.energy_bar_chart_color_blue)));
        assertTrue(barPixels.contains(context.getColor(R.color.energy_bar_chart_color_red)));
        Set<Integer> piePixels = pixels(pie);
        assertTrue(piePixels.contains(Color.parseColor("#43A047")));
        assertTrue(piePixels.contains(Color.parseColor("#8E24AA")));
    }

    private static Set<Integer> pixels(View view) {
        // 720 px is the 360dp screen width at xhdpi's density of 2. The height is left UNSPECIFIED
        // so each widget picks its own, and that height must be above zero or createBitmap throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Set<Integer> set = new HashSet<>();
        // A colour counts once however many pixels carry it. Anti-aliased edges add blended
        // shades, so the checks rely on solid bar and slice interiors keeping the exact colour.
        for (int p : all) set.add(p);
        return set;
    }
}
