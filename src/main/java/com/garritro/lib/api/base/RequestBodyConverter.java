/*
 * Turns a Retrofit request body object into a JSON request body.
 */
package com.garritro.lib.api.base;

import com.garritro.lib.json.JsonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a Retrofit @Body object as JSON.
 */
public class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        // A Gson is created from JsonUtil's builder for every body converted.
        return RequestBody.create(JSON, JsonUtil.getGsonBuilder().create().toJson(value));
    }
}
