package com.ixromex.multiserviceoperator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host's part for the launcher and the tests: starts the stub backend on a free local
 * port, points the session's base URL at it and puts the stub's driver into the session, as a
 * login would.
 */
public class Host {
    public final StubBackend backend;
    public final Context app = RuntimeEnvironment.getApplication();

    public Host() throws IOException {
        backend = new StubBackend(Paths.get("stubs/backend/backend.json"));
        app.getSharedPreferences(SessionManager.SETTINGS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.KEY_BASE_URL, backend.start()).commit();
        JsonObject details = new JsonObject();
        JsonObject driver = backend.data.getAsJsonArray("drivers").get(0).getAsJsonObject().deepCopy();
        driver.remove("online_config");
        details.add("data", driver);
        session().edit().putBoolean(SessionManager.KEY_IS_LOGIN, true)
                .putString(SessionManager.KEY_DRIVER_DETAILS, details.toString()).commit();
    }

    public android.content.SharedPreferences session() {
        return app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, while answers come in from other threads. */
    public static boolean await(BooleanSupplier condition, long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    public static void await(BooleanSupplier condition) {
        if (!await(condition, 5000)) throw new AssertionError("condition not met in time");
    }
}
