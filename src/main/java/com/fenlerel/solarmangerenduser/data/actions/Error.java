/*
 * Callback receiving a failure as a Throwable; ApiError adds typed variants.
 */
package com.fenlerel.solarmangerenduser.data.actions;

public interface Error {
    void onError(Throwable e);
}
