/*
 * Settable OEM record with the same defaults as Company: name() falls back to "Not set", and
 * logoUrl() returns an empty string when the URL is unset or the logo hidden.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IOEM;

public class OEM implements IOEM {

    private String mId;
    private String mName;
    private String mLogoImageUrl;
    private boolean isVisibleLogo;

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setVisibleLogo(boolean visibleLogo) {
        this.isVisibleLogo = visibleLogo;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.mLogoImageUrl = logoImageUrl;
    }

    public String name() {
        if (mName == null) mName = "Not set";
        return mName;
    }

    public String logoUrl() {
        // The blank is written back, so the URL is gone after a hidden read until setLogoImageUrl
        // is called again.
        if (mLogoImageUrl == null || !isVisibleLogo) mLogoImageUrl = "";
        return mLogoImageUrl;
    }

    public String id() {
        return mId;
    }

}
