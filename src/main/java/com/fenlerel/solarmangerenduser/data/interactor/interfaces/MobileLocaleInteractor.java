/*
 * Declares translation lookups. The list methods for tags, sensor groups and sensor types return
 * nothing, while single names, name lists, type keys and type names are looked up by language and
 * returned.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.List;

public interface MobileLocaleInteractor extends BaseInteractor {

    void translateTags(List<PowerFlowGroup> tags, AppLang lang);

    void translateSensorsGroup(List<? extends ISensor> sensors, String tagName);

    void translateSensorsTypes(List<? extends ISensor> sensors, AppLang lang);

    String getKeyValueForSensorType(String name, String lang);

    String getTranslationForSensorName(String name, String lang);

    List<String> getTranslationForSensorName(List<String> payloadElements, String lang);

    String getTranslationForSensorType(String name, String lang);

    /**
     * Unlike the other lookups, error translation takes the original message and code and no
     * language argument.
     */
    String getErrorTranslation(String origErrorMessage, String origErrorCode);

}
