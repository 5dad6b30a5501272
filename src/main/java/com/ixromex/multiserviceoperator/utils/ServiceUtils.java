/*
 * Tells whether a service of the given class is running. It scans
 * ActivityManager.getRunningServices and compares fully qualified class names, with the
 * deprecation warning for that call suppressed.
 */
package com.ixromex.multiserviceoperator.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils
{
    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the result cap. The first name match returns true, and no match
        // returns false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }
}
