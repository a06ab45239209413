/*
 * Defines the dashboard widgets as a sealed family of Parcelable data classes, one per device
 * kind, that Android can pack into a Parcel and rebuild from it. Every subclass carries the shared
 * id, optional name, visibility flag and sequence number, plus its own readings and settings. Each
 * subclass's writeToParcel writes its fields in a fixed order, and its Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Nullable numbers, lists
 * and enums are preceded by a 1/0 presence int, while nullable strings rely on writeString and
 * readString carrying null themselves.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig
import com.fenlerel.solarmangerenduser.ui.widget.heatpump.HeatPumpField
import com.fenlerel.solarmangerenduser.ui.widget.tempview.TemperatureViewState
import com.fenlerel.solarmangerenduser.utils.AppLang

/**
 * Each subclass overrides all four shared properties with its own constructor properties. That way
 * they take part in that subclass's generated equals, hashCode and copy, and isVisible and
 * sequenceNumber stay mutable on every widget.
 */
sealed class WidgetsModel(
    open val mId: String,
    open val mName: String?,
    open var isVisible: Boolean,
    open var sequenceNumber: Int
) : Parcelable {

    /**
     * Heat pump widget with a required type string, optional settings, a state code, a field list,
     * a config response and a language. Its settings type and name are vars and can be changed
     * after the widget is built.
     */
    data class HeatPumpModel(
        override val mId: String,
        override val mName: String?,
        val mType: String,
        var mSettingsType: Int?,
        var mSettingsName: String?,
        val mState: Int?,
        val mFields: List<HeatPumpField>?,
        val mConfig: ConfigApiResponse?,
        val mLang: AppLang,
        override var isVisible: Boolean,
        override var sequenceNumber: Int
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * Reads in the order writeToParcel writes: id, name, type, settings type (marker first),
         * settings name, state (marker first), fields (marker, size, items), config, language
         * name, visibility and sequence. The !! on id and type throws if a null string was stored
         * there.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) {
                // A stored size of 0 produces an empty list rather than null; null is signalled
                // only by the leading 0 marker.
                val size = parcel.readInt()
                val result = ArrayList<HeatPumpField>(size)
                var temp = size
                while (temp != 0) {
                    // Each field is rebuilt through readParcelable with this class's loader, and
                    // !! throws if a null item comes back. The count read above must match the
                    // number of items writeToParcel wrote, or every later read is shifted.
                    result.add(parcel.readParcelable(HeatPumpModel::class.java.classLoader)!!)
                    temp--
                }
                result
            } else null,
            parcel.readSerializable() as ConfigApiResponse?,
            AppLang.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt()
        )

        /**
         * The write order here must match the read order of the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeString(mType)
            if (mSettingsType != null) {
                parcel.writeInt(1)
                // The !! is needed because mSettingsType is a mutable property, so the compiler
                // cannot smart-cast it after the null check.
                parcel.writeInt(mSettingsType!!)
            } else parcel.writeInt(0)
            parcel.writeString(mSettingsName)
            // An example of the presence marker: state 3 writes the ints 1 and 3, and null writes
            // a single 0. The reader takes the second int only when the marker is non-zero.
            if (mState != null) {
                parcel.writeInt(1)
                parcel.writeInt(mState)
            } else parcel.writeInt(0)
            if (mFields != null) {
                parcel.writeInt(1)
                parcel.writeInt(mFields.size)
                // writeParcelable stores each item's class along with its data, which lets
                // readParcelable in the constructor recreate the right HeatPumpField type.
                mFields.forEach { parcel.writeParcelable(it, flags) }
            } else parcel.writeInt(0)
            // The config goes through Java serialization rather than Parcelable, and the reader
            // casts the result back to ConfigApiResponse?.
            parcel.writeSerializable(mConfig)
            // The language is stored by its enum constant name. AppLang.valueOf in the reader
            // throws IllegalArgumentException if that name no longer matches a constant.
            parcel.writeString(mLang.name)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
         * rebuild this type from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<HeatPumpModel> {
            override fun createFromParcel(parcel: Parcel): HeatPumpModel {
                return HeatPumpModel(parcel)
            }

            override fun newArray(size: Int): Array<HeatPumpModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Smart plug widget holding an indicator flag, a settings type, an optional switch state, the
     * current power and the consumption over the last 24 hours.
     */
    data class SmartPlugModel(
        override val mId: String,
        override val mName: String?,
        val mDisplayIndicator: Boolean,
        var mSettingsType: Int,
        val mSwitchState: Int?,
        val mCurrentPower: Double,
        val mConsumptionLast24H: Double,
        override var isVisible: Boolean,
        override var sequenceNumber: Int
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * Reads in this order: id, name, indicator flag as 1/0, settings type, switch state
         * (marker first), current power, 24-hour consumption, visibility and sequence.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeInt(if (mDisplayIndicator) 1 else 0)
            parcel.writeInt(mSettingsType)
            if (mSwitchState != null) {
                parcel.writeInt(1)
                // For example, a switch state of 0 writes 1 then 0, while a null state writes only
                // 0.
                parcel.writeInt(mSwitchState)
            } else parcel.writeInt(0)
            parcel.writeDouble(mCurrentPower)
            parcel.writeDouble(mConsumptionLast24H)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmartPlugModel> {
            override fun createFromParcel(parcel: Parcel): SmartPlugModel {
                return SmartPlugModel(parcel)
            }

            override fun newArray(size: Int): Array<SmartPlugModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as SmartPlugModel but is a separate type. A when over
     * WidgetsModel can therefore tell the two apart, and the generated equals never matches a
     * SwitchesModel against a SmartPlugModel.
     */
    data class SwitchesModel(
        override val mId: String,
        override val mName: String?,
        val mDisplayIndicator: Boolean,
        var mSettingsType: Int,
        val mSwitchState: Int?,
        val mCurrentPower: Double,
        val mConsumptionLast24H: Double,
        override var isVisible: Boolean,
        override var sequenceNumber: Int
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * The read order mirrors writeToParcel below field for field, exactly as in
         * SmartPlugModel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeInt(if (mDisplayIndicator) 1 else 0)
            parcel.writeInt(mSettingsType)
            if (mSwitchState != null) {
                parcel.writeInt(1)
                parcel.writeInt(mSwitchState)
            } else parcel.writeInt(0)
            parcel.writeDouble(mCurrentPower)
            parcel.writeDouble(mConsumptionLast24H)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SwitchesModel> {
            override fun createFromParcel(parcel: Parcel): SwitchesModel {
                return SwitchesModel(parcel)
            }

            override fun newArray(size: Int): Array<SwitchesModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Water heater widget with readings, an auto mode flag, a heater step, a config, an optional
     * list of step values, an optional field name, a current percent and a nullable percent flag.
     * maxValue defaults to 100 when omitted by callers.
     */
    data class WaterHeaterModel(
        override val mId: String,
        override val mName: String?,
        val mPower: Double,
        val mConsumption: Double,
        val mTemperature: Double,
        var mHeatModeAuto: Boolean,
        var mHeaterStep: Int,
        val mType: String,
        val mConfig: WaterHeaterSettingConfig?,
        val appLang: AppLang,
        val mValues: ArrayList<Int>?,
        val mFieldToWrite: String?,
        val mCurrentPercent: Int,
        val mDataInPercent: Boolean?,
        override var isVisible: Boolean,
        override var sequenceNumber: Int,
        val maxValue: Int = 100
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * Reads in this order: id, name, power, consumption, temperature, auto flag, step, type,
         * config, language name, values (marker, size, items), field name, current percent,
         * percent flag (marker then 1/0), visibility, sequence and maxValue.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readParcelable(WaterHeaterModel::class.java.classLoader),
            AppLang.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) ArrayList<Int>().apply {
                // apply fills the new list in place, and the size is read only after the non-zero
                // marker has been consumed.
                val size = parcel.readInt()
                var temp = size
                while (temp != 0) {
                    add(parcel.readInt())
                    temp--
                }
            } else null,
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * The write order here must match the read order of the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeDouble(mPower)
            parcel.writeDouble(mConsumption)
            parcel.writeDouble(mTemperature)
            parcel.writeInt(if (mHeatModeAuto) 1 else 0)
            parcel.writeInt(mHeaterStep)
            parcel.writeString(mType)
            // The same flags are passed through so the nested config is written under the same
            // conditions as this widget.
            parcel.writeParcelable(mConfig, flags)
            parcel.writeString(appLang.name)
            if (mValues != null) {
                parcel.writeInt(1)
                parcel.writeInt(mValues.size)
                // The element count is written before the values, so the reader knows how many
                // ints belong to the list. For example, [30, 60] writes 1, 2, 30, 60.
                mValues.forEach { parcel.writeInt(it) }
            } else parcel.writeInt(0)
            parcel.writeString(mFieldToWrite)
            parcel.writeInt(mCurrentPercent)
            if (mDataInPercent != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (mDataInPercent) 1 else 0)
            } else parcel.writeInt(0)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
            // maxValue is written last and read back as the final constructor argument, so a value
            // other than the default 100 survives the round trip.
            parcel.writeInt(maxValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WaterHeaterModel> {
            override fun createFromParcel(parcel: Parcel): WaterHeaterModel {
                return WaterHeaterModel(parcel)
            }

            override fun newArray(size: Int): Array<WaterHeaterModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Car charger widget with a settings type and a constant current setting, both non-null ints,
     * plus an optional switch state and power figures.
     */
    data class CarChargerModel(
        override val mId: String,
        override val mName: String?,
        var mSettingsType: Int,
        var mConstantCurrentSettings: Int,
        val mSwitchState: Int?,
        val mCurrentPower: Double,
        val mConsumptionLast24H: Double,
        override var isVisible: Boolean,
        override var sequenceNumber: Int
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * Reads in this order: id, name, settings type, constant current setting, switch state
         * (marker first), current power, 24-hour consumption, visibility and sequence.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeInt(mSettingsType)
            parcel.writeInt(mConstantCurrentSettings)
            if (mSwitchState != null) {
                parcel.writeInt(1)
                parcel.writeInt(mSwitchState)
            } else parcel.writeInt(0)
            parcel.writeDouble(mCurrentPower)
            parcel.writeDouble(mConsumptionLast24H)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CarChargerModel> {
            override fun createFromParcel(parcel: Parcel): CarChargerModel {
                return CarChargerModel(parcel)
            }

            override fun newArray(size: Int): Array<CarChargerModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Askoma heater widget with power readings, auto mode, heater step, an optional temperature
     * list, an optional TemperatureViewState and three optional status texts. isVisible defaults
     * to true and the status texts default to null, but sequenceNumber has no default, so it must
     * be passed by name whenever the defaults before it are skipped.
     */
    data class AskomaModel(
        override val mId: String,
        override val mName: String?,
        val mCurrentPower: Double,
        val mConsumption: Double,
        var mHeatModeAuto: Boolean,
        var mHeaterStep: Int,
        val mTemperatures: List<Double>?,
        val mState: TemperatureViewState?,
        override var isVisible: Boolean = true,
        override var sequenceNumber: Int,
        var status1: String? = null,
        var status2: String? = null,
        var status3: String? = null
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * Reads in this order: id, name, power, consumption, auto flag, step, temperatures
         * (marker, size, doubles), state (marker, enum name), visibility, sequence and the three
         * status strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() != 0) ArrayList<Double>().apply {
                val size = parcel.readInt()
                var temp = size
                while (temp != 0) {
                    add(parcel.readDouble())
                    temp--
                }
            } else null,
            if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name is not a current
                // TemperatureViewState constant.
                TemperatureViewState.valueOf(parcel.readString()!!)
            } else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The write order here must match the read order of the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeDouble(mCurrentPower)
            parcel.writeDouble(mConsumption)
            parcel.writeInt(if (mHeatModeAuto) 1 else 0)
            parcel.writeInt(mHeaterStep)
            if (mTemperatures != null) {
                parcel.writeInt(1)
                parcel.writeInt(mTemperatures.size)
                mTemperatures.forEach { parcel.writeDouble(it) }
            } else parcel.writeInt(0)
            // mState is a read-only val, so the compiler smart-casts it after the null check and
            // no !! is needed.
            if (mState != null) {
                parcel.writeInt(1)
                parcel.writeString(mState.name)
            } else parcel.writeInt(0)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
            // The status texts go last and may be null; writeString and readString carry null, so
            // they need no marker.
            parcel.writeString(status1)
            parcel.writeString(status2)
            parcel.writeString(status3)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AskomaModel> {
            override fun createFromParcel(parcel: Parcel): AskomaModel {
                return AskomaModel(parcel)
            }

            override fun newArray(size: Int): Array<AskomaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Bidirectional charger widget with charged and discharged 24-hour totals, discharging and
     * charging limits and a constant current setting. By default its slider values are 0 to 100 in
     * steps of 20, together with a default slider type string.
     */
    data class BidDirectionalChargerModel(
        override val mId: String,
        override val mName: String?,
        var mSettingsType: Int,
        val mCurrentPower: Double,
        val mConsumptionLast24HCharged: Double,
        val mConsumptionLast24HDischarged: Double,
        var mDischargingLimit: Int,
        var mChargingLimit: Int,
        var mConstantCurrentSetting: Int,
        override var isVisible: Boolean,
        override var sequenceNumber: Int,
        val mValues: ArrayList<Int> = arrayListOf(0, 20, 40, 60, 80, 100),
        val mSliderType: String = "set_with_1_step"
    ) : WidgetsModel(mId, mName, isVisible, sequenceNumber) {
        /**
         * The values list is non-null here, so unlike the other widgets it is read as a bare count
         * followed by ints, with no presence marker in front.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            ArrayList<Int>().apply {
                // repeat runs once per stored element, and a count of 0 yields an empty list. For
                // example, the default list is written as 6 followed by 0, 20, 40, 60, 80, 100.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            parcel.readString()!!
        )

        /**
         * The write order here must match the read order of the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mId)
            parcel.writeString(mName)
            parcel.writeInt(mSettingsType)
            parcel.writeDouble(mCurrentPower)
            parcel.writeDouble(mConsumptionLast24HCharged)
            parcel.writeDouble(mConsumptionLast24HDischarged)
            parcel.writeInt(mDischargingLimit)
            parcel.writeInt(mChargingLimit)
            parcel.writeInt(mConstantCurrentSetting)
            parcel.writeInt(if (isVisible) 1 else 0)
            parcel.writeInt(sequenceNumber)
            // The count goes before the elements, with no presence marker, because mValues can
            // never be null.
            parcel.writeInt(mValues.size)
            mValues.forEach { parcel.writeInt(it) }
            parcel.writeString(mSliderType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BidDirectionalChargerModel> {
            override fun createFromParcel(parcel: Parcel): BidDirectionalChargerModel {
                return BidDirectionalChargerModel(parcel)
            }

            override fun newArray(size: Int): Array<BidDirectionalChargerModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
