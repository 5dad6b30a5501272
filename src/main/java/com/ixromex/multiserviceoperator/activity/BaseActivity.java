/*
 * Screens get one SessionManager and one ApiManager each, both built on first use, and the
 * ApiManager is built from that same session object. Resume, pause and destroy each write a state
 * string for the running subclass, so a screen's record holds the last of "OnResume", "OnPause" or
 * "OnDestroy".
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

/**
 * Every screen's base: the session, the API and the screen's lifecycle state, which is recorded
 * under its simple class name.
 */
public class BaseActivity extends Activity
{
    private SessionManager sessionManager ;
    private ApiManager apiManager ;

    public SessionManager getSessionmanager()
    {
        if (sessionManager == null)
        {
            sessionManager = new SessionManager(this);
        }
        return sessionManager;
    }

    public ApiManager getApiManager()
    {
        if (apiManager == null)
        {
            // Goes through getSessionmanager so the API manager shares this screen's session
            // instead of making its own.
            apiManager = new ApiManager(getSessionmanager());
        }
        return apiManager;
    }

    /** Shows the error code with a Retry that runs the retry action. */
    public void handleApiErroCode(ANError errorType, Runnable retry)
    {
        new AlertDialog.Builder(this)
                .setMessage("Error Code: " + errorType.getErrorCode())
                .setPositiveButton("Retry", (dialog, which) -> retry.run())
                .show();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        setActivityState("OnResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        setActivityState("OnPause");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        setActivityState("OnDestroy");
    }

    private void setActivityState(String state)
    {
        // getClass() gives the runtime subclass, so DriveModeTrackingActivity, for example, writes
        // under "DriveModeTrackingActivity", not "BaseActivity".
        new ActivityStatesManager(this).setActivityState(getClass().getSimpleName(), state);
    }
}
