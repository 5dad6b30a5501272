package k.m.c;

import com.google.gson.JsonElement;

/**
 * Stand-in for the JSON array that the app calls by this short name; it hands on to Gson's
 * JsonArray.
 */
public class i_2 {
    private final com.google.gson.JsonArray array = new com.google.gson.JsonArray();

    /** Appends an element. */
    public void a(JsonElement element) {
        array.add(element);
    }

    /** The number of elements. */
    public int a() {
        return array.size();
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
