package com.fenlerel.solarmangerenduser.data.model.local;

/**
 * One weekday row; the value is 1 when the day is active, 0 when not.
 */
public class ActiveDay {

    private int mPosition;
    private int mValue;
    private String mName;

    public ActiveDay(int position, int value, String name) {
        mPosition = position;
        mValue = value;
        mName = name;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * No range check here; callers keep the value at 1 or 0.
     */
    public void setValue(int value) {
        mValue = value;
    }

    public String getName() {
        return mName;
    }
}
