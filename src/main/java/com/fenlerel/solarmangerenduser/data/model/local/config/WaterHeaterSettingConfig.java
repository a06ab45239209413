/*
 * Carries one water-heater slider setting, built either from a WaterHeaterConfigFieldApiModel or
 * from a Parcel so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: type, minimum, maximum, field to write,
 * field to read, percent flag and value list.
 */
package com.fenlerel.solarmangerenduser.data.model.local.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeaterConfigFieldApiModel;

import java.util.ArrayList;
import java.util.Objects;

public class WaterHeaterSettingConfig implements Parcelable {

    private String type;
    private Integer maxValue;
    private Integer minValue;
    private ArrayList<Integer> values;
    private String fieldToWrite;
    private String fieldToRead;
    private boolean mDataInPercent;

    public WaterHeaterSettingConfig(WaterHeaterConfigFieldApiModel field, boolean dataInPercent) {
        this.fieldToWrite = field.getFieldToWrite();
        this.fieldToRead = field.getField();
        this.type = field.getValues().getType();
        this.mDataInPercent = dataInPercent;
        // If the values carry no range, requireNonNull throws and the catch applies a 0 to 100
        // default, so a field without a range still gets bounds.
        try {
            this.minValue = Objects.requireNonNull(field.getValues().getRange()).getMinValue();
            this.maxValue = Objects.requireNonNull(field.getValues().getRange()).getMaxValue();
        } catch (NullPointerException e) {
            this.minValue = 0;
            this.maxValue = 100;
        }

        // The set of allowed values is also written to the Parcel and read back from it.
        this.values = field.getValues().getSet();
    }


    /**
     * Reads in exactly the order that writeToParcel writes. Each nullable Integer is preceded by a
     * flag byte, where 0 means null and 1 means an int follows.
     */
    protected WaterHeaterSettingConfig(Parcel in) {
        type = in.readString();
        if (in.readByte() == 0) {
            minValue = null;
        } else {
            minValue = in.readInt();
        }
        if (in.readByte() == 0) {
            maxValue = null;
        } else {
            maxValue = in.readInt();
        }
        fieldToWrite = in.readString();
        fieldToRead = in.readString();
        mDataInPercent = in.readByte() != 0;
        values = in.readArrayList(Integer.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    public String getFieldToWrite() {
        return fieldToWrite;
    }

    public boolean isDataInPercent() {
        return mDataInPercent;
    }

    public String getFieldToRead() {
        return fieldToRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // The flag byte lets a null bound survive the round trip, since writeInt cannot carry
        // null. For example, a minValue of 5 writes 1 and then 5.
        if (minValue == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minValue);
        }
        if (maxValue == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maxValue);
        }
        dest.writeString(fieldToWrite);
        dest.writeString(fieldToRead);
        // The boolean is stored as one byte, 1 for true and 0 for false, and is read back as any
        // non-zero value.
        dest.writeByte((byte) (mDataInPercent ? 1 : 0));
        dest.writeList(values);
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WaterHeaterSettingConfig> CREATOR = new Creator<WaterHeaterSettingConfig>() {
        @Override
        public WaterHeaterSettingConfig createFromParcel(Parcel in) {
            return new WaterHeaterSettingConfig(in);
        }

        @Override
        public WaterHeaterSettingConfig[] newArray(int size) {
            return new WaterHeaterSettingConfig[size];
        }
    };
}
