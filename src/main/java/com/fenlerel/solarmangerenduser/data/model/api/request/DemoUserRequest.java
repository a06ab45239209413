/*
 * Request body for a demo user, holding a language code and an app value.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

public class DemoUserRequest {

    public DemoUserRequest(String locale, String app) {
        this.language = locale;
        this.app = app;
    }

    public String language;
    public String app;


}
