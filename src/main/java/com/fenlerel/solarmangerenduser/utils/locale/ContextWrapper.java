/*
 * Wraps a Context so its resources use the language the user picked in the app. The stored code is
 * read from shared preferences and turned into a Locale. That Locale is set on the configuration,
 * which is passed to createConfigurationContext, and the resulting context is wrapped.
 */
package com.fenlerel.solarmangerenduser.utils.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.Locale;

public class ContextWrapper extends android.content.ContextWrapper {
    
    public ContextWrapper(Context base) {
        super(base);
    }
    
    public static ContextWrapper wrap(Context context) {
        AppLang mLangCode = getUserAppLang(context.getSharedPreferences("solar_solar_manager", MODE_PRIVATE));
        Locale newLocale = new Locale(mLangCode.getLangApp());
        
        Configuration configuration = context.getResources().getConfiguration();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            // On Android N and above the locale list is also set as the default, which changes the
            // app-wide default locale list as well as this context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            
            context = context.createConfigurationContext(configuration);
            
        } else {
            configuration.setLocale(newLocale);
            context = context.createConfigurationContext(configuration);
        }
        
        return new ContextWrapper(context);
    }
    
    private static AppLang getUserAppLang(SharedPreferences preferences) {
        // Falls back to "en" when no language has been saved.
        return AppLang.getLangApp(preferences.getString("solar_language", "en"));
    }
    
}
