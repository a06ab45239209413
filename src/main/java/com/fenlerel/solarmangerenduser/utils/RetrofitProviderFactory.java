/*
 * Picks one of two injected API clients by comparing the app-wide config value with "DEV_SERVER";
 * any other value, including null, selects the production client.
 */
package com.fenlerel.solarmangerenduser.utils;

import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.network.RestApiService;

public class RetrofitProviderFactory {

    private RestApiService mDevRestApi;
    private RestApiService mProdRestApi;

    public RetrofitProviderFactory(RestApiService devRestApi, RestApiService prodRestApi) {
        mDevRestApi = devRestApi;
        mProdRestApi = prodRestApi;
    }

    public RestApiService provideRestApi() {
        // The config is read on every call, so a change to it applies to the next request for a
        // client.
        return "DEV_SERVER".equals(FenleRelEndUserApp.CURRENT_RETROFIT_CONFIG) ? mDevRestApi : mProdRestApi;
    }
}
