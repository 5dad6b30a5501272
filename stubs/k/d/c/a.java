package k.d.c;

/**
 * Stand-in for the networking library's error: f is the HTTP status code, or 0 when no answer
 * came.
 */
public class a extends Exception {
    public final int f;

    public a(int f, Throwable cause) {
        super("Error Code: " + f, cause);
        this.f = f;
    }
}
