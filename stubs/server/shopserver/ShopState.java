/*
 * Part of the shop stand-in server (see ShopServer): its in-memory state. The catalogue, store,
 * customers and the rest are JSON trees seeded from the data files beside it; sessions keep their
 * customer, cart and checkout choices.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ShopState {

    /** The data files, each a JSON object whose top-level keys are merged into {@link #data}. */
    static final String[] DATA_FILES = {"shop-data.json", "shop-orders.json"};

    public static class Session {
        public final String id;
        /** The signed-in customer (an object of data.customers), or null for a guest. */
        public JsonObject customer;
        /** Product id to quantity, in the order added. */
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        /** Checkout choices: address, shipping method, slot, payment method, coupon and the like. */
        public final JsonObject checkout = new JsonObject();

        Session(String id) {
            this.id = id;
        }
    }

    /** Everything seeded: products, categories, banners, store, customers, orders, ... */
    public final JsonObject data = new JsonObject();
    public final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    static ShopState seeded() throws IOException {
        ShopState state = new ShopState();
        for (String file : DATA_FILES) {
            try (InputStream in = ShopState.class.getResourceAsStream(file)) {
                if (in == null) {
                    continue;
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> state.data.add(e.getKey(), e.getValue()));
            }
        }
        return state;
    }

    /** A new session with a fresh id. */
    public Session newSession() {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(session.id, session);
        return session;
    }

    /** The session with this id; an unknown or missing id gets a session of its own. */
    public Session session(String id) {
        if (id == null || id.isEmpty()) {
            return newSession();
        }
        return sessions.computeIfAbsent(id, Session::new);
    }

    /** data[name] as an array (created empty when missing). */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of data[list] whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    public JsonObject product(String id) {
        return find("products", "id", id);
    }

    /** The next number of a sequence (orders, addresses, ...), starting after the seeded ones. */
    public int nextId(String sequence, int after) {
        int next = counters.getOrDefault(sequence, after) + 1;
        counters.put(sequence, next);
        return next;
    }
}
