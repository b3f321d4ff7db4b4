/*
 * Detects repeated clicks on the same object within one second, keeping the last accepted click
 * time per object in a shared static map that each call also prunes.
 */
package com.garritro.lib.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 按钮防止重复点击工具类
 */
public class ButtonClickUtil {
    private static final String TAG = "ButtonClickUtil";

    //点击时间间隔
    private static final long CLICK_INTERVAL = 1000l;
    //点击记录表
    private static HashMap<Object, Long> mLastClickTimeMap = new HashMap<Object, Long> ();

    /**
     * 是否快速的重复点击
     *
     * @param object 点击的view对象
     * @return true、是，false、否
     */
    public static boolean isFastDoubleClick(Object object) {
        if (null == object) {
            return false;
        }

        boolean retVal = false;
        Long lastClickTime = mLastClickTimeMap.get(object);
        long currentTime = System.currentTimeMillis();
        if (null == lastClickTime) {
            mLastClickTimeMap.put(object, currentTime);
        } else {
            long timeSpan = currentTime - lastClickTime;
            // A fast click returns true without refreshing the stored time, so the window runs
            // from the last accepted click. A negative span re-stamps the entry.
            if ((0l <= timeSpan) && (timeSpan < CLICK_INTERVAL)) {
                retVal = true;
            } else {
                mLastClickTimeMap.put(object, currentTime);
            }
        }

        // 清除已过期或时间异常的记录
        Iterator<Map.Entry<Object, Long>> iterator = mLastClickTimeMap.entrySet().iterator();
        // Drops entries that are at least a second old or lie in the future. The entry just
        // stamped has a span of 0 and is kept.
        while (iterator.hasNext()) {
            Map.Entry<Object, Long> entry = iterator.next();
            long span =  currentTime- entry.getValue();
            if (span < CLICK_INTERVAL && span >= 0) {
                continue;
            }
            iterator.remove();
        }

        return retVal;
    }
}
