package com.ixromex.multiserviceoperator.managers;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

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
        // Called synchronously, with an empty message, before the request is built.
        listener.onProgress(endPoint.first, "");
        ANRequest.PostRequestBuilder<String> requestObject = new ANRequest.PostRequestBuilder<>(sessionManager.getBaseUrl() + endPoint.second);
        if (sessionManager.isLogin())
        {
            // Only logged-in sessions send the token; the driver JSON is parsed again on every
            // request.
            requestObject.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        }
        if (params != null)
        {
            // The map's entries go as body parameters; a null map sends none.
            requestObject.addBodyParameter(params);
        }
        new ANRequest<>(requestObject).getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response)
            {
                String result, message;
                try {
                    // A body that is not a JSON object or that lacks "result" throws here, and the
                    // listener gets onApiParseException instead of a result.
                    JsonObject json = MainApplication.getgson().fromJson(response, JsonObject.class);
                    // Read as a string, so both 1 and "1" match below; {"result":"0","message":"No
                    // order"} ends in onResultZero with "No order".
                    result = json.get("result").getAsString();
                    message = json.has("message") ? json.get("message").getAsString() : response;
                } catch (Exception e)
                {
                    listener.onApiParseException(endPoint.first, "" + e.getMessage());
                    return;
                }
                if (result.equals("1"))
                {
                    // onResultOne gets the whole body, not the message.
                    listener.onResultOne(endPoint.first, response);
                } else
                {
                    listener.onResultZero(endPoint.first, message);
                }
            }

            @Override
            public void onError(ANError anError)
            {
                listener.onError(endPoint.first, anError);
            }
        });
    }
}
