/*
 * Runs one Robolectric test that acts as a command-line driver. run builds a Host, takes its
 * intent from deliver or from the screen property, sets up that activity and pumps the main
 * looper. It then prints the visible texts through printTexts and draws the decor view into a PNG.
 * deliver registers this object on EventBus so that onEvent echoes every posted event as JSON, and
 * after the push it reports notifications, started activities, the session and the stub driver's
 * status.
 */
package com.ixromex.multiserviceoperator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the host's part under Robolectric. With -Dscreen=NAME (a class below the
 * activity package, by default the manifest's launcher) it starts that screen, prints its texts
 * and saves a PNG under target/. With -Dpush=FILE it hands the push in FILE (its data map) to
 * MyFirebaseMessagingService as the push service would, prints what that posts and starts, then
 * opens the posted notification's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        Intent intent;
        // The push takes precedence, so when both properties are set, screen is ignored.
        String push = System.getProperty("push", "");
        if (!push.isEmpty()) {
            intent = deliver(host, push);
            // A null intent means the push posted no notification, so the run ends after the push
            // report without opening a screen.
            if (intent == null) return;
        } else {
            String screen = System.getProperty("screen", "");
            // A NAME such as "LanguageSelectAcivity" becomes the class
            // "com.ixromex.multiserviceoperator.activity.LanguageSelectAcivity", and a subpackage
            // goes in NAME as "tracking.DriveModeTrackingActivity".
            intent = screen.isEmpty() ? host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName())
                    : new Intent().setClassName(host.app, "com.ixromex.multiserviceoperator.activity." + screen);
        }
        // The class named in the intent must be an Activity, or asSubclass throws
        // ClassCastException. setup runs it through start-up with the intent attached.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The condition never holds, so this simply pumps the main looper for about 1.5 s, giving
        // answers from the stub backend time to arrive.
        Host.await(() -> false, 1500);
        System.out.println("== screen " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The file is named after the activity, so a later run of the same screen overwrites it.
        // FileOutputStream does not create directories, so target/ must already exist.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
        host.backend.stop();
    }

    private Intent deliver(Host host, String file) throws Exception {
        Context app = host.app;
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject().entrySet()) {
            // Primitives keep their plain text, so 3 becomes "3" and a JSON string loses its
            // quotes. Objects and arrays are stored as JSON text, so every value in the map is a
            // string, as in a push's data.
            data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        // Registration comes before the push, so events posted while the service handles it reach
        // onEvent.
        EventBus.getDefault().register(this);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Host.await(() -> false, 1500);
        Intent last = null;
        // Every posted notification is printed, but only the tap intent of the one iterated last
        // is returned, and run opens that one.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // getSavedIntent gives the intent the notification's PendingIntent was built from,
            // which is what a tap would open.
            last = shadowOf(n.contentIntent).getSavedIntent();
            System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " -> " + describe(last));
        }
        // getNextStartedActivity pops one intent per call and returns null once the queue is
        // empty, so this drains every activity the service started, in order.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("== started: " + describe(started));
        }
        // A TreeMap sorts the session keys so the printout is stable from run to run.
        System.out.println("== session " + new java.util.TreeMap<>(host.session().getAll()));
        // Reads the status straight from the stub's first driver, showing whether the push made
        // the app report to the backend. MyFirebaseMessagingServiceTest, for example, expects "2"
        // after ONLINE_OFFLINE.
        System.out.println("== backend driver " + host.backend.data.getAsJsonArray("drivers").get(0).getAsJsonObject().get("status"));
        return last;
    }

    @Subscribe
    public void onEvent(Object event) {
        // Subscribing to Object receives every event type posted on the default bus, because
        // EventBus delivers events to superclass subscribers by default. Gson then prints the
        // event's fields.
        System.out.println("== event " + event.getClass().getSimpleName() + " " + new Gson().toJson(event));
    }

    private static String describe(Intent intent) {
        // getShortClassName drops the package prefix when it matches the app's package, so the
        // output reads like ".activity.allotment.AllotmentActivity".
        StringBuilder text = new StringBuilder(intent.getComponent().getShortClassName());
        Bundle extras = intent.getExtras();
        // An intent without extras yields an empty set, so only the class name is printed.
        for (String key : extras == null ? java.util.Set.<String>of() : extras.keySet()) {
            text.append(' ').append(key).append('=').append(extras.get(key));
        }
        return text.toString();
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so no text inside an
        // invisible container is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only views with non-empty text are printed. TextView subclasses such as Button also
        // match and are labelled with their own simple name.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child-index order, which gives the printed
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
