/*
 * Turns a speech-recognition JSON result into plain text by joining the first "w" of each "ws"
 * segment; a segment whose "cw" is empty adds nothing.
 */
package com.garritro.lib.third.xunfeiyun.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of a speech-recognition result: {"ws":[{"cw":[{"w":"..."}]}, ...]} gives the
 * first candidate word of each segment, joined.
 */
public final class JsonParser {
    private JsonParser() {
    }

    public static String parseIatResult(String json) {
        StringBuilder sb = new StringBuilder();
        // Null input or a missing "ws" array gives "".
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray cw = words.getJSONObject(i).optJSONArray("cw");
                if (cw != null && cw.length() > 0) {
                    sb.append(cw.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            // Malformed input returns the words gathered before the failure, e.g. two good
            // segments followed by a broken one give the first two words.
            return sb.toString();
        }
        return sb.toString();
    }
}
