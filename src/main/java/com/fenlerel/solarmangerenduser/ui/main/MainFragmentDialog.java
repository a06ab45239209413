/*
 * Shows the main menu as a bottom sheet with profile, cloud status and support entries. Two flags
 * from newInstance are stored as arguments and read in onCreateView. One shows or hides the
 * new-message dot by cloud status; the other sends the profile entry to the logout dialog instead
 * of the user details. Each entry first dismisses the sheet and then calls the host activity,
 * which must implement DashboardFragment.Listener.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment;

public class MainFragmentDialog extends BottomSheetDialogFragment  {

    @BindView(R.id.profile_tv)
    TextView mProfileTv;

    @BindView(R.id.cloud_status_tv)
    TextView mCloudStatus;

    @BindView(R.id.support_tv)
    TextView mSupportTv;

    @BindView(R.id.cloud_status_dot_iv)
    ImageView mCloudStatusDotIv;

    @BindView(R.id.subscription_tv)
    TextView mSubscriptionTv;

    private static final String MAIN_FRAGMENT_DIALOG_NEW_MESSAGE = "main_fragment_dialog_is_new_message";
    private static final String MAIN_FRAGMENT_DIALOG_INSTALLER_OR_DEMO_USER = "main_fragment_dialog_is_installer_or_demo_user";

    /**
     * Read only inside the click handlers, after onAttach has set it.
     */
    private DashboardFragment.Listener listener;

    public static MainFragmentDialog newInstance(boolean hasNewMessage , boolean hideSubscription ) {
        Bundle args = new Bundle();
        MainFragmentDialog fragment = new MainFragmentDialog();
        args.putBoolean(MAIN_FRAGMENT_DIALOG_NEW_MESSAGE, hasNewMessage);
        args.putBoolean(MAIN_FRAGMENT_DIALOG_INSTALLER_OR_DEMO_USER, hideSubscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_fragment_dialog, container, false);
        // Without arguments, the views are not bound and no click listeners are set, so the sheet
        // shows only the bare layout.
        if (getArguments() != null) {
            boolean isNewMessage = getArguments().getBoolean(MAIN_FRAGMENT_DIALOG_NEW_MESSAGE);
            boolean isInstallerOrDemoUser = getArguments().getBoolean(MAIN_FRAGMENT_DIALOG_INSTALLER_OR_DEMO_USER);
            initView(view, isNewMessage, isInstallerOrDemoUser);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            listener = ((DashboardFragment.Listener) getActivity());
        }
    }

    private void initView(View view, boolean isNewMessage, boolean isInstallerOrDemoUser) {
        ButterKnife.bind(this, view);
        mProfileTv.setOnClickListener(clickedView -> {
            // The sheet is closed before the listener opens the next screen or dialog.
            dismiss();
            // True when the sheet was built with hideSubscription set, as MainActivity does with
            // hideSupportInfo.
            if (isInstallerOrDemoUser) {
                listener.showLogoutDialog();
            }else {
                listener.onUserDetailedClick();
            }
        });

        mCloudStatus.setOnClickListener(clickedView -> {
            dismiss();
            listener.onCloudStatus();
        });

        mSupportTv.setOnClickListener(clickedView -> {
            dismiss();
            listener.onSupportClick();
        });
        if (isNewMessage) {
            mCloudStatusDotIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space in the layout, so the row does not shift.
            mCloudStatusDotIv.setVisibility(View.INVISIBLE);
        }
    }

}
