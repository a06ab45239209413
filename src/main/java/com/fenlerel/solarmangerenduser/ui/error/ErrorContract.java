/*
 * Declares the view and actions interfaces for the error screen, adding nothing beyond the base
 * contract.
 */
package com.fenlerel.solarmangerenduser.ui.error;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class ErrorContract extends BaseContract {

    public interface View extends BaseView {
    }

    public interface Actions extends BaseActions {
    }
}
