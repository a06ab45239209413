/*
 * Shows the dashboard's device widgets in a RecyclerView and keeps the list of WidgetsModel
 * entries they are drawn from. Each model subtype is mapped to one of seven view types, and each
 * view type has its own holder that casts the model back to its subtype in bind. In reorder mode
 * the holders show a visibility checkbox and disable their controls. Drag moves swap list entries
 * in place, and getList later writes the new order into sequenceNumber. Updates from outside go
 * through updateSettings, displayLoading and hideLoading. Each of these finds a row by mId and
 * rebinds only that row, so submitList has to run first.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.fenlerel.solarmangerenduser.R
import com.fenlerel.solarmangerenduser.ui.main.dashboard.UpdateWidgetsModel
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingType
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.adapter.ItemTouchHelperAdapter
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.adapter.ItemTouchHelperViewHolder
import com.fenlerel.solarmangerenduser.ui.widget.AlignedValuesSeekBar
import com.fenlerel.solarmangerenduser.ui.widget.CarChargerWidget
import com.fenlerel.solarmangerenduser.ui.widget.HeatPumpWidget
import com.fenlerel.solarmangerenduser.ui.widget.SmartPlugWidget
import com.fenlerel.solarmangerenduser.ui.widget.SwitcherWidget
import com.fenlerel.solarmangerenduser.ui.widget.tempview.AskomaDeviceTemperatureView
import com.fenlerel.solarmangerenduser.utils.TextUtils
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt

/**
 * isReorder is fixed when the adapter is built, so every bind in one adapter takes the same
 * branch: either interactive listeners or the reorder checkbox. Every holder is an inner class, so
 * each one reads isReorder, mLoadingPosition and sliderTrackWidth from this one instance.
 */
