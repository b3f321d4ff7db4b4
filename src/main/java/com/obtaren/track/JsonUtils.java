/*
 * Helpers for building org.json values. Two put methods add a key only when the value is present
 * and is not one of some decoded sentinel strings, and they never overwrite an existing key. The
 * rest split a delimited string into a set, turn a JSONArray into a list of distinct non-empty
 * strings, and append one array's elements to another.
 */
package com.obtaren.track;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    //如果合法，则添加到JSON中，包括空值判断和重复值判断
    public static void putValidValue(Context c, JSONObject json, String key, Object value, boolean is_numeric) {
        try {
            if (value == null || TextUtils.isEmpty(value.toString())
                    || StringDecoder.decode("").equalsIgnoreCase(value.toString())
                    || StringDecoder.decode("").equalsIgnoreCase(value.toString())) {
                return;
            }
            if (json.has(key)) {
                return;
            }
            json.put(key, value);
        } catch (Throwable e) {
        }
    }

    /**
     * Same rule as putValidValue, with one sentinel and an extra check that rejects an empty key.
     */
    public static void putIfValid(JSONObject json, String key, Object value) {
        try {
            if (TextUtils.isEmpty(key)
                    || value == null
                    || TextUtils.isEmpty(value.toString())
                    || StringDecoder.decode("").equalsIgnoreCase(value.toString())) {
                return;
            }
            if (json.has(key)) {
                return;
            }
            json.put(key, value);
        } catch (Throwable e) {
        }
    }

    /**
     * Removes two decoded regular-expression patterns with replaceAll, splits on a third, then
     * strips the first and last character of each piece, so "xaby" becomes "ab". A piece shorter
     * than two characters throws and ends the loop, returning the set built so far. A null s
     * returns an empty set.
     */
    public static Set<String> splitToSet(String s) {
        Set<String> set = new HashSet<String>();
        try {
            String[] data = s.replaceAll(StringDecoder.decode(""), "")
                    .replaceAll(StringDecoder.decode(""), "")
                    .split(StringDecoder.decode(""));
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    String packageName = data[i];
                    packageName = packageName.substring(1, packageName.length() - 1);
                    set.add(packageName);
                }
            }
        } catch (Throwable e) {

        }

        return set;
    }

    /**
     * Keeps first-seen order and drops empty strings and duplicates, with the list.contains check
     * making this quadratic in the array length. optString turns non-string elements into their
     * string form.
     */
    public static List<String> toList(JSONArray jo) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < jo.length(); i++) {
            String tmp = jo.optString(i);
            if (!TextUtils.isEmpty(tmp) && !list.contains(tmp)) {
                list.add(tmp);
            }
        }
        return list;
    }

    /**
     * Appends b's non-null elements to a and returns a, so the caller's array is modified, and a
     * null a is replaced by a new array. Duplicates are kept: merging [1] and [1,2] gives [1,1,2].
     */
    public static JSONArray merge(JSONArray a, JSONArray b) {
        if (a == null) {
            a = new JSONArray();
        }
        if (b == null || b.length() <= 0) {
            return a;
        }
        for (int i = 0; i < b.length(); i++) {
            Object obj = b.opt(i);
            if (obj != null) {
                a.put(obj);
            }
        }
        return a;
    }
}
