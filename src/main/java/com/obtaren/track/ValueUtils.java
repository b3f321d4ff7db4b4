/*
 * Decides whether a value counts as non-empty. isNotEmpty rejects null, then dispatches on the
 * runtime type to a per-type check. Any other non-null type counts as non-empty.
 */
package com.obtaren.track;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValueUtils {
    /**
     * True only for a non-null list holding at least one element.
     */
    public static boolean isListNotEmpty(List list){

        return !(list== null|| list.size()<1);
    }

    /**
     * Whitespace-only text counts as empty because of the trim. This method has no null check;
     * isNotEmpty rejects null before calling it.
     */
    private static boolean isStringNotEmpty(String value) {
        if (TextUtils.isEmpty(value.trim())) {
            return false;
        }
        return true;
    }

    private static boolean isCollectionNotEmpty(Collection collection) {
        if (collection == null || collection.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * No null check here either; it is only reached through isNotEmpty, which handles null first.
     */
    private static boolean isMapNotEmpty(Map map) {
        if (map.isEmpty()) {
            return false;
        }
        return true;
    }
    private static boolean isJsonArrayNotEmpty(JSONArray value) {
        if (value == null || value.length() <= 0) {
            return false;
        }
        return true;
    }

    private static boolean isJsonObjectNotEmpty(JSONObject value) {
        if (value == null || value.length() <= 0) {
            return false;
        }
        return true;
    }

    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof String) {
            return isStringNotEmpty((String)obj);
        } else if (obj instanceof JSONObject) {
            return isJsonObjectNotEmpty((JSONObject)obj);
        } else if (obj instanceof JSONArray) {
            return isJsonArrayNotEmpty((JSONArray)obj);
        } else if (obj instanceof Collection) {
            return isCollectionNotEmpty((Collection)obj);
        } else if (obj instanceof Map) {
            return isMapNotEmpty((Map)obj);
        }
        // Numbers, booleans and any other type fall through to here, so an Integer 0 or a false
        // Boolean still returns true.
        return true;
    }
}
