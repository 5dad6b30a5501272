package com.google.firebase.messaging;

import java.util.Map;

/**
 * Plain stand-in for the push service's message, which the push service (a host) hands in;
 * getData() gives its data map.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
