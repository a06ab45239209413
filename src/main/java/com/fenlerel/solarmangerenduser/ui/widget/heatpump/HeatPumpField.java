/*
 * A name string and a value string that can be read but not changed after construction, and that
 * can travel in a Parcel.
 */
package com.fenlerel.solarmangerenduser.ui.widget.heatpump;

import android.os.Parcel;
import android.os.Parcelable;

public class HeatPumpField implements Parcelable {
  private String mName;
  private String mValue;

  public HeatPumpField(String name, String value) {
    mName = name;
    mValue = value;
  }

  /**
   * Reads in the same order that writeToParcel writes: name, then value. Changing one order
   * without the other swaps the two strings.
   */
  public HeatPumpField(Parcel in) {
    mName = in.readString();
    mValue = in.readString();
  }

  public static final Creator<HeatPumpField> CREATOR = new Creator<HeatPumpField>() {
    @Override
    public HeatPumpField createFromParcel(Parcel in) {
      return new HeatPumpField(in);
    }

    @Override
    public HeatPumpField[] newArray(int size) {
      return new HeatPumpField[size];
    }
  };

  public String name() {
    return mName;
  }

  public String value() {
    return mValue;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mName);
    dest.writeString(mValue);
  }
}
