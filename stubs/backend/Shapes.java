/* Stand-in for the app's backend server (not available): builds answers in the shape of the app's own
 * response classes, found by reflection (no compile-time tie to the app). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the fields of a response class the way Gson does (instance fields that are neither static
 * nor transient, @SerializedName honoured) and
 * <ul>
 * <li>{@link #defaults} gives a JSON value with every field present (strings "", numbers 0, lists [],
 * nested objects filled the same way, a few levels deep), so code that reads data.getX().getY()
 * finds something;</li>
 * <li>{@link #coerce} turns a stored or seeded value into the field's type (form fields arrive as
 * strings), dropping what cannot be converted, so Gson never fails on a type mismatch;</li>
 * <li>{@link #fillList} puts items into the first list of objects found in the answer.</li>
 * </ul>
 */
final class Shapes {
    private static final int MAX_DEPTH = 4;
    private final ClassLoader loader;
    private final Map<String, Type> typeCache = new HashMap<>();

    Shapes(ClassLoader loader) {
        this.loader = loader;
    }

    // ---- type names from routes.tsv -----------------------------------------------------------

    /** "a.B$C" or "a.B<x.Y,java.lang.String>" to a Type, or null when the class is not loadable. */
    synchronized Type typeOf(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (typeCache.containsKey(text)) {
            return typeCache.get(text);
        }
        Type t;
        try {
            t = parse(text.trim());
        } catch (Throwable e) {
            t = null;
        }
        typeCache.put(text, t);
        return t;
    }

