/*
 * Pairs each supported app language code with the name the server uses for it, and maps a server
 * name back to its constant.
 */
package com.fenlerel.solarmangerenduser.utils;

/**
 * Different Locales(Languages) supported in the app
 */
public enum AppLang {
    EN("en", "English"),
    DE("de", "Deutsch"),
    FR("fr", "French"),
    IT("it", "Italian");

    private final String mLangApp;
    private final String mLangServer;

    AppLang(String langApp, String langServer) {
        this.mLangApp = langApp;
        mLangServer = langServer;
    }

    public String getLangApp() {
        return mLangApp;
    }

    public String getLangServer() {
        return mLangServer;
    }

    /**
     * Matches exactly and case-sensitively, so "Deutsch" gives DE, while "deutsch", null or any
     * unknown name falls back to EN.
     */
    public static AppLang getLangApp(String langServer) {
        for (AppLang lang : AppLang.values()) {
            if (lang.getLangServer().equals(langServer)) {
                return lang;
            }
        }
        return EN;
    }
}
