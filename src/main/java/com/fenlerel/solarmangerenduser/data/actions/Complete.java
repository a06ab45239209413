/*
 * Callback signalling that an operation has finished, carrying no data.
 */
package com.fenlerel.solarmangerenduser.data.actions;

public interface Complete {
    void onComplete();
}