class CommonAdapter(private val isReorder: Boolean = false) :
    RecyclerView.Adapter<CommonAdapter.BaseVideoViewHolder>(), ItemTouchHelperAdapter {

    /**
     * The adapter owns this list. submitList refills it, onItemMove reorders it, and getList hands
     * out the list itself, so callers see and can change the same objects the rows are bound to.
     */
    private val widgetsList: MutableList<WidgetsModel> = ArrayList()

    /**
     * The Askoma slider runs from 0 to this value in steps of 1, which gives 8 positions (0
     * through 7).
     */
    private val SEEKBAR_MAX_VALUE_ASKOMA = 7
    /**
     * The scale maximum for the bi-directional charger seek bar. It matches the RangeSlider's
     * valueTo of 100 set in bind.
     */
    private val SEEKBAR_MAX_VALUE_BI_DIRECTIONAL_CHARGER = 100
    /**
     * The scale maximum for a water heater of type "range". Other water heater types size their
     * scale from mValues instead.
     */
    private val SEEK_BAR_MAX_VALUE_WATER_HEATER = 100

    /**
     * Holds the last non-zero slider track width seen by any water heater holder. A slider that
     * has not been laid out yet reports a width of 0, and this value is used in its place.
     */
    private var sliderTrackWidth = 0

    /**
     * There is one listener per adapter. setListener replaces it, and mListener stays null until
     * setListener is called.
     */
    interface Listener {
        fun onItemClick(item: WidgetsModel)
        fun onItemLongClick()
        fun onSliderChange(item: WidgetsModel)
    }

    internal var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * A null or empty argument leaves the adapter empty. sortedBy is stable, so items with equal
     * sequenceNumber keep their input order. For example, inputs with numbers 3, 1, 3 end up as
     * the 1 first, then the two 3s in the order they arrived. notifyDataSetChanged rebinds every
     * row.
     */
    fun submitList(list: List<WidgetsModel>?) {
        widgetsList.clear()
        if (!list.isNullOrEmpty()) {
            widgetsList.addAll(list.sortedBy { it.sequenceNumber })
        }
        notifyDataSetChanged()
    }

    /**
     * Only the values returned by getItemViewType reach this method. Any other value throws, so a
     * new view type needs a branch both here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoViewHolder =
        when (viewType) {
            ITEM_TYPE_ASKOMA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_askoma_device, parent, false)
                AskomaViewHolder(view)
            }
            ITEM_TYPE_WATER_HEATER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_water_heater, parent, false)
                WaterHeaterViewHolder(view)
            }
            ITEM_TYPE_SWITCHES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_switcher, parent, false)
                SwitchesViewHolder(view)
            }
            ITEM_TYPE_SMART_PLUG -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_smart_plug, parent, false)
                SmartPlugViewHolder(view)
            }
            ITEM_TYPE_BI_DIRECTIONAL_CHARGER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_bi_directional_charging, parent, false)
                BiDirectionalViewHolder(view)
            }
            ITEM_TYPE_CAR_CHARGER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_car_charger, parent, false)
                CarChargerViewHolder(view)
            }
            ITEM_TYPE_HEAT_PUMP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_heat_pump, parent, false)
                HeatPumpViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("WidgetsAdapter - incorrect viewType [$viewType]")
            }
        }

    /**
     * This when has no else branch, so it compiles only while every WidgetsModel subtype is
     * listed. A new subtype will not build until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int =
        when (widgetsList[position]) {
            is WidgetsModel.AskomaModel -> ITEM_TYPE_ASKOMA
            is WidgetsModel.WaterHeaterModel -> ITEM_TYPE_WATER_HEATER
            is WidgetsModel.SwitchesModel -> ITEM_TYPE_SWITCHES
            is WidgetsModel.SmartPlugModel -> ITEM_TYPE_SMART_PLUG
            is WidgetsModel.CarChargerModel -> ITEM_TYPE_CAR_CHARGER
            is WidgetsModel.BidDirectionalChargerModel -> ITEM_TYPE_BI_DIRECTIONAL_CHARGER
            is WidgetsModel.HeatPumpModel -> ITEM_TYPE_HEAT_PUMP
        }

    /**
     * Each holder casts the model to its own subtype. This works because the view type for this
     * position was chosen from the same list entry.
     */
    override fun onBindViewHolder(holder: BaseVideoViewHolder, position: Int) {
        holder.bind(widgetsList[position])
    }

    override fun getItemCount(): Int = widgetsList.size

    /**
     * Renumbers the entries 1 to n in the current on-screen order and returns the live list. For
     * example, after dragging the third of A, B, C to the top, the order C, A, B gives C=1, A=2,
     * B=3. The models are changed in place.
     */
    fun getList(): List<WidgetsModel> {
        var sequenceCounter = 1
        widgetsList.forEach { item ->
            item.sequenceNumber = sequenceCounter++
        }
        return widgetsList
    }

    /**
     * Exchanges the two entries so the list matches the rows on screen. sequenceNumber does not
     * change here; it is rewritten when getList is called.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(widgetsList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Copies fresh settings into the matching model and rebinds only that row. The update's
     * subtype must match the stored model at that id, or the cast throws. An id that is not found
     * is ignored.
     */
    fun updateSettings(model: UpdateWidgetsModel) {
        val position = getItemPositionById(model.getId())
        // A found position is always below size, so the -1 test is the check that matters.
        if (position < widgetsList.size && position != -1) {
            when (model) {
                is UpdateWidgetsModel.UpdatedSmartPlug -> {
                    (widgetsList[position] as WidgetsModel.SmartPlugModel).mSettingsType =
                        model.getSettingsType()
                }
                is UpdateWidgetsModel.UpdatedCarCharger -> {
                    (widgetsList[position] as WidgetsModel.CarChargerModel).apply {
                        mSettingsType = model.getSettingsType()
                        // Constant current settings are copied only for settings type 4. For every
                        // other type the model keeps whatever constant current settings it already
                        // had.
                        if (model.getSettingsType() == 4) {
                            mConstantCurrentSettings = model.getConstantCurrentSettings()
                        }
                    }

                }
                is UpdateWidgetsModel.UpdatedHeatPump -> {
                    (widgetsList[position] as WidgetsModel.HeatPumpModel).mSettingsType =
                        model.getSettingsType()
                }
                is UpdateWidgetsModel.UpdatedSwitch -> {
                    (widgetsList[position] as WidgetsModel.SwitchesModel).mSettingsType =
                        model.getSettingsType()
                }
                is UpdateWidgetsModel.UpdatedBiDirectionalCharger -> {
                    (widgetsList[position] as WidgetsModel.BidDirectionalChargerModel).apply {
                        mSettingsType = model.getSettingsType()
                        // The minimum state of charge becomes the lower thumb and the maximum
                        // becomes the upper thumb. bind passes them to the RangeSlider in that
                        // order.
                        mDischargingLimit = model.getMinimalSocAvailable()
                        mChargingLimit = model.getMaximalSocAvailable()
                        if (model.getSettingsType() == 4) {
                            mConstantCurrentSetting = model.getConstantCurrentSettings()
                        }
                    }
                }
            }
            // Rebinding lets the holder read the changed fields, such as the bi-directional
            // charger's new mode text and slider thumbs.
            notifyItemChanged(position)
        }
    }

    /**
     * Only one row can show loading at a time. Holders compare their adapterPosition with this
     * value during bind, and -1 means no row is loading.
     */
    private var mLoadingPosition = -1

    /**
     * If the id is not found, nothing changes.
     */
    fun displayLoading(id: String) {
        val position = getItemPositionById(id)
        if (position != -1) {
            mLoadingPosition = position
            notifyItemChanged(position)
        }
    }

    /**
     * Resets loading for the whole adapter, whichever row was marked, and then rebinds the row
     * that belongs to this id.
     */
    fun hideLoading(id: String) {
        val position = getItemPositionById(id)
        if (position != -1) {
            mLoadingPosition = -1
            notifyItemChanged(position)
        }
    }

    /**
     * Does a linear search and returns the first widget whose mId matches, so with duplicate ids
     * only the first is ever updated. Returns -1 when there is no match.
     */
    private fun getItemPositionById(id: String): Int {
        var position = 0
        for (widget in widgetsList) {
            if (widget.mId == id) {
                return position
            }
            position++
        }
        return -1
    }

    /**
     * Every subclass casts the model in bind, so giving a holder the wrong subtype throws a
     * ClassCastException. onItemSelected does nothing for any holder.
     */
    abstract inner class BaseVideoViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemTouchHelperViewHolder {

        /**
         * Gives listener objects that hold only a holder a way to reach the adapter.
         */
        val adapter: CommonAdapter get() = this@CommonAdapter

        abstract fun bind(item: WidgetsModel)
        override fun onItemSelected() {
        }
    }

    inner class AskomaViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        private var mTitleTv: TextView = itemView.findViewById(R.id.widget_askoma_device_title_tv)
        private var mPowerTv: TextView = itemView.findViewById(R.id.widget_askoma_device_power_tv)
        private var status1ValueTv: TextView = itemView.findViewById(R.id.status1ValueTv)
        private var status2ValueTv: TextView = itemView.findViewById(R.id.status2ValueTv)
        private var status3ValueTv: TextView = itemView.findViewById(R.id.status3ValueTv)
        private var statusContainer: LinearLayout = itemView.findViewById(R.id.statusesContainer)
        private var mTemperatureTv: AskomaDeviceTemperatureView =
            itemView.findViewById(R.id.widget_askoma_device_temperature_tv)
        lateinit var mModeRg: RadioGroup
        /**
         * Built once per holder because Askoma's maximum is the fixed value 7, unlike the water
         * heater, whose seek bar is rebuilt on every bind.
         */
        private var mSeekBar: AlignedValuesSeekBar =
            AlignedValuesSeekBar(
                itemView.context,
                SEEKBAR_MAX_VALUE_ASKOMA,
                itemView.context.resources.getColor(R.color.color_6D717E)
            )
        private var mConsumptionTv: TextView =
            itemView.findViewById(R.id.widget_askoma_device_last_24h_energy_tv)
        private var reorderState: ConstraintLayout =
            itemView.findViewById(R.id.askoma_reorder_state_layout)
        private var widget: ConstraintLayout = itemView.findViewById(R.id.askoma_widget_layout)
        private var isWidgetVisible: CheckBox = itemView.findViewById(R.id.visibility_cb)
        lateinit var slider: Slider

        init {
            mModeRg = itemView.findViewById(R.id.widget_askoma_device_mode_rb_group)
            val seekBarContainer =
                itemView.findViewById<LinearLayout>(R.id.widget_askoma_device_seekbar_container)
            slider = itemView.findViewById(R.id.widget_askoma_device_slider_container)
            // The scale is added to its container once, when the holder is created, not on each
            // bind.
            mSeekBar.addScale(seekBarContainer, "default")
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.AskomaModel
            mTitleTv.text = item.mName ?: itemView.context.getString(R.string.askoma)
            // toInt truncates toward zero, so a power of 1234.9 is shown as "1234 W".
            mPowerTv.text = item.mCurrentPower.toInt().toString()+" W"
            mTemperatureTv.setData(item.mTemperatures, item.mState)

            // Locale.US forces a dot as the decimal separator, and %.1f rounds to one place, so
            // 3.46 becomes "3.5".
            val consumption =
                String.format(
                    Locale.US,
                    "%.1f",
                    item.mConsumption
                ).run { TextUtils.makeBoldText(this) }
            // Html.fromHtml turns the bold markup from makeBoldText into styled text.
            mConsumptionTv.text =
                Html.fromHtml(
                    "${consumption}kWh"
                )

            itemView.setOnLongClickListener(AskomaBindLongClickListener(this))
            // Radio buttons handle their own touches, so a long press on one would not reach the
            // listener on itemView. Each button gets the same kind of listener.
            repeat(mModeRg.childCount) {
                val child = mModeRg.getChildAt(it) as RadioButton
                child.setOnLongClickListener(AskomaBindLongClickListener(this))
            }
            // The listener is removed first so the check() calls below do not fire a mode change.
            // On a recycled holder, such a change would otherwise act on the earlier item's model.
            mModeRg.setOnCheckedChangeListener(null)
            if (item.mHeatModeAuto) {
                mModeRg.check(R.id.widget_askoma_device_auto_mode_rb)
            } else {
                mModeRg.check(R.id.widget_askoma_device_manual_mode_rb)
            }
            // mHeaterStep has to lie between 0 and 7 and be a whole number. The Material Slider
            // throws when a value lies outside its range or off its step size.
            slider.value = item.mHeaterStep.toFloat()
            slider.stepSize = 1F
            slider.valueFrom = 0F
            slider.valueTo = SEEKBAR_MAX_VALUE_ASKOMA.toFloat()
            // The slider can be dragged only in manual mode.
            slider.isEnabled = !item.mHeatModeAuto
            setStatuses(item)
            // Holders are recycled, so touch listeners from earlier binds are removed before new
            // ones are added. Without this, one drag would report to every item this holder has
            // shown.
            slider.clearOnSliderTouchListeners()
            if (isReorder) {
                showReorderState(item)
            } else {
                mModeRg.setOnCheckedChangeListener(AskomaBindRadioListener(this, item))
                slider.addOnSliderTouchListener(AskomaBindSliderTouchListener(this, item))
            }
        }

        /**
         * The checkbox means "hidden", so it is checked when the model is not visible. Its
         * listener is detached while isChecked is set, so the value set here is not written back
         * to the model. reorderState is never set back to GONE; that holds only because isReorder
         * never changes for an adapter.
         */
        private fun showReorderState(askoma: WidgetsModel.AskomaModel) {
            reorderState.visibility = View.VISIBLE
            widget.isEnabled = false
            isWidgetVisible.setOnCheckedChangeListener(null)
            isWidgetVisible.isChecked = askoma.isVisible.not()
            isWidgetVisible.setOnCheckedChangeListener(AskomaReorderCheckedListener(askoma))
            slider.isEnabled = false
            repeat(mModeRg.childCount) {
                val child = mModeRg.getChildAt(it) as RadioButton
                child.isEnabled = false
            }
        }
        private fun setStatuses(mDevice:WidgetsModel.AskomaModel) {
            val status1 = mDevice.status1
            val status2 = mDevice.status2
            val status3 = mDevice.status3
            // If all three statuses are null the whole container is hidden; empty strings hide
            // only their own row. Rows with text are made visible again, so a recycled holder
            // does not keep whatever an earlier item hid.
            if (status1 != null || status2 != null || status3 != null) {
                statusContainer.visibility = View.VISIBLE
                // Null and empty strings end up the same for each row. For example, statuses
                // "Heating", null and "" keep the container visible, show row 1 and hide rows 2
                // and 3.
                val text1 = status1 ?: ""
                val text2 = status2 ?: ""
                val text3 = status3 ?: ""
                if (text1.isEmpty()) {
                    status1ValueTv.visibility = View.GONE
                } else {
                    status1ValueTv.visibility = View.VISIBLE
                    status1ValueTv.text = text1
                }
                if (text2.isEmpty()) {
                    status2ValueTv.visibility = View.GONE
                } else {
                    status2ValueTv.visibility = View.VISIBLE
                    status2ValueTv.text = text2
                }
                if (text3.isEmpty()) {
                    status3ValueTv.visibility = View.GONE
                } else {
                    status3ValueTv.visibility = View.VISIBLE
                    status3ValueTv.text = text3
                }
            } else {
                statusContainer.visibility = View.GONE
            }

        }
    }

    inner class WaterHeaterViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        /**
         * Rebuilt on every bind because the number of scale positions depends on each item's type
         * and mValues.
         */
        private lateinit var mSeekBar: AlignedValuesSeekBar
        private var mTitleTv: TextView = itemView.findViewById(R.id.widget_water_heater_device_title_tv)
        private var mPowerTv: TextView = itemView.findViewById(R.id.widget_water_heater_current_power_tv)
        private var mTemperatureTv: TextView = itemView.findViewById(R.id.widget_water_heater_temperature_tv)
        lateinit var mModeRg: RadioGroup
        private var mConsumptionTv: TextView =
            itemView.findViewById(R.id.widget_water_heater_current_consumption_tv)
        private var mSeekBarContainer: LinearLayout =
            itemView.findViewById(R.id.widget_water_heater_device_seekbar_container)
        private var reorderState: ConstraintLayout =
            itemView.findViewById(R.id.water_heater_reorder_state_layout)
        private var widget: ConstraintLayout = itemView.findViewById(R.id.water_heater_widget_layout)
        private var isWidgetVisible: CheckBox = itemView.findViewById(R.id.visibility_cb)
        lateinit var slider: Slider
        lateinit var tvSlider: TextView


        init {
            mModeRg = itemView.findViewById(R.id.widget_water_heater_device_mode_rb_group)
            slider = itemView.findViewById(R.id.widget_water_heater_device_slider)
            tvSlider = itemView.findViewById(R.id.tvSlider)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.WaterHeaterModel
            mTitleTv.text = item.mName ?: itemView.context.getString(R.string.water_heater)
            // mDataInPercent must not be null here. With false, power is shown in kW; with true,
            // mCurrentPercent is shown with a percent sign.
            if (!item.mDataInPercent!!) {
                // Power is divided by 1000 and shown with one decimal place, so 2360 becomes
                // "2.4kW".
                val power =
                    String.format(Locale.US, "%.1f", item.mPower / 1000).run {
                        TextUtils.makeBoldText(this)
                    }
                mPowerTv.text = Html.fromHtml(
                    "${power}kW"
                )
            } else {
                // In the format, %% is a literal percent sign, so the result is the bold value
                // followed by "%".
                val power = String.format(
                    Locale.US,
                    "%s%%",
                    TextUtils.makeBoldText(item.mCurrentPercent.toString())
                )
                mPowerTv.text = Html.fromHtml(
                    power
                )
            }
            item.mTemperature.run {
                // A temperature of exactly 0.0 is taken to mean "no reading". INVISIBLE hides the
                // text but keeps its space, so the layout does not shift.
                if (this != 0.0) {
                    mTemperatureTv.visibility = View.VISIBLE
                    val string = "%s°C"
                    val temp = String.format(
                        Locale.US, string,
                        TextUtils.makeBoldText(item.mTemperature.toString())
                    )
                    mTemperatureTv.text = Html.fromHtml(temp)
                } else {
                    mTemperatureTv.visibility = View.INVISIBLE
                }
            }
            val consumption =
                String.format(
                    Locale.US,
                    "%.1f",
                    item.mConsumption
                ).run { TextUtils.makeBoldText(this) }
            mConsumptionTv.text =
                Html.fromHtml(
                    "${consumption}kWh"
                )

            // A "range" heater gets a 0–100 scale. Any other type gets one position per mValues
            // entry, so three values give a maximum of 2. Null mValues gives a maximum of 0.
            mSeekBar = if (item.mType == "range") {
                AlignedValuesSeekBar(
                    itemView.context,
                    SEEK_BAR_MAX_VALUE_WATER_HEATER,
                    itemView.context.resources.getColor(R.color.color_6D717E)
                )
            } else {
                AlignedValuesSeekBar(
                    itemView.context,
                    item.mValues?.size?.minus(1) ?: 0,
                    itemView.context.resources.getColor(R.color.color_6D717E),
                    item.mValues
                )
            }
            mSeekBar.addScale(mSeekBarContainer, item.mType)
            slider.clearOnSliderTouchListeners()
            slider.valueFrom = 0F
            // Five values give a range of 0 to 4. With null mValues the range is 0 to 100.
            slider.valueTo = item.mValues?.let { it.size - 1 }?.toFloat() ?: 100f
            // For "set" heaters, the value passed is the position of mHeaterStep in mValues, not
            // the step itself. For other types it is the raw step, which must fit within valueTo.
            slider.value = heaterSliderStep(item).toFloat()
            slider.stepSize = 1F
            slider.isEnabled = !item.mHeatModeAuto
            // Only "range" heaters get the manually placed text label and the slider's floating
            // label. Other types hide both.
            if (item.mType == "range") {
                tvSlider.visibility = View.VISIBLE
                // Called during bind, which can run before layout. At that point trackWidth may
                // still be 0, and the cached sliderTrackWidth is used instead.
                updateValueLabelPosition()
                slider.labelBehavior = LabelFormatter.LABEL_FLOATING
            } else {
                tvSlider.visibility = View.GONE
                slider.labelBehavior = LabelFormatter.LABEL_GONE
            }


            // Detached before check() for the same reason as in the Askoma holder: a programmatic
            // check must not fire a mode change.
            mModeRg.setOnCheckedChangeListener(null)
            if (item.mHeatModeAuto) {
                mModeRg.check(R.id.widget_water_heater_device_auto_mode_rb)
            } else {
                mModeRg.check(R.id.widget_water_heater_device_manual_mode_rb)
            }
            // In reorder mode no listeners are added. The touch listeners from earlier binds were
            // already cleared above, so the slider reports nothing.
            if (isReorder) {
                showReorderState(item)
            } else {
                mModeRg.setOnCheckedChangeListener(WaterHeaterBindRadioListener(this, item))
                slider.addOnSliderTouchListener(WaterHeaterBindSliderTouchListener(this, item))
                itemView.setOnLongClickListener(WaterHeaterBindLongClickListener(this))
                repeat(mModeRg.childCount) {
                    val child = mModeRg.getChildAt(it) as RadioButton
                    child.setOnLongClickListener(WaterHeaterBindLongClickListener(this))
                }
            }
        }

        // Method to calculate and set the x-coordinate of the text view
        fun updateValueLabelPosition() {
            // Get the min and max values of the slider
            val minValue = slider.valueFrom
            val maxValue = slider.valueTo
            val total = maxValue - minValue
            // The slider value is turned into a fraction of its range. For example, with a range
            // of 0 to 100 and a value of 40, the fraction is 0.4.
            val percentage = (slider.value - minValue) / total
            // A track width of 0 means the slider has not been measured yet, so the width last
            // seen by any water heater holder is used.
            val width = if (slider.trackWidth == 0) sliderTrackWidth else slider.trackWidth
            // The label is offset along the track. With a fraction of 0.4 and a track width of
            // 600, the offset is 240.
            val xPosition = percentage * width
            // The slider's own x position plus half its side padding gives the left edge of the
            // track in the parent.
            val totalPadding = (slider.x + slider.trackSidePadding / 2)
            // The cache is updated only after this call has used its width. So the very first
            // call, before any layout, places the label at the padding edge.
            if (slider.trackWidth != 0) {
                sliderTrackWidth = slider.trackWidth
            }
            tvSlider.x = xPosition + totalPadding
            // The label shows the rounded value, so 39.6 is shown as "40".
            tvSlider.text = slider.value.roundToInt().toString()
            Log.d(
                "slider",
                "$total $percentage $xPosition ${slider.trackWidth} $totalPadding"
            )
        }

        // For the "set" type the slider position is the index of the current step in mValues
        private fun heaterSliderStep(item: WidgetsModel.WaterHeaterModel): Int {
            if (item.mType == "set") {
                // For example, with mValues of [30, 40, 50] and a step of 40, the loop returns 1.
                var counter = 0
                item.mValues?.forEach {
                    if (it == item.mHeaterStep) {
                        return counter
                    }
                    ++counter
                }
                // When mHeaterStep is not in mValues this returns the last index, which equals
                // valueTo; with null mValues it returns 0.
                return (counter - 1).coerceAtLeast(0)
            }
            // For "range" and other types, the step is already the slider position.
            return item.mHeaterStep
        }

        /**
         * Also hides the "range" value label, which the bind above may have just made visible.
         */
        private fun showReorderState(waterHeater: WidgetsModel.WaterHeaterModel) {
            reorderState.visibility = View.VISIBLE
            widget.isEnabled = false
            isWidgetVisible.setOnCheckedChangeListener(null)
            isWidgetVisible.isChecked = waterHeater.isVisible.not()
            tvSlider.visibility = View.GONE
            isWidgetVisible.setOnCheckedChangeListener(
                WaterHeaterReorderCheckedListener(
                    waterHeater
                )
            )
            slider.isEnabled = false
            repeat(mModeRg.childCount) {
                val child = mModeRg.getChildAt(it) as RadioButton
                child.isEnabled = false
            }
        }
    }

    inner class SwitchesViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        private var mSwitchesWidget: SwitcherWidget = itemView.findViewById(R.id.item_switches_widget)

        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.SwitchesModel
            mSwitchesWidget.setData(item)
            // mLoadingPosition was set by displayLoading, and the widget shows progress only when
            // it equals this row's position at bind time.
            mSwitchesWidget.setProgress(adapterPosition == mLoadingPosition)
            if (isReorder) {
                mSwitchesWidget.showReorderState(item)
            } else {
                itemView.setOnClickListener(SwitchesBindClickListener(this, item))
                itemView.setOnLongClickListener(SwitchesBindLongClickListener(this))
            }
        }
    }

    inner class SmartPlugViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        private var mSmartPlugWidget: SmartPlugWidget =
            itemView.findViewById(R.id.item_smart_plug_widget)

        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.SmartPlugModel
            mSmartPlugWidget.setData(item)
            // Loading is shown when displayLoading last marked this row's position.
            mSmartPlugWidget.setProgress(adapterPosition == mLoadingPosition)
            if (isReorder) {
                mSmartPlugWidget.showReorderState(item)
            } else {
                itemView.setOnClickListener(SmartPlugBindClickListener(this, item))
                itemView.setOnLongClickListener(SmartPlugBindLongClickListener(this))
            }
        }
    }

    /**
     * All the views are found once in init. The nullable fields are then used with !! or ?. in
     * bind.
     */
    inner class BiDirectionalViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        private var reorderState: ConstraintLayout = itemView.findViewById(R.id.bi_directional_charger_reorder_state_layout)
        private var widget: ConstraintLayout = itemView.findViewById(R.id.bi_directional_charger_widget_layout)
        private var isWidgetVisible: CheckBox = itemView.findViewById(R.id.visibility_cb)
        var mTitleTv: TextView?
        var mSettingsTypeTv: TextView?
        var mChargerCurrentPowerText: TextView?
        var mChargerChargedConsumption: TextView?
        var mChargerDischargedConsumption: TextView?
        var mSlider: RangeSlider?
        var mSettingsLayout: ConstraintLayout?
        var mSeekBarContainer: LinearLayout?
        var mChargerCurrentPowerLayout: ConstraintLayout?
        var mLoadingPb: ProgressBar?

        init {
            mTitleTv = itemView.findViewById(R.id.widget_bi_directional_charger_device_title_tv)
            mSettingsTypeTv = itemView.findViewById(R.id.widget_bi_directional_charger_mode_tv)
            mChargerCurrentPowerText =
                itemView.findViewById(R.id.widget_bi_directional_charger_current_power_tv)
            mChargerChargedConsumption = itemView.findViewById(
                R.id.widget_bi_directional_charger_charged_consumption_tv
            )
            mChargerDischargedConsumption =
                itemView.findViewById(R.id.widget_bi_directional_charger_discharged_consumption_tv)
            mSlider = itemView.findViewById(R.id.widget_bi_directional_slider)
            mSettingsLayout = itemView.findViewById(R.id.widget_bi_directional_charger_mode_layout)
            mSeekBarContainer =
                itemView.findViewById(R.id.widget_bi_directional_seekbar_container)
            mChargerCurrentPowerLayout =
                itemView.findViewById(R.id.widget_bi_directional_charger_current_power_layout)
            mLoadingPb = itemView.findViewById(R.id.widget_bi_directional_charger__loading)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: WidgetsModel) {
            val biDirectionalCharger = item as WidgetsModel.BidDirectionalChargerModel

            if (item.mName != null) {
                mTitleTv!!.text = item.mName
            } else {
                mTitleTv!!.text =
                    itemView.context.getString(R.string.bi_directional_charger)
            }
            // The settings type decides both the mode text and whether the current-power block is
            // shown.
            setChargerType(biDirectionalCharger.mSettingsType)
            // Set whether or not the adapter is in reorder mode, so the settings area stays
            // clickable in both modes.
            mSettingsLayout!!.setOnClickListener(BiDirectionalBindClickListener(this, item))
            mLoadingPb!!.visibility = if (adapterPosition == mLoadingPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Current power is converted to kW with one decimal place, so 7400 becomes "7.4kW".
            val power =
                String.format(
                    Locale.US, "%.1f", biDirectionalCharger.mCurrentPower / 1000
                ).run { TextUtils.makeBoldText(this) }
            mChargerCurrentPowerText!!.text =
                Html.fromHtml(
                    "${power}kW"
                )
            // The charged and discharged totals are formatted with a dot decimal separator and
            // placed, in bold, into their string resources.
            val chargedConsumption =
                String.format(
                    Locale.US, "%.1f", biDirectionalCharger.mConsumptionLast24HCharged
                )
            mChargerChargedConsumption!!.text =
                Html.fromHtml(
                    itemView.context.resources.getString(
                        R.string.bi_directional_charger_widget_charged_value,
                        TextUtils.makeBoldText(chargedConsumption)
                    )
                )

            val dischargedConsumption =
                String.format(
                    Locale.US, "%.1f", biDirectionalCharger.mConsumptionLast24HDischarged
                )
            mChargerDischargedConsumption!!.text =
                Html.fromHtml(
                    itemView.context.resources.getString(
                        R.string.bi_directional_charger_widget_discharged_value,
                        TextUtils.makeBoldText(dischargedConsumption)
                    )
                )
            // A new scale object is created on every bind, using a maximum of 100 and the model's
            // mValues.
            val seekBar = AlignedValuesSeekBar(
                itemView.context,
                SEEKBAR_MAX_VALUE_BI_DIRECTIONAL_CHARGER,
                itemView.context.resources.getColor(R.color.color_6D717E),
                biDirectionalCharger.mValues
            )
            seekBar.addScale(mSeekBarContainer, "set_with_1_step")
            mSlider?.valueFrom = 0F
            mSlider?.valueTo = 100F
            mSlider?.stepSize = 1F
            // Sets two thumbs: the lower one is the discharging limit and the upper one is the
            // charging limit. For example, 20 and 80 limit the range to 20–80. Both values must
            // lie within 0 to 100.
            mSlider?.values =
                listOf(biDirectionalCharger.mDischargingLimit.toFloat(), biDirectionalCharger.mChargingLimit.toFloat())
            // Cleared first, as in the Askoma holder, so only this bind's model is sent.
            mSlider?.clearOnSliderTouchListeners()
            if (isReorder) {
                showReorderState(biDirectionalCharger)
            } else {
                mSlider?.addOnSliderTouchListener(BiDirectionalBindRangeSliderListener(this, item))
            }

            // Long-click listeners are attached in both modes, on the whole card and on the
            // settings area.
            itemView.setOnLongClickListener(BiDirectionalBindLongClickListener(this))
            mSettingsLayout!!.setOnLongClickListener(BiDirectionalBindLongClickListener(this))
        }

        private fun showReorderState(biDirectionalCharger: WidgetsModel.BidDirectionalChargerModel) {
            reorderState.visibility = View.VISIBLE
            widget.isEnabled = false
            isWidgetVisible.setOnCheckedChangeListener(null)
            isWidgetVisible.isChecked = biDirectionalCharger.isVisible.not()
            isWidgetVisible.setOnCheckedChangeListener(
                BiDirectionalReorderCheckedListener(
                    biDirectionalCharger
                )
            )
            mSlider?.isEnabled = false
        }

        /**
         * codeValueOf maps the numeric settings type to an entry whose string resource becomes the
         * mode text.
         */
        private fun setChargerType(settingsType: Int) {
            val type = CarChargerSettingType.codeValueOf(settingsType)
            mSettingsTypeTv!!.setText(type.resValue)
            // Type 3 hides the current-power block. INVISIBLE keeps its space so the card height
            // does not change.
            if (settingsType == 3) {
                mChargerCurrentPowerLayout!!.visibility = View.INVISIBLE
            } else {
                mChargerCurrentPowerLayout!!.visibility = View.VISIBLE
            }
        }
    }

    inner class CarChargerViewHolder(itemView: View) : BaseVideoViewHolder(itemView) {

        private var mCarChargerWidget: CarChargerWidget = itemView.findViewById(R.id.item_car_charger_widget)
        var reorderState: ConstraintLayout = itemView.findViewById(R.id.car_charger_reorder_state_layout)
        var widget: ConstraintLayout = itemView.findViewById(R.id.car_charger_widget_layout)
        var isWidgetVisible: CheckBox = itemView.findViewById(R.id.visibility_cb)

        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.CarChargerModel
            mCarChargerWidget.setData(item)
            // Progress is shown when this row's position equals the single loading position.
            mCarChargerWidget.setProgress(mLoadingPosition == adapterPosition)
            if (isReorder) {
                showReorderState(item)
            } else {
                itemView.setOnClickListener(CarChargerBindClickListener(this, item))
                itemView.setOnLongClickListener(CarChargerBindLongClickListener(this))
            }
        }

        /**
         * Same pattern as the other holders: the checkbox shows "hidden", and its listener is
         * detached while the value is set. Here the widget's child controls are not disabled one
         * by one.
         */
        private fun showReorderState(carCharger: WidgetsModel.CarChargerModel) {
            reorderState.visibility = View.VISIBLE
            widget.isEnabled = false
            isWidgetVisible.setOnCheckedChangeListener(null)
            isWidgetVisible.isChecked = carCharger.isVisible.not()
            isWidgetVisible.setOnCheckedChangeListener(
                CarChargerReorderCheckedListener(carCharger)
            )
        }
    }

    inner class HeatPumpViewHolder(itemView: View) :
        BaseVideoViewHolder(itemView) {

        private var mHeatPumpWidget: HeatPumpWidget = itemView.findViewById(R.id.item_heat_pump_widget)

        override fun bind(item: WidgetsModel) {
            item as WidgetsModel.HeatPumpModel
            mHeatPumpWidget.setData(item)
            // The heat pump widget shows progress only for the row marked by displayLoading.
            mHeatPumpWidget.setProgress(adapterPosition == mLoadingPosition)
            if (isReorder) {
                mHeatPumpWidget.showReorderState(item)
            } else {
                itemView.setOnClickListener(HeatPumpBindClickListener(this, item))
                itemView.setOnLongClickListener(HeatPumpBindLongClickListener(this))
            }
        }
    }

    /**
     * This class is nested but not inner, so it reaches the holder only through the reference
     * passed in. Returning false reports the long press as not handled, so the view's default
     * long-press handling can still run.
     */
    private class AskomaItemLongClickListener(private val holder: AskomaViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class AskomaRadioLongClickListener(private val holder: AskomaViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    /**
     * onClick does nothing, so this listener has no effect when attached.
     */
    private class SmartPlugClickListener(
        private val holder: SmartPlugViewHolder,
        private val model: WidgetsModel.SmartPlugModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class SmartPlugItemLongClickListener(private val holder: SmartPlugViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class WaterHeaterItemLongClickListener(private val holder: WaterHeaterViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class WaterHeaterRadioLongClickListener(private val holder: WaterHeaterViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    /**
     * Holds the holder and model, but onClick does nothing with them.
     */
    private class SwitchesClickListener(
        private val holder: SwitchesViewHolder,
        private val item: WidgetsModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class SwitchesItemLongClickListener(private val holder: SwitchesViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class BiDirectionalClickListener(
        private val holder: BiDirectionalViewHolder,
        private val item: WidgetsModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class BiDirectionalItemLongClickListener(private val holder: BiDirectionalViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class BiDirectionalSettingsLongClickListener(private val holder: BiDirectionalViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    /**
     * Both touch callbacks are empty, so a drag produces no action through this listener.
     */
    private class WaterHeaterSliderTouchListener(
        private val holder: WaterHeaterViewHolder,
        private val model: WidgetsModel.WaterHeaterModel
    ) : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
        }

        override fun onStopTrackingTouch(slider: Slider) {

        }
    }

    /**
     * This is the RangeSlider version of the touch listener. Neither callback acts on the range.
     */
    private class BiDirectionalSliderTouchListener(
        private val holder: BiDirectionalViewHolder,
        private val item: WidgetsModel
    ) : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {
        }

        override fun onStopTrackingTouch(slider: RangeSlider) {
        }

    }

    private class CarChargerClickListener(
        private val holder: CarChargerViewHolder,
        private val model: WidgetsModel.CarChargerModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class CarChargerItemLongClickListener(private val holder: CarChargerViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    private class HeatPumpClickListener(
        private val holder: HeatPumpViewHolder,
        private val model: WidgetsModel.HeatPumpModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class HeatPumpItemLongClickListener(private val holder: HeatPumpViewHolder) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    /**
     * Mode changes reach this listener without effect, because onCheckedChanged is empty.
     */
    private class WaterHeaterModeChangeListener(
        private val holder: WaterHeaterViewHolder,
        private val model: WidgetsModel.WaterHeaterModel
    ) : RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        }
    }

    /**
     * Keeps the slider matched to the mode, following the same rule as bind: disabled in auto and
     * enabled in manual. It does not change the model's mHeatModeAuto.
     */
    private class AskomaModeChangeListener(
        private val holder: AskomaViewHolder,
        private val model: WidgetsModel.AskomaModel
    ) : RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            if (checkedId == R.id.widget_askoma_device_auto_mode_rb) {
                holder.slider.isEnabled = false
                return
            } else {
                holder.slider.isEnabled = true
            }
        }
    }

    private class AskomaSliderTouchListener(
        private val holder: AskomaViewHolder,
        private val model: WidgetsModel.AskomaModel
    ) : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
        }

        override fun onStopTrackingTouch(slider: Slider) {

        }
    }


    /**
     * The checkbox means "hidden", so checking it sets isVisible to false. The model is changed in
     * place, and the change reaches callers through getList.
     */
    private class AskomaReorderVisibilityListener(private val askoma: WidgetsModel.AskomaModel) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            askoma.isVisible = isChecked.not()
        }
    }

    /**
     * Inverts the checkbox onto the water heater's isVisible, in the same way as for Askoma.
     */
    private class WaterHeaterReorderVisibilityListener(private val waterHeater: WidgetsModel.WaterHeaterModel) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            waterHeater.isVisible = isChecked.not()
        }
    }

    /**
     * Writes the inverse of the checkbox state into the car charger's isVisible.
     */
    private class CarChargerReorderVisibilityListener(private val carCharger: WidgetsModel.CarChargerModel) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            carCharger.isVisible = isChecked.not()
        }
    }

    /**
     * A checked box marks the bi-directional charger as not visible.
     */
    private class BiDirectionalReorderVisibilityListener(private val biDirectionalCharger: WidgetsModel.BidDirectionalChargerModel) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            biDirectionalCharger.isVisible = isChecked.not()
        }
    }

    /**
     * View type ids used by getItemViewType and onCreateViewHolder. They only need to be distinct
     * from each other.
     */
    companion object {

        private const val ITEM_TYPE_ASKOMA = 0
        private const val ITEM_TYPE_BI_DIRECTIONAL_CHARGER = 1
        private const val ITEM_TYPE_CAR_CHARGER = 3
        private const val ITEM_TYPE_HEAT_PUMP = 4
        private const val ITEM_TYPE_SMART_PLUG = 5
        private const val ITEM_TYPE_SWITCHES = 6
        private const val ITEM_TYPE_WATER_HEATER = 7
    }
}
