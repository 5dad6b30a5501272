package v.a.a;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the event bus that the app calls by this short name; it is greenrobot's EventBus
 * 3.2.0, with b() for the default bus and a(Object) to post.
 */
public class c extends EventBus {
    private static final c DEFAULT = new c();

    public static c b() {
        return DEFAULT;
    }

    public void a(Object event) {
        post(event);
    }
}
