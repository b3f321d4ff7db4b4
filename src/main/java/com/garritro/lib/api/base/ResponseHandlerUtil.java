package com.garritro.lib.api.base;

import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.api.ServerCode;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * State shared by the response handling: the "WeChat account without union id" flag (set when an
 * answer carries business code ServerCode.WX_NO_UNION_ID; while it is set, the router lets only
 * the re-authorization page through) and the classes whose fields JSON parsing skips.
 */
public final class ResponseHandlerUtil {
    private static volatile boolean sWxNoUnionId = false;
    private static final Set<Class<?>> sSkipClasses = new CopyOnWriteArraySet<>();

    private ResponseHandlerUtil() {
    }

    public static boolean isWxNoUnionId() {
        return sWxNoUnionId;
    }

    public static void resetWxNoUnionIdFlag() {
        sWxNoUnionId = false;
    }

    /** Called for every parsed answer. */
    public static void onResponse(APIBaseResponse<?> response) {
        if (response != null && !response.isSuccess()
                && String.valueOf(ServerCode.WX_NO_UNION_ID).equals(response.getBscode())) {
            sWxNoUnionId = true;
        }
    }

    /** Fields declared in, or typed as, this class are left out when answers are parsed. */
    public static void addSkipClass(Class<?> cls) {
        if (cls != null) {
            sSkipClasses.add(cls);
        }
    }

    public static boolean isSkipped(Class<?> cls) {
        return cls != null && sSkipClasses.contains(cls);
    }
}
