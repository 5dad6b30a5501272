package com.ixromex.multiserviceoperator.managers;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

import k.d.e.e_2;

/**
 * Posts to the session's base URL and hands the answer to the listener on the main thread:
 * "result" "1" to onResultOne, any other result to onResultZero with the answer's message.
 */
public class ApiManager
{
    private final SessionManager sessionManager ;

    public ApiManager(SessionManager sessionManager)
    {
        this.sessionManager = sessionManager;
    }

    public void postRequest(Pair<String, String> endPoint, OnApiCallListeners listener, HashMap<String, String> params)
    {
        listener.onProgress(endPoint.first, "");
        k.d.a.a.j_2<String> requestObject = new k.d.a.a.j_2<>(sessionManager.getBaseUrl() + endPoint.second);
        if (sessionManager.isLogin())
        {
            requestObject.a("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        }
        if (params != null)
        {
            requestObject.j.putAll(params);
        }
        new k.d.a.a<>(requestObject).a(new e_2() {
            @Override
            public void onResponse(String response)
            {
                String result, message;
                try {
                    JsonObject json = MainApplication.getgson().fromJson(response, JsonObject.class);
                    result = json.get("result").getAsString();
                    message = json.has("message") ? json.get("message").getAsString() : response;
                } catch (Exception e)
                {
                    listener.onApiParseException(endPoint.first, "" + e.getMessage());
                    return;
                }
                if (result.equals("1"))
                {
                    listener.onResultOne(endPoint.first, response);
                } else
                {
                    listener.onResultZero(endPoint.first, message);
                }
            }

            @Override
            public void onError(k.d.c.a anError)
            {
                listener.onError(endPoint.first, anError);
            }
        });
    }
}
