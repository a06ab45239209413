package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.fenlerel.solarmangerenduser.R;

/**
 * Shows an explanation with an optional title; its only button closes it.
 */
public class InfoDialog extends AppCompatDialogFragment {

    private String mTitle;
    private String mContent;
    /**
     * 0 means unset. Resource text is loaded only when mContentRes is non-zero.
     */
    private int mTitleRes;
    private int mContentRes;

    /**
     * Public and without arguments, as the fragment system requires when it recreates a dialog.
     */
    public InfoDialog() {
    }

    /**
     * For the fixed explanations, whose title and text are resources.
     */
    protected InfoDialog(int titleRes, int contentRes) {
        mTitleRes = titleRes;
        mContentRes = contentRes;
    }

    /**
     * Set before show; without a title only the content is shown.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resource text replaces anything set through setTitle and setContent. mTitleRes must be a
        // valid id whenever mContentRes is set.
        if (mContentRes != 0) {
            mTitle = getString(mTitleRes);
            mContent = getString(mContentRes);
        }

        TextView titleTv = view.findViewById(R.id.dialog_info_title_tv);
        if (mTitle != null) {
            titleTv.setText(mTitle);
        } else {
            // GONE rather than INVISIBLE, so the content moves up into its place.
            titleTv.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.dialog_info_text_tv)).setText(mContent);
        // This is the only way to close the dialog when the caller has made it not cancelable.
        view.findViewById(R.id.dialog_info_ok_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is shown, so its width is set here.
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