    private Type parse(String text) throws ClassNotFoundException {
        int lt = text.indexOf('<');
        if (lt < 0) {
            return Class.forName(text, false, loader);
        }
        final Class<?> raw = Class.forName(text.substring(0, lt), false, loader);
        String inner = text.substring(lt + 1, text.lastIndexOf('>'));
        List<String> parts = new ArrayList<>();
        int depth = 0;
        StringBuilder cur = new StringBuilder();
        for (char c : inner.toCharArray()) {
            if (c == '<') depth++;
            if (c == '>') depth--;
            if (c == ',' && depth == 0) {
                parts.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        parts.add(cur.toString());
        final Type[] args = new Type[parts.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = parse(parts.get(i).trim());
        }
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getRawType() {
                return raw;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    // ---- fields ------------------------------------------------------------------------------

    static final class FieldInfo {
        final String name;
        final Type type;

        FieldInfo(String name, Type type) {
            this.name = name;
            this.type = type;
        }
    }

    /** Gson-visible fields of a type, with type variables of generic superclasses resolved. */
    List<FieldInfo> fields(Type type) {
        List<FieldInfo> out = new ArrayList<>();
        Class<?> raw = raw(type);
        if (raw == null) {
            return out;
        }
        Map<TypeVariable<?>, Type> bind = new HashMap<>();
        bindArgs(type, bind);
        Set<String> seen = new HashSet<>();
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c != raw && !isBean(c) && !Modifier.isAbstract(c.getModifiers())) {
                break;
            }
            String cn = c.getName();
            if (c != raw && (cn.startsWith("android") || cn.startsWith("java"))) {
                break;
            }
            Field[] fs;
            try {
                fs = c.getDeclaredFields();
            } catch (Throwable e) {
                break;
            }
            for (Field f : fs) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                String name = serializedName(f);
                if (!seen.add(name)) {
                    continue;
                }
                Type ft;
                try {
                    ft = resolve(f.getGenericType(), bind);
                } catch (Throwable e) {
                    ft = f.getType();
                }
                out.add(new FieldInfo(name, ft));
            }
            try {
                Type sup = c.getGenericSuperclass();
                bindArgs(resolve(sup, bind), bind);
            } catch (Throwable ignored) {
                // keep going with what is bound
            }
        }
        return out;
    }

    private static String serializedName(Field f) {
        for (java.lang.annotation.Annotation a : f.getAnnotations()) {
            if (a.annotationType().getName().equals("com.google.gson.annotations.SerializedName")) {
                try {
                    return (String) a.annotationType().getMethod("value").invoke(a);
                } catch (Throwable ignored) {
                    // fall through
                }
            }
        }
        return f.getName();
    }

    private static void bindArgs(Type t, Map<TypeVariable<?>, Type> bind) {
        if (t instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) t).getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                bind.put(vars[i], args[i]);
            }
        }
    }

    private static Type resolve(final Type t, final Map<TypeVariable<?>, Type> bind) {
        if (t instanceof TypeVariable) {
            Type b = bind.get(t);
            return b != null ? b : Object.class;
        }
        if (t instanceof WildcardType) {
            Type[] up = ((WildcardType) t).getUpperBounds();
            return up.length > 0 ? resolve(up[0], bind) : Object.class;
        }
        if (t instanceof ParameterizedType) {
            final ParameterizedType p = (ParameterizedType) t;
            final Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(args[i], bind);
            }
            return new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return args;
                }

                public Type getRawType() {
                    return p.getRawType();
                }

                public Type getOwnerType() {
                    return p.getOwnerType();
                }
            };
        }
        return t;
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        if (t instanceof GenericArrayType) {
            return Object[].class;
        }
        return null;
    }

    /** Element type of a list / set / array type, or null. */
    static Type elementType(Type t) {
        Class<?> raw = raw(t);
        if (raw == null) {
            return null;
        }
        if (raw.isArray()) {
            if (t instanceof GenericArrayType) {
                return ((GenericArrayType) t).getGenericComponentType();
            }
            return raw.getComponentType();
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (t instanceof ParameterizedType) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            return Object.class;
        }
        return null;
    }

    private static boolean isNumber(Class<?> c) {
        return c == int.class || c == long.class || c == short.class || c == byte.class || c == float.class
                || c == double.class || Number.class.isAssignableFrom(c);
    }

    private static boolean isFloat(Class<?> c) {
        return c == float.class || c == double.class || c == Float.class || c == Double.class
                || c == java.math.BigDecimal.class;
    }

    private static boolean isBool(Class<?> c) {
        return c == boolean.class || c == Boolean.class;
    }

    private static boolean isText(Class<?> c) {
        return c == String.class || c == CharSequence.class || c == char.class || c == Character.class;
    }

    /** A class whose fields are worth filling: not a JDK / Android / interface / abstract type. */
    private static boolean isBean(Class<?> c) {
        if (c.isInterface() || c.isEnum() || c.isPrimitive() || c.isArray() || Modifier.isAbstract(c.getModifiers())) {
            return false;
        }
        String n = c.getName();
        return !(n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android") || n.startsWith("kotlin")
                || n.startsWith("com.google.") || n.startsWith("org.json.") || n.startsWith("okhttp3.") || n.startsWith("io.reactivex")
                || n.startsWith("com.j256."));
    }

    // ---- default values ----------------------------------------------------------------------

    JsonElement defaults(Type t) {
        return defaults(t, 0, new HashSet<Class<?>>());
    }

    private JsonElement defaults(Type t, int depth, Set<Class<?>> path) {
        Class<?> c = raw(t);
        if (c == null || c == Object.class) {
            return null;
        }
        if (isBool(c)) {
            return new JsonPrimitive(false);
        }
        if (isNumber(c)) {
            return new JsonPrimitive(0);
        }
        if (isText(c)) {
            return c == char.class || c == Character.class ? null : new JsonPrimitive("");
        }
        if (c.isArray() || Collection.class.isAssignableFrom(c)) {
            return new JsonArray();
        }
        if (Map.class.isAssignableFrom(c)) {
            return new JsonObject();
        }
        if (!isBean(c) || depth > MAX_DEPTH || path.contains(c)) {
            return null;
        }
        path.add(c);
        // an answer that is itself a list of tips (its class or an enclosing one is named so) keeps its tips
        boolean about = path.stream().anyMatch(p -> Routes.words(p.getSimpleName()).contains("tip"));
        JsonObject o = new JsonObject();
        for (FieldInfo f : fields(t)) {
            Class<?> fr = raw(f.type);
            if (!about && fr != null && isBean(fr) && (optional(f.name) || optional(fr.getSimpleName())
                    || ABSENT.contains(c.getSimpleName() + "." + f.name))) {
                // pop-ups, ads, tips, offers and beans read when absent show when present: left out unless stored or seeded
                continue;
            }
            JsonElement v = defaults(f.type, depth + 1, path);
            if (v != null) {
                o.add(f.name, v);
            }
        }
        path.remove(c);
        return o;
    }

    private static final java.util.Set<String> OPTIONAL_WORDS = new HashSet<>(java.util.Arrays.asList("alert", "popup",
            "pop", "dialog", "tip", "tips", "warn", "ad", "ads", "advert", "banner", "coupon", "gift", "notice", "upgrade",
            "float", "lottery", "redpacket", "activity", "box", "surprise", "guide"));

    /** Nested beans whose absence the app reads (an expert's feed item without expertContent has no live state, a live without liveAnswerDetail no answer card). */
    private static final Set<String> ABSENT = new HashSet<>(java.util.Arrays.asList("ExpertFeeds.expertContent", "EnterLiveResponse.liveAnswerDetail"));

    /** A field or class named like something shown only when the server sends it (alert box, ad, tip, offer ...). */
    static boolean optional(String name) {
        for (String w : Routes.words(name)) {
            if (OPTIONAL_WORDS.contains(w)) {
                return true;
            }
        }
        return false;
    }

    // ---- coercion ----------------------------------------------------------------------------

    /**
     * The value v as the type t reads it: over the defaults when t is a class of fields, converted
     * when it is a plain value; null when it cannot be converted.
     */
    JsonElement coerce(JsonElement v, Type t) {
        return coerce(v, t, 0);
    }

    private JsonElement coerce(JsonElement v, Type t, int depth) {
        Class<?> c = raw(t);
        if (c == null || c == Object.class || (c.getName().startsWith("com.google.gson."))) {
            return v;
        }
        if (v == null || v.isJsonNull()) {
            return null;
        }
        try {
            if (isBool(c)) {
                if (!v.isJsonPrimitive()) return null;
                String s = v.getAsString().trim();
                return new JsonPrimitive("true".equalsIgnoreCase(s) || "1".equals(s));
            }
            if (isNumber(c)) {
                if (!v.isJsonPrimitive()) return null;
                JsonPrimitive p = v.getAsJsonPrimitive();
                if (p.isBoolean()) return new JsonPrimitive(p.getAsBoolean() ? 1 : 0);
                String s = p.getAsString().trim();
                if (s.isEmpty()) return null;
                if (isFloat(c)) {
                    return new JsonPrimitive(Double.parseDouble(s));
                }
                double d = Double.parseDouble(s);
                return new JsonPrimitive((long) d);
            }
            if (isText(c)) {
                if (v.isJsonPrimitive()) {
                    return new JsonPrimitive(v.getAsString());
                }
                if (v.isJsonArray()) {
                    StringBuilder sb = new StringBuilder();
                    for (JsonElement e : v.getAsJsonArray()) {
                        if (!e.isJsonPrimitive()) {
                            return null;
                        }
                        sb.append(sb.length() > 0 ? "," : "").append(e.getAsString());
                    }
                    return new JsonPrimitive(sb.toString());
                }
                return null;
            }
            if (c.isArray() || Collection.class.isAssignableFrom(c)) {
                Type et = elementType(t);
                JsonArray in;
                if (v.isJsonArray()) {
                    in = v.getAsJsonArray();
                } else if (v.isJsonPrimitive() && v.getAsString().trim().startsWith("[")) {
                    in = JsonParser.parseString(v.getAsString()).getAsJsonArray();
                } else {
                    return null;
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : in) {
                    JsonElement ce = coerce(e, et, depth + 1);
                    if (ce != null) out.add(ce);
                }
                return out;
            }
            if (Map.class.isAssignableFrom(c)) {
                return v.isJsonObject() ? v : null;
            }
            if (c.isEnum()) {
                return v.isJsonPrimitive() ? v : null;
            }
            if (!isBean(c)) {
                return null; // a JDK / Android / library type the stand-in does not fill
            }
            JsonObject src;
            if (v.isJsonObject()) {
                src = v.getAsJsonObject();
            } else if (v.isJsonPrimitive() && v.getAsString().trim().startsWith("{")) {
                src = JsonParser.parseString(v.getAsString()).getAsJsonObject();
            } else {
                return null;
            }
            JsonElement base = depth > MAX_DEPTH ? new JsonObject() : defaults(t);
            JsonObject out = base != null && base.isJsonObject() ? base.getAsJsonObject() : new JsonObject();
            for (FieldInfo f : fields(t)) {
                if (src.has(f.name)) {
                    JsonElement ce = coerce(src.get(f.name), f.type, depth + 1);
                    if (ce != null) {
                        out.add(f.name, ce);
                    }
                }
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- lists -------------------------------------------------------------------------------

    /** Where the first list of objects is inside an answer: the object that holds it, its name and element type. */
    static final class ListSlot {
        final JsonObject holder;
        final String name;
        final Type elementType;

        ListSlot(JsonObject holder, String name, Type elementType) {
            this.holder = holder;
            this.name = name;
            this.elementType = elementType;
        }
    }

    private static final String[] LIST_NAMES = {"list", "content", "items", "datas", "dataList", "records", "rows", "data",
            "result", "results"};

    /** Finds the main list of an answer (preferring the common list names; at most two levels down). */
    ListSlot findList(JsonObject data, Type t) {
        return findList(data, t, 0, null);
    }

    /** hint: a field name to take, or a word its name should contain (the entity). */
    ListSlot findList(JsonObject data, Type t, String hint) {
        return findList(data, t, 0, hint);
    }

    private ListSlot findList(JsonObject data, Type t, int depth, String hint) {
        if (data == null || depth > 2) {
            return null;
        }
        List<FieldInfo> fs = fields(t);
        ListSlot first = null;
        ListSlot named = null;
        for (FieldInfo f : fs) {
            // the list the route names (seed "list") comes first, wherever it stands
            Type et = elementType(f.type);
            if (hint != null && f.name.equals(hint) && et != null && data.has(f.name)) {
                return new ListSlot(data, f.name, et);
            }
        }
        for (FieldInfo f : fs) {
            Type et = elementType(f.type);
            Class<?> er = et == null ? null : raw(et);
            if (er != null && (isBean(er) || er == String.class) && data.has(f.name)) {
                ListSlot s = new ListSlot(data, f.name, et);
                if (hint != null && (f.name.equals(hint) || (isBean(er) && named == null
                        && f.name.toLowerCase(java.util.Locale.ROOT).contains(hint.toLowerCase(java.util.Locale.ROOT))))) {
                    if (f.name.equals(hint)) {
                        return s;
                    }
                    named = s;
                }
                for (String n : LIST_NAMES) {
                    if (n.equalsIgnoreCase(f.name)) {
                        return s;
                    }
                }
                if (first == null && isBean(er)) {
                    first = s;
                }
            }
        }
        if (named != null) {
            return named;
        }
        if (first != null) {
            return first;
        }
        for (FieldInfo f : fs) {
            Class<?> r = raw(f.type);
            if (r != null && isBean(r) && data.has(f.name) && data.get(f.name).isJsonObject()) {
                ListSlot s = findList(data.getAsJsonObject(f.name), f.type, depth + 1, hint);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Puts the items (coerced to the list's element type) into the answer's main list; false when it has none. */
    boolean fillList(JsonObject data, Type t, List<JsonObject> items, String hint) {
        ListSlot s = findList(data, t, hint);
        if (s == null) {
            return false;
        }
        Class<?> er = raw(s.elementType);
        Set<String> names = null;
        if (er != null && isBean(er)) {
            // items that carry none of the fields the list's element class reads stay out (no empty rows)
            names = fieldNames(s.elementType);
            names.removeAll(java.util.Arrays.asList("id", "type", "sort", "status", "skipModel"));
        }
        JsonElement empty = names == null ? null : defaults(s.elementType);
        JsonArray arr = new JsonArray();
        for (JsonObject it : items) {
            if (names != null && java.util.Collections.disjoint(names, it.keySet())) {
                continue;
            }
            JsonElement e = coerce(it, s.elementType);
            if (e != null && e.isJsonObject() && empty != null && empty.isJsonObject()) {
                boolean filled = false;
                for (String n : names) {
                    JsonElement v = e.getAsJsonObject().get(n);
                    filled |= v != null && !v.equals(empty.getAsJsonObject().get(n));
                }
                if (!filled) {
                    continue;
                }
            }
            if (e != null && !(e instanceof JsonNull)) {
                arr.add(e);
            }
        }
        s.holder.add(s.name, arr);
        for (String n : new String[]{"total", "totalCount", "totalNum", "count"}) {
            // the number of items beside the list
            JsonElement v = s.holder.get(n);
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                s.holder.addProperty(n, arr.size());
            }
        }
        return true;
    }

    /** Field names of a type (for matching ids). */
    Set<String> fieldNames(Type t) {
        Set<String> out = new HashSet<>();
        for (FieldInfo f : fields(t)) {
            out.add(f.name);
        }
        return out;
    }

    /** The type of the named field of t, or null. */
    Type fieldType(Type t, String name) {
        for (FieldInfo f : fields(t)) {
            if (f.name.equals(name)) {
                return f.type;
            }
        }
        return null;
    }
}
