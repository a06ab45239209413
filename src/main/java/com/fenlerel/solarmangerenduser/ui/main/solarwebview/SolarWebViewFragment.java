/*
 * Hosts a WebView that shows one of several web pages, chosen by the WebViewFragmentType passed in
 * the arguments. While its view is created, the fragment binds views, reads the type, and sets the
 * toolbar, close button and screen orientation for it. Once the view exists, it asks the injected
 * Actions to load the url, and the presenter answers through displayWebPage. Each finished page is
 * reported back so the grouping can be stored, and the toolbar's info button is forwarded to the
 * host activity through Listener.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.type.WebViewFragmentType;
import com.fenlerel.solarmangerenduser.ui.toolbar.WebViewToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.SolarPredictionAnimDialog;

public class SolarWebViewFragment extends BaseFragment<SolarWebViewContract.Actions>
        implements SolarWebViewContract.View {

    public interface Listener {
        void onPredictionDetailsClick();
    }

    private static final String TYPE = "type";
    @BindView(R.id.fragment_solar_webview_container) ConstraintLayout mContainer;
    @BindView(R.id.fragment_solar_webview_toolbar) WebViewToolbar webViewToolbar;
    @BindView(R.id.fragment_solar_webview_close_iv) ImageView closeIv;

    private Listener mListener;
    private WebViewFragmentType mType;
    private WebView webView;

    /**
     * Create instances through this method: configureFragmentState switches on the type read from
     * these arguments.
     */
    public static SolarWebViewFragment newInstance(WebViewFragmentType type) {
        SolarWebViewFragment solarWebViewFragment = new SolarWebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, type);

        solarWebViewFragment.setArguments(bundle);
        // Retaining the instance keeps the fields across configuration changes, such as the
        // orientation switches this fragment requests.
        solarWebViewFragment.setRetainInstance(true);

        return solarWebViewFragment;
    }

    @Override
    public void onAttach(Context context) {
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
            // The host activity must implement Listener, otherwise this cast throws
            // ClassCastException.
            mListener = (Listener) getActivity();
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solar_webview, container, false);
        initView(view);
        if(getArguments() != null) {
            mType = (WebViewFragmentType) getArguments().getSerializable(TYPE);
        }
        configureFragmentState();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views and mType are ready when the presenter calls
        // displayWebPage.
        mActions.loadUrl(mType);
    }

    @Override
    public void displayWebPage(String url) {
        // Clients and settings are applied right after the load starts, and every call installs
        // new ones.
        webView.loadUrl(url);
        configureWebView();
    }

    @OnClick(R.id.fragment_solar_webview_close_iv)
    void onClose() {
        if (getActivity() != null) {
            // Resets to portrait before leaving, since the dashboard case switches the activity to
            // landscape.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().onBackPressed();
        }
    }

    private void initView(View view) {
        webView = view.findViewById(R.id.fragment_solar_webview_wv);
        setUnbinder(ButterKnife.bind(this, view));

        webViewToolbar.onInfoClick(view1 -> {
            if (mListener != null) {
                mListener.onPredictionDetailsClick();
            }
        });
    }

    private void configureFragmentState() {
        if (getActivity() != null) {
            // Each case decides which close control is shown and which orientation the activity
            // uses.
            switch (mType) {
                case END_USER_DASHBOARD:
                    configureEndUserDashboardCase();
                    break;
                case SOLAR_PREDICTION:
                    configureSolarPredictionCase();
                    break;
                case SOLAR_PREDICTION_ERROR:
                    configureSolarPredictionCaseError();
                    break;
                case POWER_FLOW_DETAILS:
                    configurePowerflowDetailsCase();
                    break;
            }
        }
    }

    private void configureWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Remember the grouping selected on the loaded page
                if (mActions != null) {
                    // The presenter acts only on urls with at least six slashes and stores the
                    // text after the sixth one.
                    mActions.saveGrouping(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every link itself instead of passing it
                // to another app.
                return false;
            }
        });

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
    }

    private void configureEndUserDashboardCase() {
        // The dashboard uses the floating close icon instead of the toolbar and runs in landscape.
        closeIv.setVisibility(View.VISIBLE);
        webViewToolbar.setVisibility(View.GONE);

        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void configurePowerflowDetailsCase() {
        closeIv.setVisibility(View.GONE);
        webViewToolbar.setBackButtonIcon(R.drawable.ic_close);
        webViewToolbar.setVisibility(View.VISIBLE);
        // getActivity is non-null here because configureFragmentState only dispatches after
        // checking it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void configureSolarPredictionCase() {
        closeIv.setVisibility(View.GONE);
        webViewToolbar.setTitle(R.string.solar_prediction);
        webViewToolbar.setVisibility(View.VISIBLE);
        webViewToolbar.makeInfoButtonVisible();

        // The intro dialog is shown only while the stored flag is unset, and the orientation is
        // left as is then; on later visits the screen may rotate freely.
        if (!mActions.getIfSolarPredictionDialogWasShown()) {
            SolarPredictionAnimDialog.newInstance()
                    .show(getFragmentManager(), SolarPredictionAnimDialog.class.getSimpleName());
            // The flag is saved as soon as show is requested, so leaving before the dialog closes
            // still counts as shown.
            mActions.saveSolarPredictionDialogState();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    private void configureSolarPredictionCaseError() {
        closeIv.setVisibility(View.GONE);
        webViewToolbar.setTitle(R.string.solar_prediction);
        webViewToolbar.setVisibility(View.VISIBLE);
        webViewToolbar.makeInfoButtonVisible();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
