/*
 * Keeps the driver's session in the "session" preference file and the base URL in a separate
 * "settings" file, with a getter or setter per key. Getters fall back to defaults when a key is
 * absent: not logged in, work mode "DRIVE", work config disabled, counts of 0, locale "en" and
 * DEFAULT_BASE_URL. Writes use apply(), which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelDriverDetails;
import com.ixromex.multiserviceoperator.models.WorkConfig;

/**
 * The driver's session. Login writes KEY_IS_LOGIN and KEY_DRIVER_DETAILS (the driver as JSON with
 * its access token). The base URL is a setting kept apart, so clearing the session keeps it.
 */
public class SessionManager
{
    public static final String PREF_NAME = "session";
    public static final String SETTINGS_NAME = "settings";
    public static final String KEY_IS_LOGIN = "is_login";
    public static final String KEY_DRIVER_DETAILS = "driver_details";
    public static final String KEY_WORK_MODE = "work_mode";
    public static final String KEY_WORK_CONFIG_ENABLE = "work_config_enable";
    public static final String KEY_WORK_CONFIG = "work_config";
    public static final String KEY_NOTIFICATION_COUNT = "notification_count";
    public static final String KEY_CHAT_COUNT = "chat_count";
    public static final String KEY_IS_ONLINE = "is_online";
    public static final String KEY_CANCEL = "cancel";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_BASE_URL = "base_url";
    /**
     * Used whenever settings holds no base_url.
     */
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private final SharedPreferences pref ;
    private final SharedPreferences settings ;

    public SessionManager(Context context)
    {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        settings = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin()
    {
        // True only once true has been stored under KEY_IS_LOGIN; a fresh install or a cleared
        // session gives false.
        return pref.getBoolean(KEY_IS_LOGIN, false);
    }

    public ModelDriverDetails getDriverDetails()
    {
        // The "{}" fallback parses to a model whose fields Gson leaves at their defaults;
        // ApiManager reads the token only after isLogin().
        return MainApplication.getgson().fromJson(pref.getString(KEY_DRIVER_DETAILS, "{}"), ModelDriverDetails.class);
    }

    public String getWorkMode()
    {
        return pref.getString(KEY_WORK_MODE, "DRIVE");
    }

    public boolean isWorkConfigEnable()
    {
        return pref.getBoolean(KEY_WORK_CONFIG_ENABLE, false);
    }

    public void setWorkConfigEnable(boolean enable)
    {
        pref.edit().putBoolean(KEY_WORK_CONFIG_ENABLE, enable).apply();
    }

    /** Stored as JSON under KEY_WORK_CONFIG. */
    public void saveWorkConfigHighlights(WorkConfig workConfig)
    {
        // Replaces any earlier configuration whole.
        pref.edit().putString(KEY_WORK_CONFIG, MainApplication.getgson().toJson(workConfig)).apply();
    }

    public int getNotificationCount()
    {
        return pref.getInt(KEY_NOTIFICATION_COUNT, 0);
    }

    public void setNotificationCount(int count)
    {
        pref.edit().putInt(KEY_NOTIFICATION_COUNT, count).apply();
    }

    public int getChatCount()
    {
        return pref.getInt(KEY_CHAT_COUNT, 0);
    }

    public void setChatCount(int count)
    {
        pref.edit().putInt(KEY_CHAT_COUNT, count).apply();
    }

    public void clearSession()
    {
        // Wipes every key in the session file, so locale, counts and work mode return to their
        // defaults and isLogin() becomes false.
        pref.edit().clear().apply();
    }

    public void setOnline(boolean online)
    {
        pref.edit().putBoolean(KEY_IS_ONLINE, online).apply();
    }

    public void setCancel(String cancel)
    {
        pref.edit().putString(KEY_CANCEL, cancel).apply();
    }

    public String getLocale()
    {
        return pref.getString(KEY_LOCALE, "en");
    }

    public void setLocale(String locale)
    {
        pref.edit().putString(KEY_LOCALE, locale).apply();
    }

    public String getBaseUrl()
    {
        return settings.getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }
}
