/*
 * Applies a chosen language to a Context. Both onAttach forms pick a language code, then
 * updateBaseContextLocale makes it the process-wide default Locale and returns a context whose
 * configuration carries it. The one-argument form reads the "prefLanguages" list setting, and the
 * two-argument form reads SELECTED_LANGUAGE with a fallback.
 */
package taltelin.mpress.classes;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Callers must use the returned context, since on Android N and later it is a new context, not
     * the one passed in.
     */
    public static Context onAttach(Context context) {
        String lang = getLanguageCode(context);
        return updateBaseContextLocale(context, lang);
    }
    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return updateBaseContextLocale(context, lang);
    }
    private static String getLanguageCode(Context context) {
        // Language from preferences; when none is chosen the system default is used
        String prefLanguage = getLanguage(context);
        // An empty code from getLanguage means Default, so the language of the current default
        // Locale is used.
        return prefLanguage.equals("") ? Locale.getDefault().getLanguage() : prefLanguage;
    }
    /*
De = Deutsch
Nl = Nederlands
Pl - polski
Pt = Português
Ru = Русский
 */
    public static String getLanguage(Context context){
        // Stored values are the strings "1" to "11"; "1" and any unknown value give "", which
        // callers treat as the default.
        String prefLanguage = PreferenceManager.getDefaultSharedPreferences(context).getString("prefLanguages", "1");
        switch (prefLanguage){
            case "1": return "";//Default
            case "2": return "en";//English
            case "3": return "ru";//Russian
            case "4": return "de";//Deutsch
            case "5": return "it";//Italiano
            case "6": return "fr";//Français
            case "7": return "es";//Español
            case "8": return "pt";//Português
            case "9": return "nl";//Nederlands
            case "10": return "pl";//Polski
            case "11": return "tr";//Turkish
            default:return "";//Default
        }
    }
    private static Context updateBaseContextLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // setDefault changes the default Locale for the whole process, so later Locale.getDefault
        // calls, including the one in getLanguageCode, see this language.
        Locale.setDefault(locale);
        // N and later build a configuration context; older versions change the resources'
        // configuration in place and return the same context.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? updateResourcesLocale(context, locale) : updateResourcesLocaleLegacy(context, locale);
    }
    private static String getPersistedData(Context context, String defaultLanguage) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
        // A stored empty string is treated like no value and replaced by defaultLanguage.
        if (lang.equals("")) lang = defaultLanguage;
        return lang;
    }
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
    @SuppressWarnings("deprecation")
    private static Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
