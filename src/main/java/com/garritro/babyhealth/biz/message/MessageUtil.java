package com.garritro.babyhealth.biz.message;

import android.text.TextUtils;

import com.garritro.babyhealth.api.susermsg.FindUserMsgsRequest;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Orders the message center list and sets its display flags.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    /** Newest first; the time texts ("yyyy-MM-dd HH:mm:ss") order as strings. */
    public static void sort(List<FindUserMsgsRequest.MessageInfor> messages) {
        if (messages == null || messages.size() < 2) {
            return;
        }
        Collections.sort(messages, new Comparator<FindUserMsgsRequest.MessageInfor>() {
            @Override
            public int compare(FindUserMsgsRequest.MessageInfor a, FindUserMsgsRequest.MessageInfor b) {
                String ta = a.getTime() == null ? "" : a.getTime();
                String tb = b.getTime() == null ? "" : b.getTime();
                return tb.compareTo(ta);
            }
        });
    }

    /**
     * Sorts the list (newest first; the callers mark before they sort) and sets its date display
     * flags: the first message of each day shows the date (every message when showAll is true),
     * and today's first and last messages are marked.
     */
    public static void markAll(List<FindUserMsgsRequest.MessageInfor> messages, boolean showAll) {
        if (messages == null) {
            return;
        }
        sort(messages);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String prevDay = null;
        int firstToday = -1;
        int lastToday = -1;
        for (int i = 0; i < messages.size(); i++) {
            FindUserMsgsRequest.MessageInfor m = messages.get(i);
            String day = dayOf(m.getTime());
            m.setShowDateTime(showAll || !TextUtils.equals(day, prevDay));
            m.setIsTodayFirst(false);
            m.setIsTodayLast(false);
            if (TextUtils.equals(day, today)) {
                if (firstToday < 0) {
                    firstToday = i;
                }
                lastToday = i;
            }
            prevDay = day;
        }
        if (firstToday >= 0) {
            messages.get(firstToday).setIsTodayFirst(true);
            messages.get(lastToday).setIsTodayLast(true);
        }
    }

    private static String dayOf(String time) {
        if (time == null) {
            return "";
        }
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
