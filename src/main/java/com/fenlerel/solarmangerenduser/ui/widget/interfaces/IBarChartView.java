/*
 * Callbacks a bar-chart view implements: receive a today/total energy pair, receive two lists of
 * energy entries, and show or hide loading.
 */
package com.fenlerel.solarmangerenduser.ui.widget.interfaces;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarChartView {

  void refreshTodayEnergyValue(BarEntry todayEnergyValue, BarEntry totalEnergyValue);
  void displayEnergyInfoWidget(List<BarEntry> energyEntries, List<BarEntry> compareEnergyEntries);
  void displayEnergyLoading();
  void hideEnergyLoading();
}
