package com.garritro.biz.collection;

import java.util.List;

/**
 * The reasons sent with a praise: the reason ids the listener carries (none by default).
 */
public final class PraiseReasonUtil {
    private PraiseReasonUtil() {
    }

    @SuppressWarnings("rawtypes")
    public static List getPraiseReasons(UpdatePraiseStatusListener listener) {
        return listener == null ? null : listener.getReasonIds();
    }
}
