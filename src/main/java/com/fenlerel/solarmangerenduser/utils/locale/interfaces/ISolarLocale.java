/*
 * Lookup contract for server-provided translations: sensor group text in both directions, sensor
 * names singly or as a list, and error messages by key.
 */
package com.fenlerel.solarmangerenduser.utils.locale.interfaces;

import java.util.List;

public interface ISolarLocale {
    String getErrorMessage(final String key);
    
    String getSensorTypeTranslation(final String type);
    
    String getSensorTypeServerValue(final String type);
    
    List<String> getSensorNamesTranslation(List<String> sensorNames);
    
    String getSensorNameTranslations(final String sensorName);
    
    String getErrorTranslation(final String key);
}
