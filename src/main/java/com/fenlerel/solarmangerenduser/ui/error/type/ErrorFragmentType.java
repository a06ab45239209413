/*
 * Error kinds an ErrorFragment can show; only SERVER_MAINTENANCE has its own panel.
 */
package com.fenlerel.solarmangerenduser.ui.error.type;

public enum ErrorFragmentType {
    NO_CONNECTION, SERVER_MAINTENANCE
}
