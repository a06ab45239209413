package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

/**
 * One-time intro to the solar prediction with its animation; its only button closes it. The
 * caller marks it as shown.
 */
public class SolarPredictionAnimDialog extends AppCompatDialogFragment {

    @BindView(R.id.fragment_solar_webview_animation)
    ImageView animationIv;

    public static SolarPredictionAnimDialog newInstance() {
        return new SolarPredictionAnimDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_solar_prediction_anim, container, false);
        // Fills animationIv from this view, so it has to run before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes the dialog and nothing else. Marking the intro as shown is left to the caller.
        view.findViewById(R.id.dialog_solar_prediction_anim_ok_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is shown, so its width is set here.
        final Dialog dialog = getDialog();
        // getDialog() is null when the fragment is used as a plain view rather than as a dialog,
        // so sizing is skipped then.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
