/*
 * Pairs the cloud-status view, which shows a server message or a fallback, with the action that
 * fetches the maintenance message.
 */
package com.fenlerel.solarmangerenduser.ui.main.cloudstatus;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class CloudStatusContract {

    public interface View extends BaseContract.BaseView{
        void displayServerMessage(String message);

        void displayDefaultMessage();
    }

    public interface Actions extends BaseContract.BaseActions{
        void loadMaintenanceMessage();
    }
}
