/*
 * Mutable holder for one prediction entry with an order, an x value, a kWh range and a km figure,
 * plus a label whose text is picked per language.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.LangVariant;

public class Prediction {
    private int order;
    private int x;
    private int minKwh;
    private int maxKwh;
    private int km;
    private LangVariant label;

    public int getOrder() {
        return order;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public int getMinKwh() {
        return minKwh;
    }
    public void setMinKwh(int minKwh) {
        this.minKwh = minKwh;
    }
    public int getMaxKwh() {
        return maxKwh;
    }
    public void setMaxKwh(int maxKwh) {
        this.maxKwh = maxKwh;
    }
    public int getX() {
        return x;
    }
    public void setX(int x) {
        this.x = x;
    }
    public int getKm() {
        return km;
    }
    public void setKm(int km) {
        this.km = km;
    }

    public void setLabel(LangVariant value) {
        label = value;
    }

    /**
     * Delegates to the LangVariant given to setLabel; calling this before setLabel dereferences a
     * null label and throws NullPointerException.
     */
    public String getLabel(String language) {
        return label.getDescriptionForAllLanguages(language);
    }

}
