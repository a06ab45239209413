/*
 * Cleanup contract for interactors: release, with or without an error message.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

public interface BaseInteractor {

    void release();

    void release(String error);
}
