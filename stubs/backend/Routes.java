/* Stand-in for the app's backend server (not available): which response class each path answers
 * with (routes.tsv), and what a path does (read, add, update, delete) to which collection. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Routes {
    enum Op { READ, ADD, UPDATE, DELETE }

    /** path -> binary name of the response data class (from routes.tsv). */
    private final Map<String, String> types = new HashMap<>();
    /** last path segment -> paths having it (to match a path under another base). */
    private final Map<String, List<String>> byLast = new HashMap<>();
    /** paths ending with '*' in routes.tsv (a variable tail). */
    private final List<String> prefixes = new ArrayList<>();
    /**
     * seed.json "aliases": [word, collection] pairs, tried in order on the entity of a read; the first
     * whose word the entity contains names the collection it reads (null: the entity itself).
     */
    final List<String[]> aliases = new ArrayList<>();

    String alias(String entity) {
        for (String[] a : aliases) {
            if (entity.contains(a[0])) {
                return a[1] == null ? entity : a[1];
            }
        }
        return entity;
    }

    /** per-path overrides from seed.json "routes". */
    final Map<String, JsonObject> overrides = new HashMap<>();

    void load(Reader r) throws IOException {
        BufferedReader br = new BufferedReader(r);
        String line;
        while ((line = br.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            String path = f[0];
            String type = f.length > 1 ? f[1] : "";
            if (path.endsWith("*")) {
                prefixes.add(path.substring(0, path.length() - 1) + "\t" + type);
                continue;
            }
            types.put(path, type);
            String last = last(path);
            List<String> l = byLast.get(last);
            if (l == null) {
                l = new ArrayList<>();
                byLast.put(last, l);
            }
            l.add(path);
        }
    }

    int size() {
        return types.size();
    }

    /** The response data class of a path, or null when none is known. */
    String typeOf(String path) {
        String t = types.get(path);
        if (t != null) {
            return t;
        }
        List<String> same = byLast.get(last(path));
        if (same != null) {
            for (String p : same) {
                if (path.endsWith(p) || p.endsWith(path)) {
                    return types.get(p);
                }
            }
            if (same.size() == 1) {
                return types.get(same.get(0));
            }
        }
        for (String p : prefixes) {
            String[] f = p.split("\t", -1);
            if (path.startsWith(f[0])) {
                return f[1];
            }
        }
        return null;
    }

    JsonObject override(String path) {
        JsonObject o = overrides.get(path);
        if (o == null) {
            for (Map.Entry<String, JsonObject> e : overrides.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return o;
    }

    /**
     * Seed "echo" ({"answer field": "request field"}): in a path's seed data, each field so named (at any
     * depth of the seed text) takes the value the request sent (the month, day or week asked for); a request
     * that sends no such value keeps the seed's. Returns the data.
     */
    static JsonElement echo(JsonObject override, JsonObject params, JsonElement data) {
        if (override == null || !override.has("echo") || data == null) {
            return data;
        }
        if (data.isJsonArray()) {
            for (JsonElement x : data.getAsJsonArray()) {
                echo(override, params, x);
            }
        } else if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                JsonElement from = override.getAsJsonObject("echo").get(e.getKey());
                JsonElement v = from == null ? null : params.get(from.getAsString());
                if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                    e.setValue(v);
                } else {
                    echo(override, params, e.getValue());
                }
            }
        }
        return data;
    }

    static String last(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    // ---- inferring what a path does -----------------------------------------------------------

    private static final Set<String> ADD = new HashSet<>(Arrays.asList("add", "save", "create", "publish", "write",
            "reply", "insert", "submit", "commit", "upload", "send", "praise", "like", "follow", "favorite", "collect",
            "bind", "join", "receive", "report", "accusation", "feedback"));
    private static final Set<String> DELETE = new HashSet<>(Arrays.asList("delete", "del", "remove", "cancel", "unfollow",
            "unbind", "quit", "clear"));
    private static final Set<String> UPDATE = new HashSet<>(Arrays.asList("update", "edit", "modify", "set", "perfect",
            "change", "reset", "upgrade"));
    private static final Set<String> READ = new HashSet<>(Arrays.asList("get", "find", "query", "list", "load", "fetch",
            "search", "check", "is", "has", "gets", "message", "my"));
    /** Words that name no entity (verbs and fillers). */
    private static final Set<String> NOISE = new HashSet<>(Arrays.asList("get", "gets", "find", "query", "list", "load",
            "fetch", "search", "add", "save", "create", "publish", "write", "insert", "submit", "commit", "update", "edit",
            "modify", "set", "delete", "del", "remove", "cancel", "do", "my", "all", "new", "page", "detail", "details",
            "info", "infos", "data", "datas", "to", "index", "v", "by", "for", "of", "the", "and", "mine", "one", "more",
            "url", "s"));

    /** True when the path names a read verb (get, find, query, list ...). */
    static boolean saysRead(String path) {
        for (String t : words(last(path))) {
            if (READ.contains(t)) return true;
        }
        return false;
    }

    static Op op(String path, JsonObject override) {
        if (override != null && override.has("op")) {
            return Op.valueOf(override.get("op").getAsString().toUpperCase(Locale.ROOT));
        }
        List<String> w = words(last(path));
        if (w.size() > 1 && (w.get(w.size() - 1).equals("list") || w.get(w.size() - 1).equals("detail"))
                && !DELETE.contains(w.get(0)) && !UPDATE.contains(w.get(0))) {
            return Op.READ; // collectNoteList, praisedRecipeList
        }
        if (!w.isEmpty() && READ.contains(w.get(0))) {
            return Op.READ;
        }
        for (String t : w) {
            if (DELETE.contains(t)) return Op.DELETE; // recipePraiseCancel, commentCoupCancelPraise
        }
        for (String t : w) {
            if (READ.contains(t)) return Op.READ;
            if (UPDATE.contains(t)) return Op.UPDATE;
            if (ADD.contains(t)) return Op.ADD;
        }
        return Op.READ;
    }

    /** The collection a path works on: its last segment without verbs ("/comment/writeComment" -> "comment"). */
    static String entity(String path, JsonObject override) {
        if (override != null && override.has("entity")) {
            return override.get("entity").getAsString();
        }
        String[] segs = path.split("/");
        for (int i = segs.length - 1; i >= 0; i--) {
            String e = noun(segs[i]);
            if (!e.isEmpty()) {
                return e;
            }
        }
        return "misc";
    }

    private static String noun(String seg) {
        List<String> w = words(seg);
        int by = w.indexOf("by");
        if (by > 0) {
            w = w.subList(0, by);
        }
        StringBuilder sb = new StringBuilder();
        for (String t : w) {
            if (NOISE.contains(t) || t.matches("v?\\d+")) {
                continue;
            }
            if (t.startsWith("un") && (DELETE.contains(t))) {
                t = t.substring(2);
            }
            sb.append(t);
        }
        String n = sb.toString();
        if (n.endsWith("ies") && n.length() > 4) {
            n = n.substring(0, n.length() - 3) + "y";
        } else if (n.endsWith("s") && !n.endsWith("ss") && n.length() > 3) {
            n = n.substring(0, n.length() - 1);
        }
        return n;
    }

    static List<String> words(String seg) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < seg.length(); i++) {
            char c = seg.charAt(i);
            if (!Character.isLetterOrDigit(c)) {
                if (cur.length() > 0) out.add(cur.toString().toLowerCase(Locale.ROOT));
                cur.setLength(0);
                continue;
            }
            if (Character.isUpperCase(c) && cur.length() > 0 && !Character.isUpperCase(cur.charAt(cur.length() - 1))) {
                out.add(cur.toString().toLowerCase(Locale.ROOT));
                cur.setLength(0);
            }
            cur.append(c);
        }
        if (cur.length() > 0) out.add(cur.toString().toLowerCase(Locale.ROOT));
        return out;
    }
}
