/*
 * Shows two solar predictions side by side, each with a day label, a kWh range, an x value and a
 * km value, inside a block that can be shown or hidden. setPredictionData sends each Prediction to
 * the first or second column by its order; showPrediction and hasPrediction read and write that
 * block's visibility, which is the widget's only state.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;

import java.util.List;

public class SolarPredictionWidget extends ConstraintLayout {

    /**
     * Container whose visibility hasPrediction reports; the text fields below sit in two columns,
     * "first" for order 0 and "second" for order 1.
     */
    @BindView(R.id.prediction_info)
    ConstraintLayout predictionInfo;
    @BindView(R.id.prediction_values_first_tv)
    TextView valueTodayTv;
    @BindView(R.id.prediction_values_second_tv)
    TextView valueTomorrowTv;
    @BindView(R.id.prediction_day_first_tv)
    TextView titleTodayTv;
    @BindView(R.id.prediction_day_second_tv)
    TextView titleTomorrow;
    @BindView(R.id.firstValueX)
    TextView washingMachineValueToday;
    @BindView(R.id.secondValueX)
    TextView washingMachineValueTomorrow;
    @BindView(R.id.firstValueKm)
    TextView carValueToday;
    @BindView(R.id.secondValueKm)
    TextView carValueTomorrow;

    public SolarPredictionWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public SolarPredictionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SolarPredictionWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.widget_solar_prediction, this);
        ButterKnife.bind(this);
    }

    /**
     * Uses GONE rather than INVISIBLE when hiding, so the block takes no layout space; the flag
     * must be non-null because the if statement unboxes it.
     */
    public void showPrediction(Boolean isVisible) {
        if (isVisible) {
            predictionInfo.setVisibility(VISIBLE);
        } else {
            predictionInfo.setVisibility(GONE);
        }
    }

    /**
     * Returns true only when the block is VISIBLE, so both GONE and INVISIBLE count as no
     * prediction.
     */
    public Boolean hasPrediction() {
        return predictionInfo.getVisibility() == VISIBLE;
    }

    /**
     * Predictions with order 0 fill the first column and order 1 the second; any other order is
     * skipped. If two predictions share an order, the later one in the list overwrites the
     * earlier, and columns with no matching prediction keep their previous text.
     */
    public void setPredictionData(List<Prediction> predictions, String lang) {
        for (Prediction prediction : predictions) {
            if (prediction.getOrder() == 0) {
                titleTodayTv.setText(prediction.getLabel(lang));
                // The min_max_value string resource is the format, with the minimum and maximum
                // kWh as its two arguments in that order.
                valueTodayTv.setText(String.format(getResources().getString(R.string.min_max_value), prediction.getMinKwh(), prediction.getMaxKwh()));
                washingMachineValueToday.setText(String.format(getResources().getString(R.string.x_value), prediction.getX()));
                carValueToday.setText(String.format(getResources().getString(R.string.km_value), prediction.getKm()));
            } else if (prediction.getOrder() == 1) {
                titleTomorrow.setText(prediction.getLabel(lang));
                valueTomorrowTv.setText(String.format(getResources().getString(R.string.min_max_value), prediction.getMinKwh(), prediction.getMaxKwh()));
                washingMachineValueTomorrow.setText(String.format(getResources().getString(R.string.x_value), prediction.getX()));
                carValueTomorrow.setText(String.format(getResources().getString(R.string.km_value), prediction.getKm()));
            }
        }
    }
}
