package k.e.b;

import android.location.Location;

/**
 * Plain stand-in for the device's location provider: it holds the last fix, which the device
 * (or whoever plays its part) writes into a.
 */
public class a {
    public static final Location a = new Location("gps");

    /** The last fix. */
    public static Location b() {
        return a;
    }
}
