/*
 * Runs the IP search in two network steps. startScan asks the interactor to start a scan through
 * the gateway, and only a successful result leads loadIpList to fetch the addresses found. Each
 * callback returns early if the view has detached; otherwise it hides loading and shows either the
 * list or the no-result dialog. Errors from either call go to handleApiError from BasePresenter.
 */
package com.fenlerel.solarmangerenduser.ui.searchip;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.StartScanRequest;
import com.fenlerel.solarmangerenduser.data.model.api.response.StartScanResponse;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;

import java.util.List;

public class SearchIpPresenter extends BasePresenter<SearchIpContract.View> implements SearchIpContract.Actions {

    private SensorsInteractor sensorsInteractor;

    public SearchIpPresenter(Context context, PreferenceHelper preferenceHelper,
                             SensorsInteractor sensorsInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
    }

    @Override
    public void release() {
        super.release();
        // The interactor is released after the base presenter.
        sensorsInteractor.release();
    }

    @Override
    public void startScan(String sensorType, String sensorDeviceGroup) {
        // Loading is shown again on every scan, including retries from the dialog.
        mView.showLoadingView();
        StartScanRequest startScanRequest = new StartScanRequest();
        startScanRequest.sensorType = sensorType;
        startScanRequest.sensorDeviceGroup = sensorDeviceGroup;
        sensorsInteractor.startScanIpByGateway(startScanRequest, new Next<StartScanResponse>() {
            @Override
            public void onNext(StartScanResponse result) {
                // The response can arrive after the screen has gone, so mView is used only while
                // attached.
                if (!isViewAttached()) {
                    return;
                }
                // If the scan fails, no list is fetched and the no-result signal is shown.
                if (result.isOkay) {
                    loadIpList();
                } else {
                    stopSearch();
                    mView.displayNoIpFoundDialog();
                }
            }
        }, handleApiError());
    }

    private void loadIpList() {
        sensorsInteractor.getIpList(new Next<List<IIpSearchItem>>() {
            @Override
            public void onNext(List<IIpSearchItem> result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null first element counts as no result. Tracing the cases: [null] shows the
                // dialog, [a, b] shows the list, and [] matches neither branch, so loading stays
                // visible and no dialog appears.
                if (!result.isEmpty() && result.get(0) == null) {
                    stopSearch();
                    mView.displayNoIpFoundDialog();
                } else if (result.size() > 0) {
                    stopSearch();
                    mView.displayIpList(result);
                }
            }
        }, handleApiError());
    }

    /**
     * This only hides the loading view; it does not cancel any request still in progress.
     */
    private void stopSearch() {
        mView.hideLoadingView();
    }
}
