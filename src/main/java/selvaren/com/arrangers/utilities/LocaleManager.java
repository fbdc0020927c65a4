/*
 * Stores the chosen language in the default shared preferences and returns a context whose
 * resources use it. setNewLocale saves the language and then applies it, while setLocale applies
 * whatever is already saved. On API 17 and up, a new configuration context is returned and the
 * caller must use it; on older versions, the given context's resources are updated in place and
 * that same context comes back.
 */
package selvaren.com.arrangers.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the language the user chose ("fa" or "en"; "fa" until one is chosen) and applies it to a
 * context's resources. Screens treat every language other than "en" as Persian.
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";
    private static final String DEFAULT_LANGUAGE = "fa";

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static Context setNewLocale(Context context, String language) {
        // commit writes synchronously, so the language is stored before the new context is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).commit();
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        // A copy, so the passed context's own configuration is left unchanged on API 17 and up.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            // Layout direction follows the locale, so "fa" gives a right-to-left layout.
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }
        // Below API 17, the locale field and updateConfiguration change the shared resources
        // themselves.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
