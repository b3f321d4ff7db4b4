package com.garritro.lib.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Registered under "/service/json" as the router's serialization service, backed by Gson.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * 通过json格式字符串转换成指定的类
     *
     * @param text json字符串
     * @param clazz 转换类
     * @param <T> 泛型
     * @return T 类
     */
    @Override
    public <T> T parseObject(String text, Type clazz) {
        // gson is created only in init, so calling any method before init throws
        // NullPointerException.
        return gson.fromJson(text, clazz);
    }

    /**
     * 通过将object转换成json字符串
     *
     * @param instance java对象
     * @return String json字符串
     */
    @Override
    public String object2Json(Object instance) {
        // A null instance returns null instead of Gson's "null" text.
        return instance == null ? null : gson.toJson(instance);
    }

    /**
     * 通过json字符串转换成类
     *
     * @param input json字符串
     * @param clazz 转换的类
     * @param <T> 泛型
     * @return T 类
     */
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    private Gson gson;
}
