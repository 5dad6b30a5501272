package com.ixromex.multiserviceoperator.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.Subscribe;

import v.a.a.c;

/**
 * While it runs, it stops itself when "STOP-FLOATING_SERVICE" comes over the bus.
 */
public class FloatingViewService extends Service
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        c.b().register(this);
    }

    @Subscribe
    public void onMessageEvent(String event)
    {
        if (event.equals("STOP-FLOATING_SERVICE"))
        {
            stopSelf();
        }
    }

    @Override
    public void onDestroy()
    {
        c.b().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
