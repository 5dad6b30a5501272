package k.d.e;

/**
 * Stand-in for the networking library's string listener, called on the main thread.
 */
public interface e_2 {
    void onResponse(String response);

    void onError(k.d.c.a anError);
}
