package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a failed call: statusCode, message and error, the shape of APIResponse.
 */
public class ErrorAPIResponse {

    /**
     * Gson fills these by the JSON names, not the field names. A missing statusCode stays 0 and
     * missing text stays null.
     */
    @SerializedName("statusCode")
    private int mStatusCode;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("error")
    private String mError;

    public ErrorAPIResponse(int statusCode, String message, String error) {
        mStatusCode = statusCode;
        mMessage = message;
        mError = error;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
