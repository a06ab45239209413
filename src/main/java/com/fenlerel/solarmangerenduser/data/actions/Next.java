/*
 * Generic callback that receives one result value of type T per call.
 */
package com.fenlerel.solarmangerenduser.data.actions;

public interface Next<T> {
    void onNext(T data);
}
