/*
 * Declares both sides of the solar web view screen: Actions lists what the fragment asks of its
 * presenter, and View is the one callback through which a url comes back.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.type.WebViewFragmentType;

public class SolarWebViewContract extends BaseContract {

    public interface Actions extends BaseActions {
        void loadUrl(WebViewFragmentType type);

        void saveGrouping(String url);

        boolean getIfSolarPredictionDialogWasShown();

        void saveSolarPredictionDialogState();
    }

    public interface View extends BaseView {
        void displayWebPage(String url);
    }

}
