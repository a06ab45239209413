/*
 * Maintenance notice with a message and a nullable Long creation time.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

public class MaintenanceResponse {

    public String message;
    public Long createdAt;


}
