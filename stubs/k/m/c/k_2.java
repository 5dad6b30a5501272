package k.m.c;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON mapper that the app calls by this short name; it hands on to Gson.
 */
public class k_2 {
    private final Gson gson = new Gson();

    /** The object as JSON text. */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** The JSON text read as an object of the class. */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
