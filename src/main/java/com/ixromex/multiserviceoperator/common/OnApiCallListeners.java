/*
 * Callbacks for one ApiManager post, each given the endpoint's name: onProgress before the request
 * goes out, then one of the other four, chosen by outcome.
 */
package com.ixromex.multiserviceoperator.common;

import com.androidnetworking.error.ANError;

public interface OnApiCallListeners
{
    void onResultOne(String endPoint, String jsonResponse);

    void onResultZero(String endPoint, String jsonResponse);

    void onProgress(String endPoint, String Message);

    void onError(String endPoint, ANError errorType);

    void onApiParseException(String endPoint, String message);
}
