/*
 * Looks up display text for sensor types, sensor names and errors in a MobileLocaleAPIResponse
 * taken from FenleRelLocalUC, picking the English, German, French or Italian section by language
 * code. When no response is available, or the code is not "en", "de", "fr" or "it", each lookup
 * returns its input unchanged, except getErrorTranslation, which returns null. Any exception
 * inside a switch, including one caused by a null section or a null language code, falls back to
 * the English section. The translate methods apply these lookups to each sensor or power-flow
 * group in a list and write the result back onto the item.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.MobileLocaleAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.usecase.FenleRelLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.List;

public class MobileLocaleInteractorImpl implements MobileLocaleInteractor {

    /**
     * The response is fetched on every call rather than kept in this class.
     */
    private FenleRelLocalUC fenleRelLocalUC;

    public MobileLocaleInteractorImpl(UserLocalUC userLocalUC) {
        // Only the FenleRelLocalUC part of the given use case is used.
        fenleRelLocalUC = userLocalUC;
    }

    @Override
    public String getTranslationForSensorType(String sensorType, String lang) {
        final MobileLocaleAPIResponse mobileLocaleAPIResponse = fenleRelLocalUC.getMobileLocaleResponse();

        if(mobileLocaleAPIResponse == null){
            // With no locale data, the raw type key is what gets shown.
            return sensorType;
        }

        try {
            // For example, "de" returns the German section's text, while "es" returns sensorType
            // unchanged; a null lang throws inside the try and lands in the English fallback.
            switch (lang) {
                case "en":
                    return mobileLocaleAPIResponse.getEnglish().getSensorTypeTranslation(sensorType);
                case "de":
                    return mobileLocaleAPIResponse.getDeutsch().getSensorTypeTranslation(sensorType);
                case "fr":
                    return mobileLocaleAPIResponse.getFrench().getSensorTypeTranslation(sensorType);
                case "it":
                    return mobileLocaleAPIResponse.getItaly().getSensorTypeTranslation(sensorType);
                default:
                    return sensorType;
            }
        } catch (Exception e){
            // If the English section also fails, the exception propagates to the caller.
            return mobileLocaleAPIResponse.getEnglish().getSensorTypeTranslation(sensorType);
        }

    }

    @Override
    public String getKeyValueForSensorType(String sensorType, String lang) {
        final MobileLocaleAPIResponse mobileLocaleAPIResponse = fenleRelLocalUC.getMobileLocaleResponse();

        if(mobileLocaleAPIResponse == null){
            return sensorType;
        }

        try {
            // Same language selection as getTranslationForSensorType, but it calls
            // getSensorTypeServerValue on the chosen section.
            switch (lang) {
                case "en":
                    return mobileLocaleAPIResponse.getEnglish().getSensorTypeServerValue(sensorType);
                case "de":
                    return mobileLocaleAPIResponse.getDeutsch().getSensorTypeServerValue(sensorType);
                case "fr":
                    return mobileLocaleAPIResponse.getFrench().getSensorTypeServerValue(sensorType);
                case "it":
                    return mobileLocaleAPIResponse.getItaly().getSensorTypeServerValue(sensorType);
                default:
                    return sensorType;
            }
        } catch (Exception e){
            return mobileLocaleAPIResponse.getEnglish().getSensorTypeServerValue(sensorType);
        }
    }

    @Override
    public List<String> getTranslationForSensorName(List<String> sensorNames, String lang) {
        final MobileLocaleAPIResponse mobileLocaleAPIResponse = fenleRelLocalUC.getMobileLocaleResponse();

        if(mobileLocaleAPIResponse == null){
            // The caller's own list object is returned when there is no locale data or the
            // language is unknown.
            return sensorNames;
        }

        try{
        switch (lang) {
            case "en":
                return mobileLocaleAPIResponse.getEnglish().getSensorNamesTranslation(sensorNames);
            case "de":
                return mobileLocaleAPIResponse.getDeutsch().getSensorNamesTranslation(sensorNames);
            case "fr":
                return mobileLocaleAPIResponse.getFrench().getSensorNamesTranslation(sensorNames);
            case "it":
                return mobileLocaleAPIResponse.getItaly().getSensorNamesTranslation(sensorNames);

            default:
                return sensorNames;
        }} catch (Exception e){
            // The English fallback can also throw, and then the exception reaches the caller.
            return mobileLocaleAPIResponse.getEnglish().getSensorNamesTranslation(sensorNames);
        }
    }

    @Override
    public String getTranslationForSensorName(String sensorName, String lang) {
        // Single-name form of the list lookup above, with the same fallbacks.
        final MobileLocaleAPIResponse mobileLocaleAPIResponse = fenleRelLocalUC.getMobileLocaleResponse();

        if(mobileLocaleAPIResponse == null){
            return sensorName;
        }

        try {
            switch (lang) {
                case "en":
                    return mobileLocaleAPIResponse.getEnglish().getSensorNameTranslations(sensorName);
                case "de":
                    return mobileLocaleAPIResponse.getDeutsch().getSensorNameTranslations(sensorName);
                case "fr":
                    return mobileLocaleAPIResponse.getFrench().getSensorNameTranslations(sensorName);
                case "it":
                    return mobileLocaleAPIResponse.getItaly().getSensorNameTranslations(sensorName);

                default:
                    return sensorName;
            }
        } catch (Exception e){
            return mobileLocaleAPIResponse.getEnglish().getSensorNameTranslations(sensorName);
        }
    }

    @Override
    public String getErrorTranslation(String errorKey, String lang) {
        final MobileLocaleAPIResponse mobileLocaleAPIResponse = fenleRelLocalUC.getMobileLocaleResponse();

        if(mobileLocaleAPIResponse == null){
            // Unlike the other lookups, this returns null rather than the key, so callers must
            // handle null both for missing data and for an unknown language.
            return null;
        }

        try {
            switch (lang) {
                case "en":
                    return mobileLocaleAPIResponse.getEnglish().getErrorTranslation(errorKey);
                case "de":
                    return mobileLocaleAPIResponse.getDeutsch().getErrorTranslation(errorKey);
                case "fr":
                    return mobileLocaleAPIResponse.getFrench().getErrorTranslation(errorKey);
                case "it":
                    return mobileLocaleAPIResponse.getItaly().getErrorTranslation(errorKey);
                default:
                    return null;
            }
        } catch (Exception e){
            return mobileLocaleAPIResponse.getEnglish().getErrorTranslation(errorKey);
        }
    }

    @Override
    public void translateSensorsTypes(List<? extends ISensor> sensors, AppLang appLang) {
        for (ISensor sensor: sensors) {
            // The language code comes from appLang.getLangApp() rather than a string argument.
            sensor.setTranslationType(getTranslationForSensorType(sensor.type(), appLang.getLangApp()));
        }
    }

    @Override
    public void translateSensorsGroup(List<? extends ISensor> sensors, String lang) {
        for (ISensor sensor: sensors) {
            // Group labels go through the single-name lookup, with lang passed straight through.
            sensor.updateGroup(getTranslationForSensorName(sensor.group(), lang));
        }
    }

    @Override
    public void translateTags(List<PowerFlowGroup> powerFlowGroups, AppLang appLang) {
        for (PowerFlowGroup group: powerFlowGroups) {
            // Group names go through the sensor-type lookup, not the sensor-name lookup.
            group.setTranslatedName(getTranslationForSensorType(group.name(), appLang.getLangApp()));
        }
    }

    /**
     * Nothing to release: this interactor holds no subscriptions, and both release methods are
     * empty.
     */
    @Override
    public void release() {

    }

    @Override
    public void release(String action) {

    }
}
