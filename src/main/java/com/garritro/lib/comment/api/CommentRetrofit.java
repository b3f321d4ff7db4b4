/*
 * Hands out one shared APIService built from the Retrofit instance that RetrofitBase returns.
 */
package com.garritro.lib.comment.api;

import com.garritro.lib.api.base.RetrofitBase;

public class CommentRetrofit {

    /**
     * Holder class: the service is created on the first getAPIService call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class CommentAPIServiceHolder {
        private static APIService service = RetrofitBase.getRetrofit().create(APIService.class);

        static APIService getService() {
            return service;
        }
    }

    public static APIService getAPIService() {
        return CommentAPIServiceHolder.getService();
    }

}
