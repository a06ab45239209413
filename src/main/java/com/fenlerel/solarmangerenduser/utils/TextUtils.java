/*
 * Wraps text in HTML font-color and bold tags for HTML-rendering text views, and builds an
 * underlined span. The content is inserted as-is between the tags.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.fenlerel.solarmangerenduser.R;

public final class TextUtils {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private TextUtils() {

    }

    public static String makeRedBoldText(String content) {
        content = "<font color=\"#FF1C3C\"><b>" + content + "</b></font>";
        return content;
    }

    public static String makeRedText(String content) {
        content = "<font color=\"#FF1C3C\">" + content + "</font>";
        return content;
    }

    public static String makeWhiteBoldText(String content) {
        content = "<font color=\"#FFFFFF\"><b>" + content + "</b></font>";
        return content;
    }

    public static String makeGreenText(String content) {
        content = "<font color=\"#4CCD37\">" + content + "</font>";
        return content;
    }

    public static String makeWhiteText(String content, Context context) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits. For
        // example, an ARGB value of 0xFF0A0B0C becomes "#0A0B0C". The attribute value is left
        // unquoted.
        content = "<font color=" + String.format("#%06X", 0xFFFFFF & context.getResources().getColor(R.color.sensor_status_text_color)) + ">" + content + "</font>";
        return content;
    }

    public static String makeWhiteTextMedium(String content, Context context) {
        content = "<font color=" + String.format("#%06X", 0xFFFFFF & context.getResources().getColor(R.color.sensor_status_text_color)) + "><b>" + content + "</b></font>";
        return content;
    }

    public static SpannableString underlineText(String content) {
        SpannableString spanString = new SpannableString(content);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span covers the whole string, from index 0 to its length, with no span flags set.
        spanString.setSpan(underlineSpan, 0, content.length(), 0);
        return spanString;
    }

    public static String makeBoldText(String content) {
        content = "<b>" + content + "</b>";
        return content;
    }
}
