/*
 * Energy series response: the "data" object holds three lists of Double arrays, for production,
 * self consumption and import. Callers reach them through getEnergyValueArrays and then the
 * getters of the nested wrapper.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnergyValueAPIResponse {

    @SerializedName("data")
    private EnergyValueWrapAPI mEnergyValueArrays;

    public EnergyValueWrapAPI getEnergyValueArrays() {
        return mEnergyValueArrays;
    }


    /**
     * Inner, non-static class, so each instance is tied to an enclosing EnergyValueAPIResponse.
     */
    public class EnergyValueWrapAPI {

        /**
         * Read from the JSON key "x_production". Each list element is one Double array, and this
         * class does not define its length or layout.
         */
        @SerializedName("x_production")
        private List<Double[]> mProductionList;
        @SerializedName("self_consumption")
        private List<Double[]> mConsumptionList;
        @SerializedName("import")
        private List<Double[]> mImportList;

        /**
         * @return list of production value arrays
         */
        public List<Double[]> getProductionList() {
            return mProductionList;
        }

        /**
         * @return list of self consumption value arrays
         */
        public List<Double[]> getConsumptionList() {
            return mConsumptionList;
        }

        /**
         * @return list of import value arrays
         */
        public List<Double[]> getImportList() {
            return mImportList;
        }
    }

}
