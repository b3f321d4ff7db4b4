/*
 * Static notifyError takes a response listener plus a nullable error code and exception.
 */
package com.garritro.lib.api;

import androidx.annotation.Nullable;

public final class ResponseErrorNotifier<T> {

    public static void notifyError(APIBase.ResponseListener responseListener, @Nullable String code, @Nullable Exception error) {
    }
}
