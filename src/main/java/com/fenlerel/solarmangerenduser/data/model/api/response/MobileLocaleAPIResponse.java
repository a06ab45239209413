/*
 * Holds one ISolarLocale per language, for English, German, French and Italian. The constructor
 * builds them by parsing a raw response body with org.json.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.utils.locale.SolarLocale;
import com.fenlerel.solarmangerenduser.utils.locale.interfaces.ISolarLocale;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileLocaleAPIResponse {


    /**
     * The SerializedName keys name the JSON fields, but the constructor below fills these fields
     * from the body by hand.
     */
    @SerializedName("en")
    private ISolarLocale mEnglish;

    @SerializedName("de")
    private ISolarLocale mDeutsch;

    @SerializedName("fr")
    private ISolarLocale mFrench;

    @SerializedName("it")
    private ISolarLocale mItaly;

    public ISolarLocale getEnglish() {
        return mEnglish;
    }

    public ISolarLocale getDeutsch() {
        return mDeutsch;
    }

    public ISolarLocale getFrench() {
        return mFrench;
    }

    public ISolarLocale getItaly() {
        return mItaly;
    }


    /**
     * response.string() reads the whole body, and OkHttp allows that only once. getJSONObject
     * throws when a language key is missing. The exception is then printed, and that locale and
     * all later ones stay null. For example, with "fr" missing, English and German are set, while
     * French and Italian are null. An IOException while reading leaves all four null.
     */
    public MobileLocaleAPIResponse(ResponseBody response) {
        try {
            JSONObject baseJSONode = new JSONObject(response.string());

            JSONObject enJson = baseJSONode.getJSONObject("en");
            mEnglish = new SolarLocale(enJson);

            JSONObject deJson = baseJSONode.getJSONObject("de");
            mDeutsch = new SolarLocale(deJson);

            JSONObject frJson = baseJSONode.getJSONObject("fr");
            mFrench = new SolarLocale(frJson);

            JSONObject itJson = baseJSONode.getJSONObject("it");
            mItaly = new SolarLocale(itJson);


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
