package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for the networking library's string listener, called on the main thread.
 */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
