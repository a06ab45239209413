/*
 * Dagger module that binds four presenter contracts used by the sensor-editing screens to concrete
 * presenter classes. Each @Provides method takes its dependencies from the graph and passes them
 * straight to the presenter constructor. The factory classes in this package call these
 * package-private methods, so those factories must stay in the same package. No method carries a
 * scope annotation, and each one uses new, so every request builds a separate presenter.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorContract;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorPresenter;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivityContract;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivityPresenter;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpContract;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpPresenter;
import com.fenlerel.solarmangerenduser.ui.tag.TagContract;
import com.fenlerel.solarmangerenduser.ui.tag.TagPresenter;

import dagger.Provides;

@dagger.Module
public class EditSensorModule {

    @Provides
    EditSensorContract.Actions provideEditSensorActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, DeviceFieldsInteractor deviceFieldsInteractor, TagInteractor tagInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        // Uses new, so this method never returns null and the null check in the matching factory
        // always passes.
        return new EditSensorPresenter(application, preferenceHelper, sensorsInteractor, deviceFieldsInteractor, tagInteractor, mobileLocaleInteractor);
    }

    @Provides
    TagContract.Actions provideTagActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor, TagInteractor tagInteractor) {
        // TagPresenter also receives a UserInteractor, which no other presenter in this module is
        // given.
        return new TagPresenter(application, preferenceHelper, userInteractor, tagInteractor);
    }

    @Provides
    SearchIpContract.Actions provideSearchIpActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor) {
        // Beyond the application and preferences, the search-by-IP presenter receives only the
        // sensors interactor.
        return new SearchIpPresenter(application, preferenceHelper, sensorsInteractor);
    }

    @Provides
    SwitchingTimesActivityContract.Actions provideSwitchingTimesActions(Application application, PreferenceHelper preferenceHelper, DeviceFieldsInteractor deviceFieldsInteractor) {
        // Receives a DeviceFieldsInteractor but no SensorsInteractor, unlike the edit-sensor and
        // search-IP presenters.
        return new SwitchingTimesActivityPresenter(application, preferenceHelper, deviceFieldsInteractor);
    }
}
