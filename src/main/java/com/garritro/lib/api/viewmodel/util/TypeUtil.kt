/*
 * Builds a ParameterizedType at runtime from a raw class and argument types, always with a null
 * owner type.
 */
package com.garritro.lib.api.viewmodel.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

object TypeUtil {
    /**
     * For example, type(List::class.java, String::class.java) describes List<String>, and passing
     * one result as an argument to another call nests types.
     */
    fun type(raw: Class<*>, vararg args: Type): ParameterizedType {
        return object : ParameterizedType {
            override fun getRawType(): Type {
                return raw
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getActualTypeArguments(): Array<Type> {
                // A fresh copy is returned on every call, so callers cannot change the captured
                // vararg array.
                return Arrays.copyOf(args, args.size)
            }
        }
    }
}
