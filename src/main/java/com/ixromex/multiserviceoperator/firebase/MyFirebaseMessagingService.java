/*
 * Receives push data messages, parses the JSON in the "body" entry into a ModelFirebase, and
 * dispatches on its notification_type. Depending on the type, a message shows a system
 * notification whose tap opens a screen, starts an allotment screen directly after waking the
 * device, posts events on the default EventBus, or changes SessionManager state such as the online
 * flag, counters or the whole session. The fields holding the parsed message, the title, the
 * serialized segment data and the helper objects are all rebuilt at the start of each
 * onMessageReceived, and the private helpers read them afterwards. Every notification goes through
 * showNotification, which always posts with id 0, so each new notification replaces the one
 * before. For ONLINE_OFFLINE, offlineDriver also sends a status request whose callbacks mark the
 * driver offline.
 */
package com.ixromex.multiserviceoperator.firebase;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.DriverModeHistoryActivity;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashMap;

import k.e.b.a;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles incoming push messages. Each message is decoded from the "title" and "body" entries read
 * through remoteMessage.getData(), then routed on its notification type to a notification, a
 * screen, session changes or posted events.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "FireBaseMessagingService";
    public static final int NOTIFICATION_ID = 1;
    public static String NOTIFICATION_CHANNEL_ID = "com.itw.firebasepushnotificationdemo";
    /**
     * Parsed payload of the message being handled. offlineDriver reads it again for its final
     * notification, which runs before onMessageReceived returns, so it still holds the same
     * message at that point.
     */
    public ModelFirebase modelFirebase;
    /**
     * Raw "title" entry of the current message; a message without one leaves this null and the
     * notification then has no title text.
     */
    public String title;
    /**
     * JSON text that a case builds from either the whole segment data or a single id. An id of 42
     * becomes the text "42", which then goes into intent extras or to the allotment openers.
     */
    public String sedata;
    /**
     * These three helpers are built again for every message in onMessageReceived, before any case
     * reads them.
     */
    public SessionManager sessionManager;
    public Gson gS;
    public ActivityStatesManager activityStatesManager;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("***Message1", "From: " + remoteMessage.getData());
        String titleVal = remoteMessage.getData().get("title");
        String titleMessage = remoteMessage.getData().get("body");
        Log.e("title" ,"Message Notification title: " + titleVal);
        Log.e("message" ,"Message Notification message: " + titleMessage);
        title = remoteMessage.getData().get("title");
        // When "body" is absent, the concatenation turns it into the text "null" before parsing.
        // The field is replaced on every message.
        modelFirebase = MainApplication.getgson().fromJson(remoteMessage.getData().get("body") + "" , ModelFirebase.class);
        // Serializes segment data and ids into extras, while parsing above goes through the
        // instance from MainApplication.getgson().
        gS = new Gson();
        // Both are created from the application context before the switch, because most cases
        // below read or write session state or activity state.
        sessionManager = new SessionManager(getApplicationContext());
        activityStatesManager = new ActivityStatesManager(getApplicationContext());
        // A switch on a String calls hashCode and equals on the value, so a message whose
        // notification_type is null throws NullPointerException here. Any type not listed falls
        // through to the default case.
        switch (modelFirebase.getNotification_type()) {
            case "SHARE_VEHICLE_OTP":{
                // No tap intent is given for this type; only the title and message are shown.
                showNotification(getBaseContext(),  title,  modelFirebase.getMessage(), null );
                break;
            }
            case "NEW_BOOKING":{

                // Only sub groups 3 and 4 are handled; a NEW_BOOKING with any other sub group
                // produces no notification, no screen and no event.
                if (modelFirebase.getSegment_sub_group() == 3) {
                    // The whole segment object is serialized, so the allotment screen receives the
                    // full booking JSON under "SCRIPT", not just an id.
                    sedata = gS.toJson(modelFirebase.getSegment_data());
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, AllotmentActivity.class)
                                    .putExtra("SCRIPT" , sedata)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .putExtra("SEGMENT_SUB_GROUP", modelFirebase.getSegment_sub_group())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    // The screen is started directly as well as offered through the notification.
                    // Here the sub group travels as text, for example "3", while the notification
                    // intent above puts the int from getSegment_sub_group under the same
                    // "SEGMENT_SUB_GROUP" key.
                    openAllotmentScreen(sedata + "" , modelFirebase.getSegment_type() + "" , modelFirebase.getSegment_sub_group() + "");
                }else if (modelFirebase.getSegment_sub_group() == 4) {
                    sedata = gS.toJson(modelFirebase.getSegment_data());
                    Log.e("segment", sedata);

                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, DeliveryAllotmentScreen.class)
                                    .putExtra("SCRIPT" , sedata)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    // The delivery screen gets the segment JSON and type only; no sub group extra
                    // is passed on this path.
                    openDeliveryAllotmentScreen(sedata + "" , modelFirebase.getSegment_type() + "");
                }
                break;
            }
            case "BOOKING_ACCEPTED_BY_OTHER_DRIVER" :{
                // No notification for this type. Listeners get an AllotmentCancelEvent and then a
                // NotificationEvent tagged ZNotificationManager.BOOKINF_EXPIRE.
                EventBus.getDefault().post(new AllotmentCancelEvent("id goes here "));
                // Each argument is turned to text by concatenation, so the segment data goes in as
                // its toString result, or "null" when absent, and not as JSON.
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.BOOKINF_EXPIRE, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                break;
            }
            case "BOOKING_EXPIRED" :{
                // Only the id is serialized here: an id of 42 gives "42" as the ORDER_ID extra for
                // the history screen.
                sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                Log.e("segment", sedata);
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                        new Intent(this, FoodGrocerySpecificHistoryActivity.class)
                                .putExtra("ORDER_ID" , sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }case "RIDE_EXPIRED" :{
                // Unlike BOOKING_EXPIRED, listeners are told through a NotificationEvent before
                // the notification is shown.
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.RIDE_EXPIRED, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                Log.e("segment", sedata);
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                        new Intent(this, FoodGrocerySpecificHistoryActivity.class)
                                .putExtra("ORDER_ID" , sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;

            }
            case "READY_FOR_PICKUP":{
                // The tracking screen receives the order id as text, built the same way as for the
                // other id-based cases.
                sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                Log.e("segment", sedata);


                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, DriveModeTrackingActivity.class)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .putExtra("ORDER_ID" , sedata + "")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                // The event is posted after the notification, so listeners run once the
                // notification has already been replaced.
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                break;
            }

            case "NEW_ORDER":{
                // Sub groups 1 and 2 both open AllotmentActivity. The HANDYMAN check below is
                // independent, so a HANDYMAN order in sub group 1 or 2 runs both branches and its
                // second notification replaces the first.
                if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2){
                    sedata = gS.toJson(modelFirebase.getSegment_data());
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, AllotmentActivity.class)
                                    .putExtra("SCRIPT" , sedata)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .putExtra("SEGMENT_SUB_GROUP", modelFirebase.getSegment_sub_group())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    openAllotmentScreen(sedata + "" , modelFirebase.getSegment_type() + "" , modelFirebase.getSegment_sub_group() + "");
                }
                // Calling equals on getSegment_type means a NEW_ORDER without a segment type
                // throws NullPointerException here.
                if (modelFirebase.getSegment_type().equals("HANDYMAN")){
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.HANDYMAN, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));

                    // This branch takes the id from getOrder_id, whereas the other id-based cases
                    // use getId.
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getOrder_id()));
                    Log.e("segment", sedata);
                    // The leads screen gets the id under the lowercase key "id" and has no intent
                    // flags added.
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, LeadsAllotmentActivity.class)
                                    .putExtra("id" ,""+ sedata));

                }
                break;
            }

            case "NOTIFICATION":{
                // Both branches open URLLoaderActivity with the same URL. The image value only
                // picks the branch and must not be null, since equals is called on it.
                if (!modelFirebase.getSegment_data().getImage().equals("NA")){
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),  new Intent(this, URLLoaderActivity.class).putExtra("WEB_URL" , "" + modelFirebase.getSegment_data().getUrl()));

                }else {
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),  new Intent(this, URLLoaderActivity.class).putExtra("WEB_URL" , "" + modelFirebase.getSegment_data().getUrl()));
                }
                // Adds one per NOTIFICATION message, so a stored count of 4 becomes 5.
                sessionManager.setNotificationCount(sessionManager.getNotificationCount() + 1);
                break;

            }
            case "UPCOMING_BOOKING":{

                // The TAXI check and the sub group 4 check are independent. When both hold, the
                // DriverModeHistoryActivity notification is posted second and replaces the history
                // one.
                if (modelFirebase.getSegment_type().equals("TAXI")){
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, FoodGrocerySpecificHistoryActivity.class)
                                    .putExtra("ORDER_ID" , sedata)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                if (modelFirebase.getSegment_sub_group() == 4) {
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, DriverModeHistoryActivity.class)
                            .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                break;
            }

            case "UPCOMING_RIDE":{
                    // The event goes out before the notification, as in RIDE_EXPIRED, with the
                    // same history screen as its tap target.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.UPCOMING_RIDE, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, FoodGrocerySpecificHistoryActivity.class)
                                    .putExtra("ORDER_ID" , sedata)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "ORDER_PROCESS_START" :{
                // Only sub groups 1 and 2 react. For other sub groups this type posts no event and
                // shows nothing.
                if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2){
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_PROCESS_START, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, DriveModeTrackingActivity.class)
                                    .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                    .putExtra("ORDER_ID" , sedata + "")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                break;
            }

            case "CANCEL_ORDER":{
                // Posted for every segment before the segment checks, so listeners learn of the
                // cancellation even when no notification follows.
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));

                if (modelFirebase.getSegment_type().equals("HANDYMAN")){

                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, LeadsAllotmentActivity.class)
                                    .putExtra("id" ,""+ sedata));
                }
                else {
                    // A non-HANDYMAN cancellation outside sub groups 1 and 2 produces only the
                    // event above.
                    if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2){
                        sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                        Log.e("segment", sedata);
                        showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                                new Intent(this, FoodGrocerySpecificHistoryActivity.class)
                                        .putExtra("ORDER_ID" , sedata)
                                        .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                    }
                }
                break;
            }
            case "LOGOUT":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),new Intent(this, ConfigLoaderActivity.class));
                // The session is cleared after the notification is built, and setOnline(false)
                // runs last, so whatever clearSession leaves behind, the online flag ends up
                // false.
                sessionManager.clearSession();
                if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class)){
                    // This plain String event is posted only when FloatingViewService is running.
                    // A subscriber has to match this exact text to act on it.
                    EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.LOGOUT, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                sessionManager.setOnline(false);
                break;
            }
            case "CANCEL_BOOKING":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),new Intent(this, ConfigLoaderActivity.class));
                // The stored value is the notification type itself, so setCancel always receives
                // "CANCEL_BOOKING" on this path.
                sessionManager.setCancel(modelFirebase.getNotification_type());
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class)){
                    EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                break;
            }
            case "TERMS_AND_CONDITIONS":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, URLLoaderActivity.class).putExtra("WEB_URL" , "" + modelFirebase.getSegment_data().getUrl()));

                break;
            }
            case "DRIVER_REJECTED":{
                // Unlike LOGOUT, the session is cleared before the notification is built, and no
                // events are posted.
                sessionManager.clearSession();
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),new Intent(this, ConfigLoaderActivity.class));
                sessionManager.setOnline(false);
                break;
            }
            case "TEMP_DOC_REJECTED":{
                // This case and the five document, approval and reminder cases below all post the
                // same MainActivity notification carrying an empty NOTIFICATION_ONLINE_OFFLINE
                // extra.
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                break;
            }

            case "DRIVER_APPROVED":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "VEHICLE_APPROVED":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "DOCUMENT_EXPIRED":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "DOCUMENT_EXPIRE_REMINDER":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "ORDER_DELIVERY_REMINDER":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "CHAT" :{

                // The chat's booking id is used as the order id. For a booking id of 17,
                // ChatActivity receives "17".
                sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getChat().getBooking_id()));
                String chatData = gS.toJson(modelFirebase.getSegment_data());
                Log.e("chat", chatData);
                Log.e("segment", sedata);
                // The chat count rises for every chat message, whether or not a notification is
                // shown.
                sessionManager.setChatCount(sessionManager.getChatCount() + 1);
                String chatActivityState = activityStatesManager.getActivityState(ChatActivity.class.getSimpleName());
                // The event is built by parsing chatData back into ModelChatNotification in
                // getChatEvent, and it is posted before the screen-state check.
                EventBus.getDefault().post(getChatEvent(chatData));
                // A notification appears only when ChatActivity's recorded state is "NA",
                // "OnPause" or "OnDestroy". In any other state only the event above reaches the
                // screen.
                if (chatActivityState.equals("NA") || chatActivityState.equals("OnPause") || chatActivityState.equals("OnDestroy")) {
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, ChatActivity.class)
                                    .putExtra("ORDER_ID",sedata + "")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                break;
            }

            case "DROP_CHANGED":{
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                Log.e("segment", sedata);
                // Drop changes open the taxi tracking screen, not the history screen used by the
                // other id-based taxi cases.
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                        new Intent(this, TaxiTrackingActivity.class)
                                .putExtra("ORDER_ID" , sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }

            case "ONLINE_PAYMENT_RECEIVED" :{
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                // The event is posted for every segment, but only TAXI payments get a
                // notification, which opens TaxiFinalActivity.
                if (modelFirebase.getSegment_type().equals("TAXI")){
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(),   title,  modelFirebase.getMessage(),
                            new Intent(this, TaxiFinalActivity.class)
                                    .putExtra("ORDER_ID" ,""+ sedata)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                break;
            }
            case "ORDER_CANCELLED":{
                // Event only; no notification and no session change.
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, modelFirebase.getNotification_type() +"", modelFirebase.getSegment_type() + "", modelFirebase.getSegment_data() + ""));
                break;
            }
            case "WALLET_UPDATE":{
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, WalletActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            }
            case "ONLINE_OFFLINE":{
                // The image and booking id are passed as empty strings, so offlineDriver always
                // sends status "2".
                offlineDriver( title, modelFirebase.getMessage(), "" ,"", modelFirebase.getNotification_type(), modelFirebase.getSegment_type());
                break;
            }
            case "TIP_ADDED":{
                // The event carries no data and no notification is shown.
                EventBus.getDefault().post(new TipAddedEvent());
                break;
            }
            default:{
                // Unknown types still get a notification, which opens the terms and conditions CMS
                // page under a title read from string resources.
                showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, CMSActivity.class)
                        .putExtra("TITLE", "" + getString(R.string.terms_and_condition))
                        .putExtra("CMS_KEY", "terms_and_Conditions"));
                break;
            }

        }

    }

    /**
     * Sends a driver status request and shows an offline notification in the same call. The
     * request is queued first, and the notification at the end is posted at once, before any
     * callback. When the request finishes, either callback marks the driver offline and stops
     * LocationService. Only the success path posts a second notification.
     */
    private void offlineDriver(String title , String message , String image , String bookingId, String notification_type, String segment_type) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The map's "status" is written here and again by the bookingId check below, so only that
        // later value remains in it.
        params.put("status" , "2");
        params.put("longitude" , "" + a.b().getLongitude());
        params.put("latitude" , "" + a.b().getLongitude());
        if (bookingId.equals("1")){
            params.put("status" , "1");
        }else {
            params.put("status" , "2");
        }

        // The endpoint path is appended to the stored base URL with no separator added between
        // them.
        String url = sessionManager.getBaseUrl() + EndPoints.LocationUpdater.second;

        ANRequest.PostRequestBuilder requestObject = new ANRequest.PostRequestBuilder<>(url);
        // The bearer token is read from the stored driver details when this message arrives, so
        // getDriverDetails and its data must be present at that point.
        requestObject.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        requestObject.addBodyParameter("latitude" , "" + a.b().getLatitude());
        requestObject.addBodyParameter("longitude" , "" + a.b().getLongitude());
        requestObject.addBodyParameter("bearing" , "" + a.b().getBearing());
        // The request body always carries status "2" on its own, whatever the map above holds.
        requestObject.addBodyParameter("status" , "2");

        // The request is only built here; getAsString below starts it and returns before any
        // response.
        ANRequest networkRequest = new ANRequest<>(requestObject);

        // Either way the driver is marked offline and LocationService stopped, as the
        // notification posted below tells the user.
        networkRequest.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                // The offline flag is set only once the server has answered, so for the length of
                // the request the session may still read as online.
                sessionManager.setOnline(false);
        // This uses the message of the push that asked for the request, even if another push
        // arrived in between. Because the id is 0, this replaces the notification posted at
        // the end of offlineDriver.
        showNotification(getBaseContext(),   title,  message, new Intent(getApplicationContext(), MainActivity.class).putExtra("NOTIFICATION_ONLINE_OFFLINE", "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

    // LocationService is stopped only after the flag and the replacement notification are in
    // place.
    stopService(new Intent(getApplicationContext(), LocationService.class));
            }

            @Override
            public void onError(ANError anError) {
                // The error path makes the same state changes but posts no notification, so the
                // one from the end of offlineDriver stays visible.
                sessionManager.setOnline(false);
                stopService(new Intent(getApplicationContext(), LocationService.class));
            }
        });

        // Posted right after the request is queued, before either callback can run, using the
        // current message's text.
        showNotification(getBaseContext(),   title,  modelFirebase.getMessage(), new Intent(this, MainActivity.class).putExtra("NOTIFICATION_ONLINE_OFFLINE", "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /**
     * Posts a notification whose tap starts the given intent. The request code 0,
     * FLAG_UPDATE_CURRENT and notification id 0 are fixed, so each call replaces the visible
     * notification and updates the pending intent's extras to the newest intent. The context
     * parameter is not read; the service itself is used throughout.
     */
    private void showNotification(Context context, String title, String message, Intent intent) {

        // Below Lollipop no channel is involved. From Lollipop up a channel is attached, and the
        // channel is only created on O and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);

            // The builder starts with a null channel id; only the later branch sets one.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, null);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(notificationSound);
            // Android reads the first value as the delay and then alternates on and off. These
            // nine 500 ms entries give a 500 ms wait and four 500 ms pulses with 500 ms gaps, 4500
            // ms in total.
            notificationBuilder.setVibrate(new long[] { 500 , 500 , 500, 500  , 500 , 500 , 500 , 500 ,500 });
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(0, notification);
        }else {
            NotificationChannel mChannel = null;


            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "my_channel_01";
                mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel whose id already exists keeps that channel's importance, so
                // this call on every notification does not undo changes the user made to it.
                notificationManager.createNotificationChannel(mChannel);
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, null);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(notificationSound);
            // On O and later the channel decides sound and vibration, so these two builder calls
            // only take effect on older releases.
            notificationBuilder.setVibrate(new long[] { 500 , 500 , 500, 500  , 500 , 500 , 500 , 500 ,500 });
            notificationBuilder.setContentIntent(pendingIntent);
            // This id must match the one created above; on releases before O it has no effect.
            notificationBuilder.setChannelId("my_channel_01");
            Notification notification = notificationBuilder.build();
            notificationManager.notify(0, notification);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The refreshed token is only logged in this method.
        Log.e("tokennnew", "Refreshed token received");
    }

    /**
     * Turns the serialized segment data from the CHAT case back into ModelChatNotification and
     * copies the chat's message, timestamp, username and sender into a ChatEvent. Each value is
     * concatenated with an empty string, so a missing field arrives as the text "null" and not as
     * null.
     */
    private ChatEvent getChatEvent(String jsonObject){
        ModelChatNotification modelChatNotification = MainApplication.getgson().fromJson("" + jsonObject, ModelChatNotification.class);
        ChatEvent chatEvent = new ChatEvent("" +modelChatNotification.getChat().getMessage(),
                "" + modelChatNotification.getChat().getTimestamp(),
                "" + modelChatNotification.getChat().getUsername(),
                "" +  modelChatNotification.getChat().getSender());
        return chatEvent;
    }

    @SuppressLint("InvalidWakeLockTag")
    private void openAllotmentScreen (String data, String segmentType, String subGroup) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, instead of only
            // keeping it on if it is already lit.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.FULL_WAKE_LOCK, "");
            // The timed acquire releases the lock by itself after 30000 ms, which is 30 seconds,
            // so no release call is made.
            wakeLock.acquire(30000);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            // The keyguard is disabled so the allotment screen can appear over the lock screen
            // without the driver unlocking first, and enabled again when the wake lock lapses.
            keyguardLock.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30000);
            Intent intent2 = new Intent(getApplicationContext(), AllotmentActivity.class);
            // The sub group arrives here as text, so AllotmentActivity gets a String extra on this
            // path.
            startActivity(intent2.putExtra("SCRIPT", data).putExtra("SEGMENT_SLUG", segmentType).putExtra("SEGMENT_SUB_GROUP", subGroup)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }else{
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, "");
            wakeLock.acquire(30000);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            // The Handler is tied to the main looper, so the re-enable runs on the main thread
            // even though onMessageReceived runs on a worker thread.
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30000);
            Intent intent2 = new Intent(getApplicationContext(), AllotmentActivity.class);
            startActivity(intent2.putExtra("SCRIPT", data).putExtra("SEGMENT_SLUG", segmentType).putExtra("SEGMENT_SUB_GROUP", subGroup)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        }
    }
    @SuppressLint("InvalidWakeLockTag")
    private void openDeliveryAllotmentScreen (String data, String segmentType) {
        // Wakes the device and shows DeliveryAllotmentScreen with the same 30 second wake lock and
        // keyguard timing as openAllotmentScreen, but passes no sub group.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.FULL_WAKE_LOCK, "");
        wakeLock.acquire(30000);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();
        new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30000);
        // The intent is built from the service itself; FLAG_ACTIVITY_NEW_TASK below lets a
        // non-activity context start it.
        Intent intent2 = new Intent(this, DeliveryAllotmentScreen.class);
        startActivity(intent2.putExtra("SCRIPT", data).putExtra("SEGMENT_SLUG", segmentType)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
