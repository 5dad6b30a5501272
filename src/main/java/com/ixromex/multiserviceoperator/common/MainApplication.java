package com.ixromex.multiserviceoperator.common;

import android.app.Application;

import k.m.c.k_2;

public class MainApplication extends Application
{
    private static final k_2 gson = new k_2();
    private static MainApplication instance ;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this ;
    }

    public static k_2 getgson()
    {
        return gson;
    }

    public static MainApplication getInstance()
    {
        return instance;
    }
}
