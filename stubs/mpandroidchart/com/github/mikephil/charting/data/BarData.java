// Stand-in for MPAndroidChart's BarData: not the library; the bar sets of a BarChart, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }

    /**
     * Puts the i-th bars of all sets side by side in group i, starting at fromX: each group is
     * groupSpace + sets * (barWidth + barSpace) wide, and each bar's x becomes its centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // The number of sets is not checked; the library throws unless at least two are held.
        float slot = mBarWidth + barSpace;
        float groupWidth = groupSpace + mDataSets.size() * slot;
        for (int s = 0; s < mDataSets.size(); s++) {
            IBarDataSet set = mDataSets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2f + s * slot + slot / 2f);
            }
        }
    }
}
