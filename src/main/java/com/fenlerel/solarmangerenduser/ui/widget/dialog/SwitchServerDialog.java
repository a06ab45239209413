/*
 * Dialog fragment that shows a radio group with two choices, reports the checked one to a Listener
 * and then closes itself. The caller registers the listener with setListener. onViewCreated wires
 * the radio group, and onStart widens the dialog window to the full width. If no listener is set
 * when a button is checked, nothing is reported and the dialog stays open.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.fenlerel.solarmangerenduser.R;

public class SwitchServerDialog extends AppCompatDialogFragment {

    private Listener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_switch_server, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup radioGroup = view.findViewById(R.id.server_switch_rb_group);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two known radio buttons fall through with no effect.
                switch (checkedId) {
                    case R.id.rb_production:
                        if (mListener != null) {
                            mListener.onProductionSelected();
                            dismiss();
                        }
                        break;

                    case R.id.rb_develop:
                        if (mListener != null) {
                            mListener.onDevelopSelected();
                            dismiss();
                        }
                        break;
                }
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog and its window may both be null, so each is checked before the layout is set;
        // the width matches the parent and the height wraps the content.
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface Listener {
        void onProductionSelected();

        void onDevelopSelected();
    }
}
