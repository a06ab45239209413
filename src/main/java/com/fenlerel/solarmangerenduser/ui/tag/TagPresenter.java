/*
 * Loads the available sensor tags, works out which one the caller had selected and tells the view
 * what to show; it also creates or reuses a tag when the user types a name. loadUserTags must run
 * first, because its callback fills userTagName, which getSelectedTag reads.
 */
package com.fenlerel.solarmangerenduser.ui.tag;

import android.content.Context;
import android.os.Bundle;

import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

import java.util.List;

public class TagPresenter extends BasePresenter<TagContract.View> implements TagContract.Actions {

    private UserInteractor mUserInteractor;
    private TagInteractor mTagInteractor;


    /**
     * Set only from the incoming extras in parseBundle, and left null when no bundle is passed.
     */
    private String userTagName;

    public TagPresenter(Context context, PreferenceHelper preferenceHelper,
                        UserInteractor userInteractor,
                        TagInteractor tagInteractor) {
        super(context, preferenceHelper);
        this.mUserInteractor = userInteractor;
        this.mTagInteractor = tagInteractor;
    }

    @Override
    public void loadUserTags(final Bundle bundle) {
        mTagInteractor.getSensorTags(new Next<List<SensorTag>>() {
            @Override
            public void onNext(List<SensorTag> response) {
                // The callback may arrive after the screen has gone away; without this check mView
                // would be used while detached.
                if (!isViewAttached()) {
                    return;
                }

                // Runs before the empty check, so the no-tag check mark is set even when the list
                // is empty.
                parseBundle(bundle);

                if (response.isEmpty()) {
                    mView.displayEmptyTagList();
                } else {
                    mView.hideEmptyTagList();
                    mView.displayTags(response, getSelectedTag());
                }

            }
        }, handleApiError());
    }

    public void addNewTag(String name) {
        // Looking the name up first avoids a duplicate: saving "Roof" when a tag named "Roof"
        // exists returns that tag's id instead of adding another.
        SensorTag tag = mTagInteractor.getSensorTagByName(name);
        if (tag == null) {
            tag = mTagInteractor.addNewTag(name);
        }
        mView.close(tag.getId());
    }

    private SensorTag getSelectedTag() {
        return  mTagInteractor.getSensorTagByName(userTagName);
    }

    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            userTagName = bundle.getString(TagActivity.USER_TAG_ID, null);

            SensorTag tag = mTagInteractor.getSensorTagByName(userTagName);

            // No match means the caller had no tag, so the no-tag row is checked; a match that
            // equals the local tag also fills the input with its name.
            if (tag == null) {
                mView.showNoTagCheck();
            } else if (mTagInteractor.getLocalTag() != null && tag.getId().equals(mTagInteractor.getLocalTag().getId())) {
                mView.displayLocalTag(tag.getName());
                mView.hideNoTagCheck();
            } else {
                mView.hideNoTagCheck();
            }
        }
    }

}
