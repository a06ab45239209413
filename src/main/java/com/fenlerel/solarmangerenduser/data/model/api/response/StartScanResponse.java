/*
 * Reads the ok flag of a scan-start reply; Gson leaves it false when the key is absent.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

public class StartScanResponse {

    @SerializedName("ok")
    public boolean isOkay;
}
