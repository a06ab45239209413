/*
 * Keeps the list of sensor tags plus one locally created tag, and finds tags by id or by name.
 * addNewTag creates a tag, appends it to the list and makes it the local tag, so both lookups can
 * return it.
 */
package com.fenlerel.solarmangerenduser.data.provider;

import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;

import java.util.ArrayList;
import java.util.List;

public class TagProvider {

	private List<SensorTag> mSensorTags;

	private SensorTag mLocalTag;


	public SensorTag getLocalTag() {
		return mLocalTag;
	}


	public List<SensorTag> getSensorTags() {
		// When unset, a fresh empty list is returned, so adding to it stores nothing here.
		return mSensorTags == null ? new ArrayList<>() : mSensorTags;
	}


	public void setLocalTag(SensorTag localTag) {
		mLocalTag = localTag;
	}


	public void setSensorTags(List<SensorTag> sensorTags) {
		mSensorTags = sensorTags;
	}


	public SensorTag addNewTag(String tagName) {
		mLocalTag = new SensorTag(tagName);
		if (mSensorTags == null) {
			mSensorTags = new ArrayList<>();
		}
		mSensorTags.add(mLocalTag);
		return mLocalTag;
	}


	public SensorTag getSensorTagById(String tagId) {

		if (mSensorTags != null) {
			for (SensorTag tag : mSensorTags) {
				if (tag.getId().equals(tagId)) {
					return tag;
				}
			}
		}

		if (mLocalTag != null && mLocalTag.getId().equals(tagId)) {
			return mLocalTag;
		}

		return null;
	}


	public SensorTag getSensorTagByName(String tagName) {
		// Null or empty names return null, and unlike the id lookup the local tag is only checked
		// when a tag list exists.
		if (tagName != null && !tagName.isEmpty()) {
			if (mSensorTags != null) {
				for (SensorTag tag : mSensorTags) {
					if (tag.getName().equals(tagName)) {
						return tag;
					}
				}
				if (mLocalTag != null && mLocalTag.getName().equals(tagName)) {
					return mLocalTag;
				}
			}
		}
		return null;

	}


	public void clearLocalTag() {
		// A tag added by addNewTag stays in the list after this.
		this.mLocalTag = null;
	}
}
