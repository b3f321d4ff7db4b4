/*
 * A static registry maps a lifecycle key to a list of DyLifeCycleData entries, each carrying an id
 * and a listener. register puts an entry under a key and replaces any entry with the same id.
 * dispatch and dispatchEvent turn an event code into a DyLifeCycleListener call on every entry
 * under that key. removeKey drops a whole key, and removeData drops a single entry by id.
 */
package com.garritro.lib.ui.dys.widget;

import android.text.TextUtils;

import com.garritro.lib.ui.dys.model.statistics.DyLifeCycleData;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyLifeCycleUtil {
    /**
     * These codes choose the callback in dispatchEvent; any other value reaches no listener.
     */
    public static final int EVENT_RESUME = 0x01;
    public static final int EVENT_PAUSE = 0x02;
    public static final int EVENT_USER_VISIBLE_HINT = 0x03;
    public static final int EVENT_HIDDEN_CHANGED = 0x04;

    /**
     * Shared by all callers for the life of the process, so entries stay until removeKey or
     * removeData drops them.
     */
    private static Map<String, List<DyLifeCycleData>> lifeCycleMap = new HashMap<>();

    public static void register(String key, DyLifeCycleData data) {
        // An empty key registers nothing.
        if (null != lifeCycleMap && Util.isNotEmpty(key)) {
            List<DyLifeCycleData> list = lifeCycleMap.get(key);
            if (Util.getCount(list) > 0) {
                for (DyLifeCycleData lifeCycleData : list) {
                    // The break both limits removal to the first matching id and leaves the loop
                    // before the for-each iterator sees the changed list, which would otherwise
                    // throw ConcurrentModificationException.
                    if (TextUtils.equals(lifeCycleData.getId(), data.getId())) {
                        list.remove(lifeCycleData);
                        break;
                    }
                }
            } else {
                list = new ArrayList<>();
            }
            // A re-registered id moves to the end of the list, so dispatch order follows the
            // latest registration.
            list.add(data);
            lifeCycleMap.put(key, list);
        }
    }

    public static void dispatch(String key, int event) {
        dispatchEvent(key, event, false);
    }

    /**
     * The boolean is passed only to the visible-hint and hidden-changed callbacks; dispatch always
     * sends false.
     */
    public static void dispatchEvent(String key, int event, boolean booleaneEvent) {
        // Any Throwable, including one thrown by a listener, is printed and swallowed. Delivery to
        // the entries after the failing one stops for that event.
        try {
            if (null != lifeCycleMap) {
                List<DyLifeCycleData> list = lifeCycleMap.get(key);
                if (Util.getCount(list) > 0) {
                    for (DyLifeCycleData data : list) {
                        if (null != data && null != data.getListener()) {
                            switch (event) {
                                case EVENT_RESUME:
                                    data.getListener().onResume();
                                    break;
                                case EVENT_PAUSE:
                                    data.getListener().onPause();
                                    break;
                                case EVENT_USER_VISIBLE_HINT:
                                    data.getListener().setUserVisibleHint(booleaneEvent);
                                    break;
                                case EVENT_HIDDEN_CHANGED:
                                    data.getListener().onHiddenChanged(booleaneEvent);
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void removeKey(String key) {
        try {
            if (Util.isNotEmpty(key) && null != lifeCycleMap && lifeCycleMap.size() > 0) {
                lifeCycleMap.remove(key);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void removeData(String key, String cacheId) {
        try {
            if (Util.isNotEmpty(key) && null != lifeCycleMap && lifeCycleMap.size() > 0) {
                List<DyLifeCycleData> dataList = lifeCycleMap.get(key);
                if (Util.getCount(dataList) > 0) {
                    for (DyLifeCycleData data : dataList) {
                        if (TextUtils.equals(data.getId(), cacheId)) {
                            // As in register, breaking right after the removal keeps the iterator
                            // from failing on the changed list.
                            dataList.remove(data);
                            break;
                        }
                    }
                    lifeCycleMap.put(key, dataList);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
