/*
 * Pairs the calls the tag screen makes on its presenter (Actions) with the UI updates the
 * presenter can request in return (View), each extending the shared base contracts.
 */
package com.fenlerel.solarmangerenduser.ui.tag;

import android.os.Bundle;

import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

import java.util.List;

public class TagContract extends BaseContract {

    public interface Actions extends BaseActions {

        void loadUserTags(Bundle bundle);

        void addNewTag(String tagName);

    }

    public interface View extends BaseView {

        void displayTags(List<SensorTag> tags, SensorTag selectedTag);

        /**
         * A null tagId means no tag was chosen.
         */
        void close(String tagId);

        void displayEmptyTagList();

        void hideEmptyTagList();

        void showNoTagCheck();

        void hideNoTagCheck();

        void displayLocalTag(String tagName);

    }
}
