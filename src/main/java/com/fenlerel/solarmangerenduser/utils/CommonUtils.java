package com.fenlerel.solarmangerenduser.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static helpers for input checks, the support mail, phone and web intents, the gallery picker and
 * copies of sensor lists.
 */
public class CommonUtils {

    /**
     * Four dot-separated numbers from 0 to 255, without leading zeros, e.g. "192.0.2.10".
     */
    private static final Pattern IP_PATTERN = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * Null counts as invalid. Otherwise Android's EMAIL_ADDRESS pattern must match the whole
     * string.
     */
    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isIpValid(String ip) {
        return ip != null && IP_PATTERN.matcher(ip).matches();
    }

    /**
     * Calls the support phone directly, so the caller must hold the CALL_PHONE permission.
     */
    public static void dialIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConst.SUPPORT_PHONE));
        activity.startActivity(intent);
    }

    /**
     * Opens a mail app addressed to support, with the given text as the body.
     */
    public static void sendEmailIntent(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConst.SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system chooser use its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The picked image comes back to the activity's onActivityResult with request code Const.INTENT_GALLERY.
     */
    public static void galleryIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, Const.INTENT_GALLERY);
    }

    public static void webIntent(Activity activity, String url) {
        // The url needs a scheme such as https. startActivity throws ActivityNotFoundException
        // when no app handles the intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Copies each sensor with the Sensor copy constructor, so the list can be reordered or edited
     * without touching the stored sensors. Every item must be a Sensor.
     */
    public static List<ISensor> makeDeepCopy(List<? extends ISensor> sensors) {
        // An empty list gives an empty copy. The order of the items is kept.
        List<ISensor> copy = new ArrayList<>();
        for (ISensor sensor : sensors) {
            // An item that is not a Sensor fails here with a ClassCastException.
            copy.add(new Sensor((Sensor) sensor));
        }
        return copy;
    }
}
