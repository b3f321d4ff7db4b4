/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Values shared by the receivers of a group; listeners hear of changes to the keys they name. */
public class GroupValue {
    private final Map<String, Object> values = new HashMap<>();
    private final List<IReceiverGroup.OnGroupValueUpdateListener> listeners = new ArrayList<>();

    public void putBoolean(String key, boolean value) { j(key, value); }

    public void putInt(String key, int value) { j(key, value); }

    public void putString(String key, String value) { j(key, value); }

    /** Puts a value and tells the listeners that asked for its key. */
    public void j(String key, Object value) {
        values.put(key, value);
        for (IReceiverGroup.OnGroupValueUpdateListener l : new ArrayList<>(listeners)) {
            String[] keys = l.a();
            if (keys != null && Arrays.asList(keys).contains(key)) l.b(key, value);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) { return (T) values.get(key); }

    /** Registers a listener. */
    public void x(IReceiverGroup.OnGroupValueUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** Unregisters a listener. */
    public void y(IReceiverGroup.OnGroupValueUpdateListener listener) { listeners.remove(listener); }

    public void clearValues() { values.clear(); }
}
