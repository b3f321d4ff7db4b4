/*
 * Builds one shared OkHttp client and one Retrofit on top of it, each created lazily under
 * double-checked locking on the class and kept in a volatile static. getRetrofit calls getClient,
 * so Retrofit calls share that client and its interceptor. The interceptor rebuilds each request
 * with signed headers computed from its full URL. The nested factory turns response bodies into
 * the call's declared type through the app's Gson.
 */
package com.garritro.lib.api.base;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.Header;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The one OkHttp client of the app's API calls and the Retrofit built on it (base url
 * APIConfig.BASE). Every request of the client gets the signed common headers like APIBase's
 * requests; Retrofit bodies are written and read as JSON with Gson.
 */
public final class RetrofitBase {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built client.
     */
    private static volatile OkHttpClient sClient;
    private static volatile Retrofit sRetrofit;

    private RetrofitBase() {
    }

    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (RetrofitBase.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();
                                    Request.Builder b = request.newBuilder();
                                    // Signs the full URL string, query included, with the common
                                    // headers; a null array leaves the request as it came.
                                    Header[] headers = APIBase.getSignHeader(request.url().toString(), APIUtils.getCommonHeaders(), null);
                                    if (headers != null) {
                                        for (Header h : headers) {
                                            // Skips any header with a null name or value, or with
                                            // a character outside printable ASCII (space to
                                            // tilde); an empty value still matches and is sent.
                                            if (h != null && h.getName() != null && h.getValue() != null
                                                    && h.getValue().matches("[\\x20-\\x7e]*")) {
                                                // header() replaces any header of the same name
                                                // already on the request rather than adding a second
                                                // one.
                                                b.header(h.getName(), h.getValue());
                                            }
                                        }
                                    }
                                    return chain.proceed(b.build());
                                }
                            })
                            .build();
                }
            }
        }
        return sClient;
    }

    public static Retrofit getRetrofit() {
        if (sRetrofit == null) {
            synchronized (RetrofitBase.class) {
                if (sRetrofit == null) {
                    sRetrofit = new Retrofit.Builder()
                            .baseUrl(APIConfig.BASE + "/")
                            .client(getClient())
                            .addConverterFactory(RequestBodyConverterFactory.create())
                            .addConverterFactory(new GsonResponseFactory())
                            .build();
                }
            }
        }
        return sRetrofit;
    }

    /** Reads a response body as JSON into the call's declared type. */
    private static final class GsonResponseFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            final Gson gson = APIUtils.getGson();
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        return gson.fromJson(value.charStream(), type);
                    } finally {
                        // Closing in finally releases the body and its connection even when
                        // parsing throws.
                        value.close();
                    }
                }
            };
        }
    }
}
