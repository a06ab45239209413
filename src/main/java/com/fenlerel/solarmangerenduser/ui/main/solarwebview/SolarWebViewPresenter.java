/*
 * Builds the url for each web view screen type and hands it to the attached view, reading the user
 * id and token from the interactor and the preference helper. When a page finishes, saveGrouping
 * takes the text after the sixth slash and stores it per user. loadEndUserDashboard reads that
 * value back into the next dashboard url. The solar prediction dialog flag is passed straight
 * through to the preference helper.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.type.WebViewFragmentType;
import com.fenlerel.solarmangerenduser.utils.Const;

public class SolarWebViewPresenter extends BasePresenter<SolarWebViewContract.View>
        implements SolarWebViewContract.Actions {

    /**
     * Slashes are counted from the first character of the url, so every slash before the grouping
     * counts toward this number.
     */
    private static final int SLASH_COUNT_GROUPING = 6;

    private UserInteractor mUserInteractor;
    private PreferenceHelper mPreferenceHelper;

    public SolarWebViewPresenter(Context context, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        super(context, preferenceHelper);

        mPreferenceHelper = preferenceHelper;
        mUserInteractor = userInteractor;
    }

    @Override
    public void loadUrl(WebViewFragmentType type) {
        switch (type) {
            case END_USER_DASHBOARD:
                loadEndUserDashboard();
                break;
            case SOLAR_PREDICTION:
                loadSolarPrediction();
                break;
            case SOLAR_PREDICTION_ERROR:
                loadSolarPredictionError();
                break;
            case POWER_FLOW_DETAILS:
                loadPowerFlowDetails();
                break;
        }
    }

    @Override
    public void saveGrouping(String url) {
        int position = slashGroupingPosition(url);
        // Urls with fewer than six slashes leave the stored grouping unchanged.
        if (position == -1) {
            return;
        }
        String grouping = getGroupingFromUrl(url, position);
        // The grouping is stored under the current user's id, so each user keeps a separate value.
        mPreferenceHelper.saveEndUserGrouping(mUserInteractor.userInfo().id(), grouping);
    }

    @Override
    public boolean getIfSolarPredictionDialogWasShown() {
        return mPreferenceHelper.getIfSolarPredictionWasShown();
    }

    @Override
    public void saveSolarPredictionDialogState() {
        mPreferenceHelper.saveIfSolarPredictionAnimWasShown();
    }

    private void loadEndUserDashboard() {
        // The grouping saved from earlier finished pages is fed into the new dashboard url.
        String group = mPreferenceHelper.getGrouping(mUserInteractor.userInfo().id());
        String url = Const.getDashboardUrl(mUserInteractor.userInfo().id(), mPreferenceHelper.token(), group);
        mView.displayWebPage(url);
    }

    private void loadSolarPrediction() {
        mView.displayWebPage(Const.getSolarPredictionUrl(mPreferenceHelper.token()));
    }

    private void loadSolarPredictionError() {
        mView.displayWebPage(Const.getSolarPredictionUrlError(mPreferenceHelper.token()));
    }

    private void loadPowerFlowDetails() {
        mView.displayWebPage(Const.getPowerFlowDetailsUrl(mPreferenceHelper.token()));
    }

    // Index of the slash that precedes the grouping segment, or -1 if the url has too few slashes
    private int slashGroupingPosition(String url) {
        // Example: for /1/2/3/4/5/day the slashes sit at 0, 2, 4, 6, 8 and 10. The count is
        // checked after each increment, so 10, the index of the sixth slash itself, is returned.
        int slashCount = 0;
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == '/') {
                slashCount++;
            }

            if (slashCount == SLASH_COUNT_GROUPING) {
                return i;
            }
        }
        return -1;
    }

    // Everything after the given slash position
    private String getGroupingFromUrl(String url, int position) {
        StringBuilder builder = new StringBuilder();
        if (position < url.length()) {
            // The pre-increment skips the slash itself: with /1/2/3/4/5/day and position 10, the
            // loop copies indexes 11 to 13, giving day. A sixth slash at the very end yields an
            // empty string, which saveGrouping still stores.
            while ((++position) < url.length()) {
                builder.append(url.charAt(position));
            }
        }

        return builder.toString();
    }
}
