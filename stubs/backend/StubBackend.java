// Stand-in for the operator's backend, which can't be had here: a small JDK HttpServer that answers the
// endpoints the app calls from the data file backend.json, computing each answer from the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubBackend {
    private static final String JSON = "application/json; charset=UTF-8";
    public final JsonObject data;
    private final Path folder;
    private HttpServer server;

    public StubBackend(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, UTF_8)).getAsJsonObject();
        folder = dataFile.toAbsolutePath().normalize().getParent();
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(null);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                String name = path.substring(8);
                Path file = folder.resolve(name);
                if (name.matches("[\\w-][\\w.-]*") && Files.isRegularFile(file)) {
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(ex, 404, JSON, refuse("Not found").toString().getBytes(UTF_8));
                }
                return;
            }
            int code = 200;
            JsonObject answer;
            try {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                JsonObject driver = findDriver(ex.getRequestHeaders().getFirst("Authorization"));
                boolean known = List.of("/driver/work-config", "/driver/work-config/save",
                        "/driver/location", "/driver/order/info").contains(path);
                if (!known) {
                    code = 404;
                    answer = refuse("Not found");
                } else if (driver == null) {
                    answer = refuse("Unauthorised");
                } else if (path.equals("/driver/work-config")) {
                    JsonObject payload = new JsonObject();
                    payload.add("online_config", driver.getAsJsonArray("online_config").deepCopy());
                    answer = ok("Work configuration", payload);
                } else if (path.equals("/driver/work-config/save")) {
                    answer = saveWorkConfig(driver, form);
                } else if (path.equals("/driver/location")) {
                    for (String key : List.of("latitude", "longitude", "bearing", "status")) {
                        if (form.containsKey(key)) driver.addProperty(key, form.get(key));
                    }
                    answer = ok("Location updated", null);
                } else {
                    String host = ex.getRequestHeaders().getFirst("Host");
                    if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
                    answer = orderInfo(form.get("order_id"), "http://" + host + "/");
                }
            } catch (RuntimeException e) {
                code = 500;
                answer = refuse("Server error: " + e);
            }
            send(ex, code, JSON, answer.toString().getBytes(UTF_8));
        }
    }

    private JsonObject saveWorkConfig(JsonObject driver, Map<String, String> form) {
        JsonArray vehicles = driver.getAsJsonArray("online_config");
        JsonObject vehicle = findById(vehicles, "driver_vehicle_id", form.get("driver_vehicle_id"));
        if (vehicle == null) return refuse("Unknown vehicle");
        List<JsonObject> segments = new ArrayList<>();
        Set<JsonObject> services = Collections.newSetFromMap(new IdentityHashMap<>());
        List<String> serviceNames = new ArrayList<>();
        try {
            String text = form.getOrDefault("arr_segment_services", "");
            JsonArray chosen = JsonParser.parseString(text).getAsJsonArray();
            if (chosen.isEmpty()) return refuse("Invalid segment services");
            for (JsonElement entry : chosen) {
                String segmentId = entry.getAsJsonObject().get("segment_id").getAsString();
                JsonObject segment = findById(vehicle.getAsJsonArray("arr_segment"), "segment_id", segmentId);
                if (segment == null) return refuse("Segment " + segmentId + " is not offered by this vehicle");
                JsonArray ids = entry.getAsJsonObject().getAsJsonArray("services");
                if (ids.isEmpty()) return refuse("Segment " + segmentId + " lists no service");
                for (JsonElement id : ids) {
                    JsonObject service = findById(segment.getAsJsonArray("arr_service"), "id", id.getAsString());
                    if (service == null) {
                        return refuse("Service " + id.getAsString() + " is not in segment " + segmentId);
                    }
                    if (services.add(service)) serviceNames.add(str(service, "name"));
                }
                if (segments.stream().noneMatch(s -> s == segment)) segments.add(segment);
            }
        } catch (RuntimeException e) {
            return refuse("Invalid segment services");
        }
        for (JsonElement e : vehicles) {
            e.getAsJsonObject().addProperty("selected", e.getAsJsonObject() == vehicle);
        }
        for (JsonElement segment : vehicle.getAsJsonArray("arr_segment")) {
            for (JsonElement service : segment.getAsJsonObject().getAsJsonArray("arr_service")) {
                service.getAsJsonObject().addProperty("selected", services.contains(service.getAsJsonObject()));
            }
        }
        List<String> names = new ArrayList<>(), slugs = new ArrayList<>();
        for (JsonObject segment : segments) {
            names.add(str(segment, "name"));
            slugs.add(str(segment, "segment_slug"));
        }
        JsonObject workSet = new JsonObject();
        workSet.addProperty("image", str(vehicle, "image"));
        workSet.addProperty("country_area_id", str(vehicle, "country_area_id"));
        workSet.addProperty("vehicle_detail", str(vehicle, "vehicle_type") + " " + str(vehicle, "vehicle_model")
                + " (" + str(vehicle, "vehicle_number") + ")");
        workSet.addProperty("driver_vehicle_id", str(vehicle, "driver_vehicle_id"));
        workSet.addProperty("vehicle_type_id", str(vehicle, "vehicle_type_id"));
        workSet.addProperty("segment_name", String.join(", ", names));
        workSet.addProperty("service_type", String.join(", ", serviceNames));
        workSet.addProperty("slider_type", str(segments.get(0), "slider_type"));
        workSet.addProperty("segment_slug", String.join(",", slugs));
        JsonObject payload = new JsonObject();
        payload.add("work_set", workSet);
        return ok("Work configuration saved", payload);
    }

    private JsonObject orderInfo(String orderId, String baseUrl) {
        JsonObject order = findById(data.getAsJsonArray("orders"), "id", orderId);
        if (order == null) return refuse("Order not found");
        JsonObject stored = order.getAsJsonObject("customer_details");
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_name", str(stored, "customer_name"));
        customer.addProperty("customer_phone", str(stored, "customer_phone"));
        customer.addProperty("customer_image", baseUrl + str(stored, "customer_image"));
        JsonObject payload = new JsonObject();
        payload.add("customer_details", customer);
        return ok("Order info", payload);
    }

    private JsonObject findDriver(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return findById(data.getAsJsonArray("drivers"), "access_token", authorization.substring(7).trim());
    }

    private static JsonObject findById(JsonArray items, String key, String value) {
        if (items == null || value == null) return null;
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    private static JsonObject ok(String message, JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        if (payload != null) o.add("data", payload);
        return o;
    }

    private static JsonObject refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
