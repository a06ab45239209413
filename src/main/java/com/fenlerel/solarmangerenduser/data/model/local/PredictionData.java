/*
 * Implements IPrediction with fixed values: every getter returns 0 and there is no state, so every
 * instance reports the same zero prediction.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IPrediction;

public class PredictionData implements IPrediction {
    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public int x() {
        return 0;
    }

    @Override
    public int minKwh() {
        return 0;
    }

    @Override
    public int maxKwh() {
        return 0;
    }

    @Override
    public int km() {
        return 0;
    }
}
