/* Stand-in for the app's backend server (not available): the in-memory store of what the app sends
 * and of the seed content. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Collections of JSON items keyed by entity name ("comment", "record", "user" ...). Items get an "id"
 * when added; newest first in lists. All methods are synchronized: the server answers on several
 * threads.
 */
final class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    long nextId() {
        return ids.incrementAndGet();
    }

    synchronized List<JsonObject> list(String entity) {
        List<JsonObject> l = collections.get(entity);
        return l == null ? new ArrayList<JsonObject>() : new ArrayList<>(l);
    }

    /** Names of the collections that hold items. */
    synchronized List<String> names() {
        return new ArrayList<>(collections.keySet());
    }

    synchronized boolean has(String entity) {
        List<JsonObject> l = collections.get(entity);
        return l != null && !l.isEmpty();
    }

    synchronized JsonObject add(String entity, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull() || item.get("id").getAsString().isEmpty()) {
            item.addProperty("id", nextId());
        }
        List<JsonObject> l = collections.get(entity);
        if (l == null) {
            l = new ArrayList<>();
            collections.put(entity, l);
        }
        l.add(0, item);
        return item;
    }

    /** Seed items keep their order (appended). */
    synchronized void seed(String entity, JsonObject item) {
        List<JsonObject> l = collections.get(entity);
        if (l == null) {
            l = new ArrayList<>();
            collections.put(entity, l);
        }
        if (!item.has("id")) {
            item.addProperty("id", nextId());
        }
        l.add(item);
    }

    synchronized JsonObject find(String entity, String key, String value) {
        List<JsonObject> l = collections.get(entity);
        if (l == null || value == null) {
            return null;
        }
        for (JsonObject o : l) {
            JsonElement e = o.get(key);
            if (e != null && e.isJsonPrimitive() && value.equals(e.getAsString())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Removes the items for which every given key/value that the item also has is equal, and at least one of the
     * keys that name an item (an id) matches; a match without such keys needs any one key to match.
     */
    synchronized int remove(String entity, Map<String, String> match) {
        return remove(entity, match, null);
    }

    /** As remove, only the items that are the member's own (uid) or no member's; a null uid: anyone's. */
    synchronized int remove(String entity, Map<String, String> match, String uid) {
        List<JsonObject> l = collections.get(entity);
        if (l == null || match.isEmpty()) {
            return 0;
        }
        int n = 0;
        for (Iterator<JsonObject> it = l.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (matches(o, match) && (uid == null || !o.has("uid") || uid.equals(o.get("uid").getAsString()))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    static boolean matches(JsonObject o, Map<String, String> match) {
        int hits = 0;
        int idHits = 0;
        boolean named = false;
        for (Map.Entry<String, String> m : match.entrySet()) {
            boolean id = namesItem(m.getKey());
            named |= id;
            JsonElement e = o.get(m.getKey());
            if (e == null || !e.isJsonPrimitive()) {
                continue;
            }
            if (!e.getAsString().equals(m.getValue())) {
                return false;
            }
            hits++;
            idHits += id ? 1 : 0;
        }
        // a shared flag (popStatus 0) alone names no item: a request naming one by an id the item lacks matches none
        return named ? idHits > 0 : hits > 0;
    }

    /** A key that names an item: id, ids, or one ending so (followUid, recipeId, kid). */
    private static boolean namesItem(String key) {
        String k = key.toLowerCase(java.util.Locale.ROOT);
        return k.endsWith("id") || k.endsWith("ids");
    }

    synchronized void clear() {
        collections.clear();
    }
}
