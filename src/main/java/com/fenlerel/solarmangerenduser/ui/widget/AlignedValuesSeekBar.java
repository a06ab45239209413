/*
 * Builds a slider with tick labels and a moving value label inside layouts supplied by the caller,
 * choosing the kind from a slider type string. addSeekBar reads that type to create either a
 * two-thumb material RangeSlider fixed to 0–100 ("set_with_1_step") or a plain SeekBar whose max
 * is mMaxCount. It stacks the slider with one row for a floating percent label and one row for
 * scale labels, and addScale fills a row the caller supplies with evenly weighted labels. The
 * caller gets values through SeekBarChangeListener when a drag ends. All state is held in fields,
 * so setSliderType must come before addSeekBar, setValue and setSeekBarEnabled need the SeekBar,
 * and setValues needs the RangeSlider.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.RangeSlider;
import com.fenlerel.solarmangerenduser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlignedValuesSeekBar {

    private Context mContext;
    /**
     * Row of scale labels; addSeekBar replaces it with a new empty row, and addScale points it at
     * the caller's layout, so the last of these calls decides where labels go.
     */
    private LinearLayout mSeekLin;
    /**
     * Holder for the floating percent label shown above the SeekBar in "range" mode.
     */
    private ConstraintLayout mSeekValue;

    /**
     * The floating label now shown in mSeekValue, removed on each progress change before a new one
     * is added.
     */
    private View view;
    private String mSliderType = "default";
    private SeekBarChangeListener mListener;
    /**
     * Values for the "set" types' labels; the second constructor stores the caller's list itself,
     * so later changes to that list show up in later label passes.
     */
    private ArrayList<Integer> mSet = new ArrayList<>();

    private int mMaxCount;
    private int mTextColor;
    /**
     * Last progress seen by the SeekBar listener, reported to mListener when a touch ends.
     */
    private int seekBarPosition;

    private SeekBar mSeekBar;
    private RangeSlider mRangeSlider;

    /**
     * Receives one value from the SeekBar, or the low and high thumbs from the RangeSlider.
     */
    public interface SeekBarChangeListener {
        void onProgressChanged(int... value);
    }

    public AlignedValuesSeekBar(Context context, int maxCount, int textColor) {
        this.mContext = context;
        this.mMaxCount = maxCount;
        this.mTextColor = textColor;
    }

    public AlignedValuesSeekBar(Context context, int maxCount, int textColor, ArrayList<Integer> steps) {
        this.mContext = context;
        this.mMaxCount = maxCount;
        this.mTextColor = textColor;
        this.mSet = steps;
    }

    /**
     * Caller's row must be a child of a ConstraintLayout, since its layout params are cast to that
     * type; any type other than the four handled keeps the row's current margins.
     */
    public void addScale(LinearLayout seekLin, String type) {
        if (seekLin != null) {
            seekLin.removeAllViews();

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seekLin.getLayoutParams();
            switch (type) {
                case "default":
                    lp.setMargins(30, 0, 30, 30);
                    break;
                case "set":
                case "set_with_1_step":
                    lp.setMargins(25, 0, 0, 30);
                    break;
                case "range":
                    lp.setMargins(25, 0, 20, 30);
                    break;
            }

            seekLin.setLayoutParams(lp);
            mSeekLin = seekLin;
            showLabels(type);
        }
    }

    /**
     * Clears the frame and fills it from top to bottom with the value label holder, the slider,
     * then a new label row.
     */
    public void addSeekBar(LinearLayout seekBarFrame) {
        if (seekBarFrame != null) {
            seekBarFrame.removeAllViews();
            seekBarFrame.setOrientation(LinearLayout.VERTICAL);

            // The type is read here, so any later setSliderType call does not change the widget
            // already built.
            if (mSliderType.equals("set_with_1_step")) {
                mRangeSlider = new RangeSlider(mContext);
                mRangeSlider.setValueFrom(0);
                // The RangeSlider range is fixed at 0–100 whatever mMaxCount is.
                mRangeSlider.setValueTo(100);
                mRangeSlider.setLabelBehavior(LabelFormatter.LABEL_GONE);
                mRangeSlider.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(@NonNull RangeSlider slider) {

                    }

                    @Override
                    public void onStopTrackingTouch(@NonNull RangeSlider slider) {
                        List<Float> values = slider.getValues();
                        // Needs two thumb values in place, e.g. after setValues(); without them
                        // it throws.
                        if (mListener != null) {
                            mListener.onProgressChanged(values.get(0).intValue(), values.get(1).intValue());
                        }
                    }
                });
            } else {
                mSeekBar = new SeekBar(mContext);
                mSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6D717E")));
                // Progress runs from 0 to mMaxCount, which matches the numeric labels made in
                // addLabelsBelowSeekBar.
                mSeekBar.setMax(mMaxCount);
            }

            mSeekLin = new LinearLayout(mContext);
            mSeekLin.setOrientation(LinearLayout.HORIZONTAL);
            mSeekLin.setPadding(10, 0, 10, 0);

            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LP.setMargins(30, 10, 20, 0);
            mSeekLin.setLayoutParams(LP);

            mSeekValue = new ConstraintLayout(mContext);
            mSeekValue.setPadding(40, 0, 0, 0);

            ConstraintLayout.LayoutParams CP = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mSeekValue.setLayoutParams(CP);

            seekBarFrame.addView(mSeekValue);

            if (mSliderType.equals("set_with_1_step")) {
                seekBarFrame.addView(mRangeSlider);
            } else {
                seekBarFrame.addView(mSeekBar);
                mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The previous label is removed for every slider type; only "range" adds a
                        // new one, so other types show no floating label.
                        mSeekValue.removeView(view);
                        // Stored for onStopTrackingTouch, so the listener gets the last progress
                        // rather than each step.
                        seekBarPosition = progress;
                        // The branches for user drags and for setProgress changes do the same
                        // work, so "range" shows the label for any source of change.
                        if (mSliderType.equals("range") && fromUser) {
                            TextView textView = new TextView(mContext);
                            view = textView;
                            textView.setText(
                                    String.format(Locale.getDefault(), "%d%%", seekBarPosition));
                            textView.setTextColor(mTextColor);
                            textView.setGravity(android.view.Gravity.LEFT);
                            DisplayMetrics metrics = new DisplayMetrics();
                            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            // Left padding slides the label along with the thumb: for a 1080 px
                            // wide screen, 0.75 × 1080 = 810, integer division by 100 gives 8, so
                            // progress 50 pads the label by 400 px.
                            textView.setPadding(((int) (0.75 * metrics.widthPixels) / 100) * progress, 0, 0, 0);
                            mSeekValue.addView(textView);
                        } else if (!fromUser && mSliderType.equals("range")) {
                            TextView textView = new TextView(mContext);
                            view = textView;
                            textView.setText(
                                    String.format(Locale.getDefault(), "%d%%", seekBarPosition));
                            textView.setTextColor(mTextColor);
                            textView.setGravity(android.view.Gravity.LEFT);
                            DisplayMetrics metrics = new DisplayMetrics();
                            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            textView.setPadding(((int) (0.75 * metrics.widthPixels) / 100) * progress, 0, 0, 0);
                            mSeekValue.addView(textView);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Reports only when a touch ends, so setValue alone never reaches the
                        // listener.
                        if (mListener != null) {
                            mListener.onProgressChanged(seekBarPosition);
                        }
                    }
                });
            }

            seekBarFrame.addView(mSeekLin);
        }
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.mListener = listener;
    }

    public void setValue(int value) {
        // Works only after addSeekBar built a SeekBar, meaning a type other than
        // "set_with_1_step".
        mSeekBar.setProgress(value);
    }

    public void setValues(Integer... values){
        // Needs at least two values and a RangeSlider from addSeekBar; values beyond the second
        // are ignored.
        mRangeSlider.setValues((float)values[0], (float)values[1]);
    }

    public void setSliderType(String sliderType) {
        mSliderType = sliderType;
    }

    /**
     * Greys out or recolours the bar without calling setEnabled; a touch listener that returns
     * true uses up every touch so the thumb cannot move, and returning false lets the SeekBar
     * handle touches as usual.
     */
    public void setSeekBarEnabled(boolean enable) {
        if (enable) {
            mSeekBar.setProgressTintList(ContextCompat.getColorStateList(mContext, R.color.asko_heat_seek_bar_color));
            mSeekBar.setThumbTintList(ContextCompat.getColorStateList(mContext, R.color.asko_heat_seek_bar_color));
            mSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } else {
            mSeekBar.setProgressTintList(ContextCompat.getColorStateList(mContext, R.color.color_C6C8D2));
            mSeekBar.setThumbTintList(ContextCompat.getColorStateList(mContext, R.color.color_C6C8D2));
            mSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Chooses a label style from the type string, and any unknown type gets plain numbers from 0
     * to mMaxCount.
     */
    private void showLabels(String sliderType) {
        if (sliderType.equals("range")) {
            addLabelsBelowForDynamicSeekBar();
        } else if (sliderType.equals("set")) {
            addLabelsBelowSeekBar(mSet);
        } else if (sliderType.equals("set_with_1_step")) {
            addLabelsForSetWithStep(mSet);
        } else {
            addLabelsBelowSeekBar();
        }
    }

    /**
     * Makes mMaxCount + 1 labels, so max 4 gives 0, 1, 2, 3, 4.
     */
    private void addLabelsBelowSeekBar() {
        for (int i = 0; i <= mMaxCount; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(String.valueOf(i));
            textView.setTextColor(mTextColor);
            textView.setGravity(android.view.Gravity.LEFT);
            mSeekLin.addView(textView);

            // Weight 1 shares the spare width equally between the gaps, and weight 0 on the last
            // label pins it to the right end.
            float weight = (i == mMaxCount) ? 0 : 1;

            LinearLayout.LayoutParams lp = getLayoutParams(weight);
            textView.setLayoutParams(lp);
        }
    }

    private void addLabelsBelowForDynamicSeekBar() {
        // Places a label every 100 units, so a max of 100 gives just "0%" and "100%"; with a max
        // of 250 the labels are 0, 100 and 200 and all have weight 1.
        for (int i = 0; i <= mMaxCount; i = (i + 100)) {
            TextView textView = new TextView(mContext);
            // Extra spaces bring the widths closer together: 5 becomes " 5% ", 50 becomes " 50%",
            // and 100 becomes "100%".
            if (i < 10) {
                textView.setText(String.format(Locale.getDefault(), " %d%% ", i));
            } else if (i < 100){
                textView.setText(String.format(Locale.getDefault(), " %d%%", i));
            } else {
                textView.setText(String.format(Locale.getDefault(), "%d%%", i));
            }
            textView.setTextColor(mTextColor);
            textView.setGravity(android.view.Gravity.LEFT);
            mSeekLin.addView(textView);

            float weight = (i == mMaxCount) ? 0 : 1;

            LinearLayout.LayoutParams lp = getLayoutParams(weight);
            textView.setLayoutParams(lp);
        }
    }

    private void addLabelsBelowSeekBar(ArrayList<Integer> customSetValues) {
        int index = 0;
        for (int value : customSetValues) {
            TextView textView = new TextView(mContext);
            if (value < 10) {
                textView.setText(String.format(Locale.getDefault(), " %d%% ", value));
            } else if (value < 100){
                textView.setText(String.format(Locale.getDefault(), " %d%%", value));
            } else {
                textView.setText(String.format(Locale.getDefault(), "%d%%", value));
            }
            textView.setTextColor(mTextColor);
            textView.setGravity(android.view.Gravity.LEFT);
            mSeekLin.addView(textView);

            // The weight depends on position against mMaxCount, not on list size; with values 0,
            // 25, 50, 75, 100 and max 4, only the fifth label gets weight 0, and with more values,
            // later labels get weight 1 again.
            float weight = (index == mMaxCount) ? 0 : 1;
            index++;

            LinearLayout.LayoutParams lp = getLayoutParams(weight);
            textView.setLayoutParams(lp);
        }
    }

    /**
     * Same text as the "set" labels, but the final label is found by list size, so the last value
     * is pinned to the end whatever mMaxCount is.
     */
    private void addLabelsForSetWithStep(ArrayList<Integer> customSetValues) {
        int index = 0;
        for (int customSetValue : customSetValues) {
            TextView textView = new TextView(mContext);
            if (customSetValue < 10) {
                textView.setText(String.format(Locale.getDefault(), " %d%% ", customSetValue));
            } else if (customSetValue < 100){
                textView.setText(String.format(Locale.getDefault(), " %d%%", customSetValue));
            } else {
                textView.setText(String.format(Locale.getDefault(), "%d%%", customSetValue));
            }
            textView.setTextColor(mTextColor);
            textView.setGravity(android.view.Gravity.LEFT);
            mSeekLin.addView(textView);

            // An empty list makes no labels, so the size - 1 check never runs.
            float weight = (index == customSetValues.size()-1) ? 0 : 1;
            index++;

            LinearLayout.LayoutParams lp = getLayoutParams(weight);
            textView.setLayoutParams(lp);
        }
    }

    /**
     * Wrap-content size plus weight, so in the horizontal row the spare width is split in
     * proportion to each label's weight.
     */
    private LinearLayout.LayoutParams getLayoutParams(float weight) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }
}
