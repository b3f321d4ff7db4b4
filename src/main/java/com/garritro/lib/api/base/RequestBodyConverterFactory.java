/*
 * Retrofit converter factory that gives a new RequestBodyConverter for every body parameter,
 * whatever its type or annotations.
 */
package com.garritro.lib.api.base;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RequestBodyConverterFactory extends Converter.Factory {

    public static RequestBodyConverterFactory create() {
        return new RequestBodyConverterFactory();
    }
    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // This never returns null, so Retrofit stops here and never asks factories registered
        // after this one for request bodies.
        return new RequestBodyConverter<>();
    }
}
