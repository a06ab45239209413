/*
 * Fetches the sensor tag list from the API, caches it in TagProvider, and answers every other
 * request synchronously from that cache. Lookups by id or name find server tags only after
 * getSensorTags has completed. The cache is written on the io thread before the list reaches the
 * caller.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.provider.TagProvider;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TagInteractorImpl extends BaseInteractorImpl implements TagInteractor {

    private SensorsAPIUC mSensorAPIUC;
    private TagProvider mTagProvider;

    public TagInteractorImpl(Context context, TagProvider tagProvider, SensorsAPIUC sensorsAPIUC) {
        super(context);
        mTagProvider = tagProvider;
        mSensorAPIUC = sensorsAPIUC;
    }

    @Override
    public void getSensorTags(Next<List<SensorTag>> tNext, ApiError apiErrorNext) {
        mSensorAPIUC.getAllTags()
                .map( result -> {
                    // The provider is filled before delivery, so a caller's next callback can
                    // already look tags up.
                    mTagProvider.setSensorTags(result);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tNext, apiErrorNext));
    }

    @Override
    public String getSensorTagById(String value) {
        SensorTag tag = mTagProvider.getSensorTagById(value);
        // Returns only the tag's name, or null for an unknown id. SensorsInteractorImpl uses this
        // to swap a sensor's tag id for a display name.
        return tag == null ? null : tag.getName();
    }

    @Override
    public SensorTag getSensorTagByName(String value) {
        return mTagProvider.getSensorTagByName(value);
    }

    @Override
    public void clearLocalTag() {
        mTagProvider.clearLocalTag();
    }

    @Override
    public SensorTag addNewTag(String name) {
        return mTagProvider.addNewTag(name);
    }

    @Override
    public SensorTag getLocalTag() {
        return mTagProvider.getLocalTag();
    }

    @Override
    public List<SensorTag> getCashedSensorsTags() {
        // Returns the cached list without a network call.
        return mTagProvider.getSensorTags();
    }
}
