/*
 * A WebView whose constructors all pass the caller's context through getFixedContext before
 * calling the superclass. On API 21 and 22 the view is built from a context made with a new
 * Configuration, and on other levels from the given context unchanged. getFixedContext is static
 * because it runs inside the super(...) argument, before the instance exists.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On API 21 and 22 returns a context created from an empty configuration,
     * otherwise the given context.
     * @param context given context
     * @return fixed context
     */
    private static Context getFixedContext(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
