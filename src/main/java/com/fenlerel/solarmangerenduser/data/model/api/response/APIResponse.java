/*
 * Common response fields: a message, an error text and an integer status code.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

public class APIResponse{

    public String message;
    public String error;
    public int statusCode;

}
