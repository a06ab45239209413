/*
 * Runs the end user's settings screen. The fragment receives its presenter by injection in
 * onAttach, then inflates and binds the layout. Once the view exists, it asks the presenter to
 * fill the settings and load the logo. The presenter then pushes values back through the View
 * methods, and each one is forwarded to the details widget or the sensors widget. Pull-to-refresh
 * goes to the presenter's refresh method. Taps on the details widget and login requests go to the
 * hosting activity, which must implement Listener. The sensors widget reloads on resume, on
 * navigating back and when data is updated.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.widget.EndUserDetailsInfoWidget;
import com.fenlerel.solarmangerenduser.ui.widget.EndUserSensorsWidget;

public class SettingsFragment extends BaseFragment<SettingsContract.Actions> implements SettingsContract.View,
        EndUserDetailsInfoWidget.Listener {

    @BindView(R.id.fragment_settings_info_widget)
    EndUserDetailsInfoWidget mEndUserDetailsInfoWidget;
    @BindView(R.id.fragment_settings_details_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_settings_sensors_widget)
    EndUserSensorsWidget mEndUserSensorsWidget;
    @BindView(R.id.fragment_settings_company_logo_iv)
    ImageView mIvCompanyLogo;

    /**
     * The hosting activity, cast in onAttach. It stays null if no activity is present at attach
     * time, so every use checks it first.
     */
    private Listener mListener;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onAttach(Context context) {

        // Sets mActions through the application's main component. This runs before super.onAttach
        // and is skipped when there is no activity.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
        }

        super.onAttach(context);

        if (getActivity() != null) {
            // Throws ClassCastException if the hosting activity does not implement Listener.
            mListener = (Listener) getActivity();
        }
    }

    @Override
    public android.view.View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                          final Bundle savedInstanceState) {
        final android.view.View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before initView, because initView uses the bound fields. The unbinder
        // is handed to the base fragment.
        setUnbinder(ButterKnife.bind(this, view));
        initView();
        return view;
    }

    @Override
    public void onViewCreated(final android.view.View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView, so the bound widgets exist by the time the presenter's
        // display callbacks arrive.
        mActions.fillSettingsInfo();
        mActions.loadLogo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the sensor list each time the screen returns to the foreground.
        mEndUserSensorsWidget.updateSensors();
    }

    @Override
    public void onNavigateBack() {
        super.onNavigateBack();
        // Returning from a settings screen reached from here may have changed data, so the sensor
        // list is reloaded.
        mEndUserSensorsWidget.updateSensors();
    }

    @Override
    public void displayStatus(User.EndUserStatuses status) {
        mEndUserDetailsInfoWidget.setStatus(status);
    }

    @Override
    public void displaySignal(final boolean isConnected) {
        mEndUserDetailsInfoWidget.setSignal(isConnected);
    }

    @Override
    public void displayProduction(final String production) {
        mEndUserDetailsInfoWidget.setProduction(production);
    }

    @Override
    public void displayConsumption(final String consumption) {
        mEndUserDetailsInfoWidget.setConsumption(consumption);
    }

    @Override
    public void displayOffset(final String offset) {
        mEndUserDetailsInfoWidget.setOffsetControl(offset);
    }

    @Override
    public void displayHouseFuse(final String houseFuse) {
        mEndUserDetailsInfoWidget.setHouseFuse(houseFuse);
    }

    @Override
    public void displayKWP(final String kwp) {
        mEndUserDetailsInfoWidget.setKWP(kwp);
    }

    @Override
    public void displayLoadManagement(final Boolean status) {
        mEndUserDetailsInfoWidget.setLoadManagement(status);
    }

    @Override
    public void displayMondayFridayHours(final String hours) {
        mEndUserDetailsInfoWidget.setMondayFridayOffset(hours);
    }

    @Override
    public void displaySaturdayHours(final String hours) {
        mEndUserDetailsInfoWidget.setSaturdayOffset(hours);
    }

    @Override
    public void displaySundayHours(final String hours) {
        mEndUserDetailsInfoWidget.setSundayOffset(hours);
    }

    /**
     * The presenter passes this layout to handleApiError during a refresh.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void hideRefresh() {
        // Stops the pull-to-refresh spinner; the presenter calls this after a successful refresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateSensors() {
        mEndUserSensorsWidget.updateSensors();
    }

    @Override
    public void onDataUpdated() {
        // Any data-updated callback reloads the sensor list.
        mEndUserSensorsWidget.updateSensors();
    }

    @Override
    public void displayCompanyLogo(String url) {
        // Scales the image to fit inside the view and caches the decoded, transformed image on
        // disk rather than the raw download.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(this)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and the logo view
                        // keeps its current visibility.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // The logo view becomes visible only after an image has loaded. Returning
                        // false still lets Glide put the drawable into the view.
                        mIvCompanyLogo.setVisibility(android.view.View.VISIBLE);
                        return false;
                    }
                })
                .into(mIvCompanyLogo);
    }

    @Override
    public void displayNotificationEnabledState(boolean isEnabled) {
        mEndUserDetailsInfoWidget.setNotificationState(isEnabled);
    }

    @Override
    public void displayNotificationSendTime(String formatTime) {
        mEndUserDetailsInfoWidget.setNotificationTime(formatTime);
    }

    @Override
    public void openLoginActivity() {
        if (mListener != null) {
            mListener.openLoginActivity();
        }
    }

    @Override
    public void onOffsetClick() {
        if (mListener != null) {
            mListener.onGeneralSettingsClick();
        }
    }

    @Override
    public void onNotificationClick() {
        if (mListener != null) {
            mListener.onNotificationSettingsClick();
        }
    }

    private void initView() {
        // Sets the colour of the pull-to-refresh spinner.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ffb822));
        // Pull-to-refresh delegates to the presenter, which later calls hideRefresh and
        // updateSensors when it succeeds.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mActions.refresh());
        mEndUserDetailsInfoWidget.setListener(this);
    }

    /**
     * Implemented by the hosting activity; onAttach casts the activity to this type.
     */
    public interface Listener {
        void onGeneralSettingsClick();

        void onNotificationSettingsClick();

        void openLoginActivity();
    }
}
