package com.ixromex.multiserviceoperator.common;

public interface OnApiCallListeners
{
    void onResultOne(String endPoint, String jsonResponse);

    void onResultZero(String endPoint, String jsonResponse);

    void onProgress(String endPoint, String Message);

    void onError(String endPoint, k.d.c.a errorType);

    void onApiParseException(String endPoint, String message);
}
