/*
 * Keeps one Gson, created at class load, for the whole app, and stores the application object in
 * onCreate; getInstance returns null until then.
 */
package com.ixromex.multiserviceoperator.common;

import android.app.Application;

import com.google.gson.Gson;

public class MainApplication extends Application
{
    private static final Gson gson = new Gson();
    private static MainApplication instance ;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this ;
    }

    public static Gson getgson()
    {
        return gson;
    }

    public static MainApplication getInstance()
    {
        return instance;
    }
}
