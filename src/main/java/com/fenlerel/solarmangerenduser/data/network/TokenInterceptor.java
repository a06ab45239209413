/*
 * Adds the cached bearer token to outgoing OkHttp requests and removes the internal h marker
 * header before they are sent. The token is read from PreferenceHelper once at construction and
 * again only when updateToken is called.
 */
package com.fenlerel.solarmangerenduser.data.network;

import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    /**
     * Cached copy: a token saved to preferences later is not sent until updateToken runs.
     */
    private String mToken;

    private PreferenceHelper mPreferenceHelper;

    public TokenInterceptor(PreferenceHelper preferenceHelper) {
        mPreferenceHelper = preferenceHelper;
        mToken = mPreferenceHelper.token();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request authenticatedRequest;
        if (mToken != null) {
            authenticatedRequest = enableAuth(chain);
        } else {
            // With no token, the request passes on unchanged and also gets no JSON Content-Type
            // header.
            authenticatedRequest = chain.request().newBuilder().build();
        }

        // Runs on both branches so the h marker never reaches the server.
        authenticatedRequest = authenticatedRequest.newBuilder().removeHeader("h").build();

        return chain.proceed(authenticatedRequest);
    }

    public void updateToken() {
        mToken = mPreferenceHelper.token();
    }

    private Request enableAuth(Chain chain) {
        // A request marked h: NoAuth keeps the JSON Content-Type but gets no Authorization header.
        // Otherwise a token abc yields Authorization: Bearer abc.
        if (!chain.request().headers("h").contains("NoAuth")) {
            return chain.request()
                    .newBuilder()
                    .header("Content-Type", "application/json")
                    .addHeader("Authorization", String.format("Bearer %s", mToken))
                    .build();
        } else {
            return chain.request()
                    .newBuilder()
                    .header("Content-Type", "application/json")
                    .build();
        }
    }
}
