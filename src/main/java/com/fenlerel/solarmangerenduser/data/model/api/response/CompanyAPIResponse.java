/*
 * Company entry read from JSON under "id", "name" and "visible_end_user_app", with read-only
 * getters. The visibility flag is false when the key is absent.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

public class CompanyAPIResponse {

        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("visible_end_user_app")
        private boolean mVisibleInApp;

        public String getName() {
                return mName;
        }

        public boolean isVisibleInApp() {
                return mVisibleInApp;
        }

        public String getId() { return mId; }

}
