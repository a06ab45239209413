/*
 * Immutable value holders for widget settings. The abstract base keeps a settings type code and
 * the widget id, and each nested subclass adds only the values its widget type needs. The two
 * charger variants add int values for constant current and, for the bidirectional one, minimal and
 * maximal Soc. The plug, switch and heat pump variants add nothing beyond the base pair. Every
 * field is final and set once in a constructor, so an instance never changes after creation.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

/**
 * Settings confirmed for one dashboard widget, found by its id; each subclass carries the values
 * of one widget type.
 */
public abstract class UpdateWidgetsModel {

    private final int mSettingsType;
    private final String mId;

    /**
     * Package-private, so only classes in this package, such as the nested subclasses, can call
     * it; the id is stored as given, including null.
     */
    UpdateWidgetsModel(int settingsType, String id) {
        mSettingsType = settingsType;
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public int getSettingsType() {
        return mSettingsType;
    }

    public static class UpdatedBiDirectionalCharger extends UpdateWidgetsModel {

        private final int mConstantCurrentSettings;
        private final int mMinimalSocAvailable;
        private final int mMaximalSocAvailable;

        /**
         * The id is the last parameter here but the second argument to the base constructor. No
         * check relates the minimal and maximal values, so a minimum above the maximum is stored
         * as is.
         */
        public UpdatedBiDirectionalCharger(int settingsType, int constantCurrentSettings,
                                           int minimalSocAvailable, int maximalSocAvailable,
                                           String id) {
            super(settingsType, id);
            mConstantCurrentSettings = constantCurrentSettings;
            mMinimalSocAvailable = minimalSocAvailable;
            mMaximalSocAvailable = maximalSocAvailable;
        }

        public int getConstantCurrentSettings() {
            return mConstantCurrentSettings;
        }

        public int getMinimalSocAvailable() {
            return mMinimalSocAvailable;
        }

        public int getMaximalSocAvailable() {
            return mMaximalSocAvailable;
        }
    }

    public static class UpdatedCarCharger extends UpdateWidgetsModel {

        private final int mConstantCurrentSettings;

        public UpdatedCarCharger(int settingsType, int constantCurrentSettings, String id) {
            super(settingsType, id);
            mConstantCurrentSettings = constantCurrentSettings;
        }

        public int getConstantCurrentSettings() {
            return mConstantCurrentSettings;
        }
    }

    public static class UpdatedSmartPlug extends UpdateWidgetsModel {

        public UpdatedSmartPlug(int settingsType, String id) {
            super(settingsType, id);
        }
    }

    public static class UpdatedSwitch extends UpdateWidgetsModel {

        public UpdatedSwitch(int settingsType, String id) {
            super(settingsType, id);
        }
    }

    public static class UpdatedHeatPump extends UpdateWidgetsModel {

        public UpdatedHeatPump(int settingsType, String id) {
            super(settingsType, id);
        }
    }
}
