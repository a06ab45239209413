/*
 * Keeps the last mobile locale response in memory through a plain getter and setter. Nothing is
 * persisted, and the getter returns null until the setter has been called.
 */
package com.fenlerel.solarmangerenduser.data.usecase;

import com.fenlerel.solarmangerenduser.data.model.api.response.MobileLocaleAPIResponse;

public class FenleRelLocalUC {
    private MobileLocaleAPIResponse mobileLocaleResponse;

    public MobileLocaleAPIResponse getMobileLocaleResponse() {
        return mobileLocaleResponse;
    }

    public void setMobileLocaleResponse(MobileLocaleAPIResponse mobileLocaleResponse) {
        this.mobileLocaleResponse = mobileLocaleResponse;
    }
}
