/*
 * Tests the customer card on the tracking screen. The first test delivers a READY_FOR_PICKUP push
 * and opens DriveModeTrackingActivity with the tap intent of the posted notification. It waits for
 * the customer's data from the stub backend and checks that the call row starts a dial intent for
 * the customer's phone. The second test builds HolderUserInfo cards directly from parsed
 * CustomerDetailsBean JSON, without a backend screen.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixromex.multiserviceoperator.Host;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.holders.tracking.HolderUserInfo;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelFoodGroceryRideInfo.DataBean.CustomerDetailsBean;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriveModeTrackingActivityTest {

    @Test
    public void readyForPickupOpensTheCardAndItsCallDialsTheCustomer() throws Exception {
        Host host = new Host();
        // The body is a JSON string inside the data map. It carries only segment_data id 101, so
        // the name "Sara Khan" and the phone shown later must come from the stub backend.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("title", "Ready",
                "body", "{\"notification_type\":\"READY_FOR_PICKUP\",\"message\":\"Order ready\",\"segment_type\":\"FOOD\",\"segment_data\":{\"id\":\"101\"}}")));
        // get(0) assumes the push posted a notification; an empty list throws here.
        Notification notification = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        DriveModeTrackingActivity activity = Robolectric.buildActivity(DriveModeTrackingActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // Waiting for the image drawable gives the backend answer time to arrive before the name
        // is read.
        Host.await(() -> ((ImageView) activity.findViewById(R.id.user_image)).getDrawable() != null);
        assertEquals("Sara Khan", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());

        activity.findViewById(R.id.call_layout).performClick();
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is involved.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971501234567", dial.getDataString());
        host.backend.stop();
    }

    /**
     * Gson fills only the name and phone. The action callback does nothing because these checks
     * never tap, and the holder is added to a PlaceHolderView before the test reads its views.
     */
    private static HolderUserInfo card(String phone) {
        CustomerDetailsBean customer = MainApplication.getgson().fromJson("{\"customer_name\":\"Sara\",\"customer_phone\":\"" + phone + "\"}", CustomerDetailsBean.class);
        Context context = RuntimeEnvironment.getApplication();
        HolderUserInfo card = new HolderUserInfo(context, customer, action -> { });
        new PlaceHolderView(context, null).addView(card);
        return card;
    }

    @Test
    public void arabicMovesThePlusToTheEndAndAnEmptyPhoneHidesTheCall() {
        // An empty phone hides the call row as GONE, not INVISIBLE, so it takes no space.
        assertEquals(LinearLayout.GONE, card("").callLayout.getVisibility());
        // The locale is set before the second card is built, so that card picks it up:
        // "+971501234567" shows as "971501234567+".
        new SessionManager(RuntimeEnvironment.getApplication()).setLocale("ar");
        assertEquals("971501234567+", card("+971501234567").userPhone.getText().toString());
    }
}
