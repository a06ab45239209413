/*
 * Members injection for the sensor-editing Activity and the switching-times, IP-search and tag
 * Activities, using EditSensorModule and the parent graph.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.di.module.EditSensorModule;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;

import dagger.Subcomponent;

/**
 * Obtained through AppComponent.initEditSensorComponent, which takes the module instance.
 */
@Subcomponent(modules = {EditSensorModule.class})
public interface EditSensorComponent {

    void inject(EditSensorActivity editSensorActivity);

    void inject(SwitchingTimesActivity switchingTimesActivity);

    void inject(SearchIpActivity searchIpActivity);

    void inject(TagActivity tagActivity);
}
