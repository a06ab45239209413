/*
 * Declares tag access: fetching sensor tags through callbacks, reading the cached list, finding a
 * tag by name or by id (the id lookup returns a String), creating a tag by name, and getting or
 * clearing a single local tag.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;

import java.util.List;

public interface TagInteractor extends BaseInteractor {

    void getSensorTags(Next<List<SensorTag>> nextAction, ApiError error);

    List<SensorTag> getCashedSensorsTags();

    SensorTag getSensorTagByName(String tagName);

    SensorTag addNewTag(String tagName);

    SensorTag getLocalTag();

    void clearLocalTag();

    String getSensorTagById(String tagId);
}
