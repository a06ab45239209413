/*
 * Displays the solar prediction info layout with the toolbar's back button shown as a close icon.
 * Dependencies are injected from the application's main component while the fragment attaches.
 * Views are bound while the view is created, and the binding is handed to the base fragment.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.toolbar.WebViewToolbar;

public class SolarPredictionFragmentInfo extends BaseFragment<SolarWebViewContract.Actions> {

    public static SolarPredictionFragmentInfo newInstance() {
        return new SolarPredictionFragmentInfo();
    }

    @BindView(R.id.fragment_solar_webview_toolbar) WebViewToolbar webViewToolbar;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and is skipped when no activity is available yet.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solar_prediction_info, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        // Binding must come first, since webViewToolbar stays null until the binder fills it.
        setUnbinder(ButterKnife.bind(this, view));

        webViewToolbar.setBackButtonIcon(R.drawable.ic_close);
    }
}
