package k.m.b.v;

import java.util.Map;

/**
 * Plain stand-in for the push service's message, which the push service (a host) hands in; d()
 * gives its data map.
 */
public class b {
    private final Map<String, String> data;

    public b(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> d() {
        return data;
    }
}
