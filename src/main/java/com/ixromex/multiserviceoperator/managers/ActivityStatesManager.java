package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last lifecycle state that each screen recorded, under its simple class name.
 */
public class ActivityStatesManager
{
    private final SharedPreferences pref ;

    public ActivityStatesManager(Context context)
    {
        pref = context.getSharedPreferences("activity_states", Context.MODE_PRIVATE);
    }

    public void setActivityState(String activityName, String state)
    {
        pref.edit().putString(activityName, state).apply();
    }

    /** "NA" when the screen recorded no state. */
    public String getActivityState(String activityName)
    {
        return pref.getString(activityName, "NA");
    }
}
