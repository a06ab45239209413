/*
 * Avatar response that keeps the relative path from the "url" field and turns it into a full
 * address when getUrl is read.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;

public class AvatarAPIResponse {

    @SerializedName("url")
    private String mUrl;


    /*
        @return avatar url prefixed with the current server address
     */

    public String getUrl() {
        // An exact match on "DEV_SERVER" picks the development host, and any other value picks the
        // production host; a null config throws NullPointerException.
        if (FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG.equals("DEV_SERVER"))
            return "https://dev-api.energy-portal.example/" + mUrl;
        else
            return "https://api.energy-portal.example/" + mUrl;
    }

}
