/*
 * Switches the app's language: it saves the code in the session, makes it the JVM default locale
 * and applies it to the application's resource configuration.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager
{
    private final Context context ;

    public LocaleManager(Context context)
    {
        this.context = context;
    }

    /** Stores the language code as the session's locale and applies it to the app's configuration. */
    @SuppressWarnings("deprecation")
    public void setNewLocale(String language)
    {
        new SessionManager(context).setLocale(language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        // A copy of the current configuration, so only its locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Updates the application's resources, not just this context's.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
