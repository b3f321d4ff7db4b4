/*
 * Request that returns a given URL and also works out, from the listener's class, which
 * BaseResponseData subclass the listener expects. getGenericType returns that class, or null when
 * none is found.
 */
package com.garritro.lib.api;

import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TransformRequest<T> extends NewAPIBaseRequest{
    private String delegateUrl;
    private Type genericType;

    /**
     * Walks the listener's class and its superclasses, checking the first type argument of each
     * parameterized interface they declare directly. For new ResponseListener<Foo>(){} with Foo
     * extending BaseResponseData, genericType becomes Foo.
     */
    public TransformRequest(String delegateUrl, APIBase.ResponseListener<T> listener) {
        this.delegateUrl = delegateUrl;

        if (listener != null) {
            Class listenerCls = listener.getClass();
            while (listenerCls != null) {
                Type[] genericInterfaces = listenerCls.getGenericInterfaces();
                if (genericInterfaces != null && genericInterfaces.length > 0) {
                    for (Type genericInterface : genericInterfaces) {
                        if (genericInterface instanceof ParameterizedType) {
                            Type[] types = ((ParameterizedType) genericInterface).getActualTypeArguments();
                            Type genericType = types[0];
                            // Only a plain Class counts, so an argument like Foo<Bar> is skipped.
                            if (genericType instanceof Class && BaseResponseData.class.isAssignableFrom((Class) genericType)) {
                                this.genericType = genericType;
                                // This break leaves only the interface loop; the walk still climbs
                                // superclasses, and a match found higher up replaces this one.
                                break;
                            }
                        }
                    }
                }
                listenerCls = listenerCls.getSuperclass();
            }
        }
    }

    public Type getGenericType() {
        return genericType;
    }

    @Override
    public String getUrl() {
        return delegateUrl;
    }
}
