/*
 * Ties an EventBus subscription to the service's lifetime: it registers in onCreate and
 * unregisters in onDestroy. onBind returns null, so the service can be started but never bound.
 */
package com.ixromex.multiserviceoperator.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * While it runs, it stops itself when "STOP-FLOATING_SERVICE" comes over the bus.
 */
public class FloatingViewService extends Service
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageEvent(String event)
    {
        // Every String posted on the default bus arrives here while the service runs; any other
        // text is ignored.
        if (event.equals("STOP-FLOATING_SERVICE"))
        {
            stopSelf();
        }
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
