/*
 * Drives MyFirebaseMessagingService with pushes shaped like real ones, a title plus a JSON body
 * string. For each notification_type it checks what the service posts, starts, stores and reports
 * to the backend. setUp gives each test a fresh Host and stub backend and registers the test on
 * EventBus so every posted event lands in events; tearDown undoes both.
 */
package com.ixromex.multiserviceoperator.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.ixromex.multiserviceoperator.Host;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private Host host;
    /**
     * Collects every bus event in posting order. onEvent subscribes to Object, so events of every
     * type arrive.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = new Host();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Stopping the stub means each test runs against the backend its own Host started.
        host.backend.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Each push uses a freshly set-up service instance with a fixed title; only the body varies.
     */
    private void push(String body) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("title", "Title", "body", body)));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Returns the intent the notification's PendingIntent was built from, which is what a tap
     * would open.
     */
    private Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newBookingNotifiesAndOpensTheAllotmentScreen() {
        // The booking's slug TAXI, sub-group 3 and segment_data reach the tap intent as
        // SEGMENT_SLUG, SEGMENT_SUB_GROUP and a SCRIPT string containing "id":"55".
        push("{\"notification_type\":\"NEW_BOOKING\",\"message\":\"New ride\",\"segment_type\":\"TAXI\",\"segment_sub_group\":3,\"segment_data\":{\"id\":\"55\"}}");
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("New ride", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tapOf(notification);
        assertEquals(AllotmentActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("TAXI", tap.getStringExtra("SEGMENT_SLUG"));
        assertEquals(3, tap.getIntExtra("SEGMENT_SUB_GROUP", 0));
        assertTrue(tap.getStringExtra("SCRIPT").contains("\"id\":\"55\""));
        // Besides posting the notification, the service starts the allotment screen at once.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllotmentActivity.class.getName(), started.getComponent().getClassName());
        // The keyguard is off right after the booking arrives and back on once 30 s of main-looper
        // time have passed, so the lock returns after a delay.
        ShadowKeyguardManager.ShadowKeyguardLock keyguard = Shadow.extract(host.app.getSystemService(KeyguardManager.class).newKeyguardLock("test"));
        assertFalse(keyguard.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keyguard.isEnabled());
    }

    @Test
    public void chatCountsAndPostsTheMessageButNotifiesOnlyWhenTheChatIsNotOnScreen() {
        // The posted ChatEvent carries segment_data.chat.message, "On my way", not the top-level
        // message "Hi".
        String chat = "{\"notification_type\":\"CHAT\",\"message\":\"Hi\",\"segment_data\":{\"chat\":{\"booking_id\":\"9\",\"message\":\"On my way\",\"username\":\"Sara\",\"sender\":\"USER\",\"timestamp\":\"1700\"}}}";
        push(chat);
        assertEquals(1, notifications().size());
        assertEquals(ChatActivity.class.getName(), tapOf(notifications().getAllNotifications().get(0)).getComponent().getClassName());
        assertEquals("On my way", ((ChatEvent) events.get(0)).message);

        ((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // While a ChatActivity is set up, the same push posts no notification, yet the chat count
        // still reaches 2 and a second event is posted.
        Robolectric.buildActivity(ChatActivity.class).setup();
        push(chat);
        assertEquals(0, notifications().size());
        assertEquals(2, new SessionManager(host.app).getChatCount());
        assertEquals(2, events.size());
    }

    @Test
    public void logoutAndDriverRejectedClearTheSession() {
        // Both types must act alike. Each starts from a notification count of 3 that has to end at
        // 0.
        for (String type : new String[]{"LOGOUT", "DRIVER_REJECTED"}) {
            new SessionManager(host.app).setNotificationCount(3);
            push("{\"notification_type\":\"" + type + "\",\"message\":\"Bye\"}");
            assertFalse(new SessionManager(host.app).isLogin());
            assertEquals(0, new SessionManager(host.app).getNotificationCount());
            // The read defaults to true, so the check passes only if the online flag is actually
            // stored as false, not just absent.
            assertFalse(host.session().getBoolean(SessionManager.KEY_IS_ONLINE, true));
            // Login is restored so the second type starts from the same logged-in state as the
            // first.
            host.session().edit().putBoolean(SessionManager.KEY_IS_LOGIN, true).commit();
        }
    }

    @Test
    public void onlineOfflineReportsStatusTwoThenMarksTheDriverOffline() {
        // The driver starts online so the switch to offline can be observed.
        host.session().edit().putBoolean(SessionManager.KEY_IS_ONLINE, true).commit();
        push("{\"notification_type\":\"ONLINE_OFFLINE\",\"message\":\"You are offline\"}");
        // The test polls instead of checking at once, because the status report goes to the stub
        // backend over the network.
        Host.await(() -> !host.session().getBoolean(SessionManager.KEY_IS_ONLINE, true));
        // The stub keeps the status the app reported, here the string "2".
        assertEquals("2", host.backend.data.getAsJsonArray("drivers").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(MainActivity.class.getName(), tapOf(notifications().getAllNotifications().get(0)).getComponent().getClassName());
    }

    @Test
    public void generalNotificationRaisesTheCount() {
        // The push carries an image of "NA" and a url. The tap intent passes the url on as
        // WEB_URL, and the notification count rises from 0 to 1.
        push("{\"notification_type\":\"NOTIFICATION\",\"message\":\"News\",\"segment_data\":{\"image\":\"NA\",\"url\":\"http://127.0.0.1/news\"}}");
        assertEquals(1, new SessionManager(host.app).getNotificationCount());
        assertEquals("http://127.0.0.1/news", tapOf(notifications().getAllNotifications().get(0)).getStringExtra("WEB_URL"));
    }
}
