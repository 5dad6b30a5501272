package g.i.j;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Stand-in for the notification builder that the app calls by this short name: P holds the icon
 * and vibration, f_4 the tap's PendingIntent and J the channel id. a() hands all of it on to
 * android.app.Notification.Builder.
 */
public class j_2 {
    public Notification P = new Notification();
    public PendingIntent f_4;
    public String J;
    private final Context context;
    private Bitmap largeIcon;
    private CharSequence title;
    private CharSequence text;
    private Uri sound;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.J = channelId;
    }

    public j_2 a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** The title. */
    public j_2 b(CharSequence title) {
        this.title = title;
        return this;
    }

    /** The text. */
    public j_2 a(CharSequence text) {
        this.text = text;
        return this;
    }

    public j_2 a(int flag, boolean on) {
        P.flags = on ? P.flags | flag : P.flags & ~flag;
        return this;
    }

    /** The sound. */
    public j_2 a(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, J)
                .setSmallIcon(Icon.createWithResource(context, P.icon))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f_4)
                .setAutoCancel((P.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(sound)
                .setVibrate(P.vibrate);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }
}
