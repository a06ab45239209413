/*
 * Shows the send-success layout as a full-width dialog with no title; its one button, thankYouBtn,
 * dismisses it.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenlerel.solarmangerenduser.R;

public class ThankYouDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_send_email_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.thankYouBtn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when the dialog is built,
        // which happens after this point.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullWidth);
    }
}
