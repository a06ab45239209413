/*
 * Declares the two sides of the IP search screen: the View that the presenter drives (result list,
 * loading state, no-result dialog and closing with a result) and the Actions the view calls to
 * start a scan.
 */
package com.fenlerel.solarmangerenduser.ui.searchip;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;

import java.util.List;

public class SearchIpContract extends BaseContract {

    public interface View extends BaseView {

        void displayIpList(List<IIpSearchItem> ipList);

        void showLoadingView();

        void hideLoadingView();

        void displayNoIpFoundDialog();

        void close(int resultCode, String ipAddress);
    }

    public interface Actions extends BaseActions {
        void startScan(String sensorType, String sensorDeviceGroup);
    }
}
