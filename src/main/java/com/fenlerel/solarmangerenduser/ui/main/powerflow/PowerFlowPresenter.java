/*
 * Drives the power-flow screen. It takes realtime data from the sensors interactor's cache or,
 * when there is none, from the dashboard call. It then pushes production, consumption, chart
 * groups, tags, arrow visibility, speeds and values, and battery state to the view. The last
 * active data is kept in mData. The tag-related calls (loadSelectedGroupInfo,
 * clearSelectedGroupInfo, findEntryPositionByTag) depend on it, so they only have something to act
 * on after loadPowerFLowInfo has displayed an active stream. All wattage text goes through one
 * formatter that groups thousands with apostrophes.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow;

import android.content.Context;
import android.util.Pair;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowData;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrowsSpeed;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrowsValues;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrowsVisibility;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IPowerFlow;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PowerFlowPresenter extends BasePresenter<PowerFlowContract.View> implements PowerFlowContract.Actions{

    private SensorsInteractor mSensorsInteractor;
    /**
     * Last power-flow data whose stream was active; it stays null until such data arrives and is
     * never cleared here, so group lookups use the most recent active snapshot.
     */
    private IPowerFlow mData;
    private PreferenceHelper mPreferenceHelper;

    @Override
    public void loadPowerFLowInfo() {
        // Runs before any data work, so the one-time info dialog appears on the first load even if
        // the fetch later fails.
        showConsumptionStatisticDialog();
        // Cached realtime data skips the network and the loading indicator; only a missing cache
        // triggers getDashboardData.
        if (mSensorsInteractor.getRealtimeData() == null) {
            if (isViewAttached()) {
                mView.showLoading();
            }

            // The success callback hides loading only when the view is attached, and
            // displayPowerFlow repeats its own attachment check; failures go to the shared handler
            // below.
            mSensorsInteractor.getDashboardData(data -> {
                        if (isViewAttached()){
                            mView.hideLoading();
                        }
                        displayPowerFlow(data);
                    },
                    handlePowerFlowApiError(), false);

        } else {
            displayPowerFlow(mSensorsInteractor.getRealtimeData());
        }
    }

    private void displayPowerFlow(RealtimeData data) {
        PowerFlowData powerFlowData = data.getPowerFlowData();

        if (powerFlowData != null && isViewAttached()) {

            // Data without an active stream is reported like an API failure and does not replace
            // mData, so later group selections still use the previous active snapshot.
            if (powerFlowData.isActiveStream()) {
                mData = powerFlowData;
                mView.showPowerFlowData();
                mView.displayPowerFlowData(powerFlowData.powerFlowGroups());
                mView.displayPowerFlowTags(powerFlowData.tags());
                mView.displaySolarPower(formatProduction(powerFlowData.production()));
                mView.displayHomePower(formatProduction(powerFlowData.consumption()));
                handlePowerFlowArrowsVisibility(powerFlowData);
                handleBattery(powerFlowData);
                setArrowsSpeed(powerFlowData);
                setArrowsValues(powerFlowData);
            } else {
                mView.onPowerFlowApiError();
            }
        }
    }


    /**
     * All three failure paths hide loading, show a message and signal the error state, and all
     * three skip everything once the view is detached, since the callback may outlive the view.
     */
    private ApiError handlePowerFlowApiError() {
        return new ApiError() {
            @Override
            public void onError(ErrorAPIResponse response) {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(response.getMessage());
                mView.onPowerFlowApiError();
            }

            @Override
            public void onNoConnection() {
                if (!isViewAttached()) {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
                mView.onPowerFlowApiError();
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                mView.hideLoading();
                mView.showSnackBar(e.getMessage());
                mView.onPowerFlowApiError();
            }
        };
    }

    /**
     * Shows the consumption of the first group whose tag equals the tag's name in the home-power
     * slot; nothing changes when there is no data or no matching group.
     */
    @Override
    public void loadSelectedGroupInfo(IPowerFlowTag tag) {
        if (mData != null) {
            PowerFlowGroup groupByTag = getGroupByTag(tag);
            if (groupByTag != null) {
                mView.displayHomePower(formatProduction(groupByTag.getConsumption()));
            }
        }
    }

    /**
     * Restores the total consumption in the home-power slot after a group highlight ends.
     */
    @Override
    public void clearSelectedGroupInfo() {
        if (mData != null) {
            mView.displayHomePower(formatProduction(mData.consumption()));
        }
    }

    /**
     * Maps a legend tag to a pie slice index by matching slice labels against the tag name. A
     * single match returns its index in the entry list. Several matches fall back to the position
     * of the first group in mData whose tag and color both match. No match returns -1. Example:
     * labels [A, B, A], and the tag's color belongs to the group at position 2, so the result is
     * 2.
     */
    @Override
    public int findEntryPositionByTag(IPowerFlowTag tag, IPieDataSet dataSet) {
        List<Pair<PieEntry, IPowerFlowTag>> indexes = new ArrayList<>();
        // The data set must be a DataSet of PieEntry for this cast; any other implementation
        // throws ClassCastException.
        List<PieEntry> entries = ((DataSet<PieEntry>) dataSet).getValues();
        for (PieEntry entry : entries) {
            if (entry.getLabel().equals(tag.name())) {
                indexes.add(new Pair<>(entry, tag));
            }
        }

        if (indexes.size() == 1) {
            Pair<PieEntry, IPowerFlowTag> firstItem = indexes.get(0);
            return entries.indexOf(firstItem.first);
        } else if (indexes.size() > 1) {
            int counter = 0;
            for (PowerFlowGroup group : mData.powerFlowGroups()) {
                if (group.tag().equals(tag.name()) && group.color().equals(tag.color())) {
                    return counter;
                }
                counter++;
            }
        }

        return -1;
    }

    private PowerFlowGroup getGroupByTag(IPowerFlowTag tag) {
        for (PowerFlowGroup group : mData.powerFlowGroups()) {
            if (group.tag().equals(tag.name())) {
                return group;
            }
        }

        return null;
    }

    /**
     * The same PreferenceHelper goes to the base class and to mPreferenceHelper, which holds the
     * dialog-shown flag.
     */
    public PowerFlowPresenter(Context context, PreferenceHelper preferenceHelper , SensorsInteractor interactor) {
        super(context, preferenceHelper);
        mSensorsInteractor = interactor;
        mPreferenceHelper = preferenceHelper;
    }


    /**
     * Releases base presenter state first, then the interactor work registered under TAG.
     */
    @Override
    public void release() {
        super.release();
        mSensorsInteractor.release(TAG);
    }

    private void handlePowerFlowArrowsVisibility(IArrowsVisibility data) {
        mView.isVisibleSolarElectricArrow(data.isSolarElectricVisible());
        mView.isVisibleElectricHomeArrow(data.isElectricHomeVisible());
        mView.isVisibleSolarHomeArrow(data.isSolarHomeVisible());
    }

    /**
     * The battery view is shown or hidden first; its arrows and charge are updated only while it
     * is displayed, so a hidden battery keeps whatever arrow state the view already had.
     */
    private void handleBattery(IPowerFlow powerFlow) {
        mView.isVisibleBattery(powerFlow.displayBattery());
        if (powerFlow.displayBattery()) {
            mView.isVisibleSolarBatteryArrow(powerFlow.isSolarBatteryVisible());
            mView.isVisibleBatteryHomeArrow(powerFlow.isBatteryHomeVisible());
            mView.displayBatteryEnergy(powerFlow.battery().capacity(), powerFlow.battery().charge());
        }
    }

    private void setArrowsSpeed(IArrowsSpeed data) {
        mView.setSolarHomeSpeed(data.solarHomeKoef());
        mView.setSolarElectricSpeed(data.solarElectricKoef());
        mView.setElectricHomeSpeed(data.electricHomeKoef());
        mView.setSolarBatterySpeed(data.solarBatteryKoef());
        mView.setBatteryHomeSpeed(data.batteryHomeKoef());
    }

    /**
     * Each arrow label uses the same watt formatter as the totals.
     */
    private void setArrowsValues(IArrowsValues data) {
        mView.displaySolarHomePower(formatProduction(data.solarHomeValue()));
        mView.displaySolarBatteryPower(formatProduction(data.solarBatteryValue()));
        mView.displaySolarElectricPower(formatProduction(data.solarElectricValue()));
        mView.displayElectricHomePower(formatProduction(data.electricHomeValue()));
        mView.displayBatteryHomePower(formatProduction(data.batteryHomeValue()));
    }

    /**
     * Formats watts for display. From 1000 up, the German integer format rounds and groups
     * thousands with dots, which are then turned into apostrophes: 12345.6 becomes "12.346", then
     * "12'346W". Below 1000, including negative values, Math.round is used with no grouping: 742.5
     * gives "743W" and -1500 gives "-1500W".
     */
    private String formatProduction(double value) {
        DecimalFormat decf = new DecimalFormat("#");
        String result;
        if (value >= 1000) {
            result = NumberFormat.getIntegerInstance(Locale.GERMANY).format(value).replace(".", "'");
        } else {
            result = decf.format(Math.round(value));
        }

        return String.format("%sW", result);
    }

    /**
     * Shows the consumption statistic dialog at most once, because the preference flag is set
     * right after the first showing.
     */
    private void showConsumptionStatisticDialog() {
        if (!mPreferenceHelper.isConsumptionStatisticDialogShowed()) {
            mView.showConsumptionStatisticDialog();
            mPreferenceHelper.consumptionStatisticInfoDialogShowed();
        }
    }
}
