/*
 * Shows one of two error panels from the fragment_error layout and passes every retry request to
 * the hosting activity. A factory stores the error type as a serializable argument. onCreateView
 * inflates the layout, wires both retry buttons, reads the type back and makes the matching
 * container visible. A retry can come from either button or from onConnected, and each one goes
 * through retry to the Listener taken from the activity in onAttach.
 */
package com.fenlerel.solarmangerenduser.ui.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.error.type.ErrorFragmentType;

public class ErrorFragment extends BaseFragment<ErrorContract.Actions> implements ErrorContract.View {

    /**
     * Bundle key under which newInstance stores the type and onCreateView reads it back.
     */
    private static final String ERROR_FRAGMENT_TYPE = "type_key";

    private android.view.View mSomethingWrongContainer;
    private android.view.View mServerMaintenanceContainer;

    private Button mSWRetryBtn;
    private Button mSMRetryBtn;

    private Listener mListener;

    private ErrorFragmentType mType;

    /**
     * Build instances through this factory so the type travels in the fragment arguments, which
     * the framework restores when the fragment is recreated.
     */
    public static ErrorFragment newInstance(ErrorFragmentType type) {

        ErrorFragment fragment = new ErrorFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // If no activity is attached yet, injection and the listener lookup are skipped, so
        // mListener stays null and retry does nothing.
        if (getActivity() != null) {
            FenleRelEndUserApp application = (FenleRelEndUserApp) getActivity().getApplication();
            application.getMainComponent().inject(this);

            // The cast throws ClassCastException if the hosting activity does not implement
            // Listener.
            mListener = (Listener) getActivity();
        }
        super.onAttach(context);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        android.view.View view = inflater.inflate(R.layout.fragment_error, container, false);
        // Views must be bound before handleErrorViewType sets container visibility.
        initView(view);

        // With no arguments mType stays null, which shows the something-went-wrong container.
        if (getArguments() != null) {
            mType = (ErrorFragmentType) getArguments().getSerializable(ERROR_FRAGMENT_TYPE);
        }
        handleErrorViewType();


        return view;
    }

    private void initView(android.view.View view) {
        mSomethingWrongContainer = view.findViewById(R.id.fragment_error_something_went_wrong_container);
        mSWRetryBtn = mSomethingWrongContainer.findViewById(R.id.no_connection_layout_retry_btn);
        mSWRetryBtn.setOnClickListener(v -> retry());

        mServerMaintenanceContainer = view.findViewById(R.id.fragment_error_server_maintenance_container);
        mSMRetryBtn = mServerMaintenanceContainer.findViewById(R.id.server_maintenance_retry_btn);
        mSMRetryBtn.setOnClickListener(v -> retry());

    }

    /**
     * The server-maintenance container is made visible for SERVER_MAINTENANCE, the
     * something-went-wrong container for any other type, null included.
     */
    private void handleErrorViewType() {

        if (mType == ErrorFragmentType.SERVER_MAINTENANCE) {
            mServerMaintenanceContainer.setVisibility(android.view.View.VISIBLE);
        } else {
            mSomethingWrongContainer.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // Regaining connectivity triggers the same retry as pressing either button.
        retry();
    }

    private void retry() {
        if (mListener != null) {
            mListener.onRetryLoad();
        }
    }


    public interface Listener {
        void onRetryLoad();
    }
}
