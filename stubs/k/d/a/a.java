package k.d.a;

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

import k.d.e.e_2;

/**
 * Stand-in for the networking library's request, under the short names that the app calls: a
 * form POST built with j_2, sent through HttpURLConnection off the main thread, and answered on the
 * main thread.
 */
public class a<T> {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    private final j_2<T> builder;

    public a(j_2<T> builder) {
        this.builder = builder;
    }

    /** Sends the request; the listener hears the answer on the main thread. */
    public void a(e_2 listener) {
        NETWORK.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                String response = post();
                main.post(() -> listener.onResponse(response));
            } catch (k.d.c.a error) {
                main.post(() -> listener.onError(error));
            }
        });
    }

    private String post() throws k.d.c.a {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : builder.j.entrySet()) {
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
                throw new k.d.c.a(code, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new k.d.c.a(0, e);
        }
    }

    /** The POST builder: a(name, value) adds a header and j holds the form fields. */
    public static class j_2<T> {
        public final HashMap<String, String> j = new HashMap<>();
        final HashMap<String, String> headers = new HashMap<>();
        final String url;

        public j_2(String url) {
            this.url = url;
        }

        public j_2<T> a(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
