/*
 * Error callback with extra hooks for server error bodies and lost connectivity.
 */
package com.fenlerel.solarmangerenduser.data.actions;

import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;

public interface ApiError extends Error {
    void onError(ErrorAPIResponse error);

    void onNoConnection();
}
