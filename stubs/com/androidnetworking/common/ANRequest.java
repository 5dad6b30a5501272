package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

/**
 * Stand-in for the networking library's request, under the names that the app calls: a form POST
 * built with PostRequestBuilder, sent through HttpURLConnection off the main thread, and answered
 * on the main thread.
 */
public class ANRequest<T> {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    private final PostRequestBuilder<T> builder;

    public ANRequest(PostRequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Sends the request; the listener hears the answer on the main thread. */
    public void getAsString(StringRequestListener listener) {
        NETWORK.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                String response = post();
                main.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            }
        });
    }

    private String post() throws ANError {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : builder.bodyParameters.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                // A status outside 2xx fails with that status as the error code and with no cause;
                // unlike the networking library, whose error also carries the response body, this
                // stub never reads the body.
                throw new ANError(code, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new ANError(0, e);
        }
    }

    /** The POST builder: the headers and form fields to send. */
    public static class PostRequestBuilder<T> {
        final HashMap<String, String> bodyParameters = new HashMap<>();
        final HashMap<String, String> headers = new HashMap<>();
        final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder<T> addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public PostRequestBuilder<T> addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder<T> addBodyParameter(Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return this;
        }
    }
}
