/*
 * Wraps one shared Gson, built from getGsonBuilder so that server-described views and Dy* cards go
 * through their deserializers. The read methods turn null or unreadable input into null, and the
 * write method turns a failure into null.
 */
package com.garritro.lib.json;

import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynViewInfoDeserializer;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.widget.AttributeInfoDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * JSON through Gson: fromJson/parseObject read (null on bad input), toJson/f write.
 */
public final class JsonUtil {
    /**
     * Built once when the class loads; Gson instances are thread-safe, so every call shares this
     * one.
     */
    private static final Gson GSON = getGsonBuilder().create();

    private JsonUtil() {
    }

    /**
     * A builder with the app's settings, for callers that add their own: server-described views and Dy* cards are
     * read into the subclass their "type" names.
     */
    public static GsonBuilder getGsonBuilder() {
        // A new builder per call, so settings a caller adds never reach the shared GSON.
        return new GsonBuilder()
                .registerTypeAdapter(DynViewInfo.class, new DynViewInfoDeserializer())
                .registerTypeAdapter(DyBaseData.class, new AttributeInfoDeserializer());
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    /**
     * Gson writes a null object as the text null; only a failure gives a null String.
     */
    public static String toJson(Object o) {
        try {
            return GSON.toJson(o);
        } catch (Exception e) {
            return null;
        }
    }
}
