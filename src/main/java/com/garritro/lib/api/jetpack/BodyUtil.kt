/*
 * Reflection helpers for BaseApi: one builds the JSON of a request object, the other collects its
 * RequestBodyForm fields as name/value pairs. The shared exclusion strategy keeps form fields and
 * omitted fields out of that JSON, so body never contains itself.
 */
package com.garritro.lib.api.jetpack

import com.garritro.lib.api.APIUtils
import com.garritro.lib.api.NameValuePair
import com.garritro.lib.api.OmittedAnnotation
import com.garritro.lib.api.RequestBodyForm
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import java.util.ArrayList

object BodyUtil {

    /**
     * Skips static fields, fields with modifier bit 128 or 64, and any field marked
     * OmittedAnnotation or RequestBodyForm; no whole class is skipped.
     */
    val exclusionStrategy: ExclusionStrategy = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            if (f.hasModifier(Modifier.STATIC) || f.hasModifier(128) || f.hasModifier(64)) {
                return true
            }
            if (f.getAnnotation(OmittedAnnotation::class.java) != null) {
                return true
            }
            return f.getAnnotation(RequestBodyForm::class.java) != null
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }

    }

    /**
     * Uses a plain GsonBuilder with only the exclusion strategy, not JsonUtil's builder.
     */
    fun <T: BaseApi<*>> getBody(req: T): String {
        val gson = GsonBuilder().setExclusionStrategies(exclusionStrategy).create()
        val map = gson.toJson(req)
        return APIUtils.updateBodyString(map)
    }

    /**
     * Walks from the runtime class through every superclass, so private form fields in BaseApi are
     * found; null values are skipped, others sent via toString, unreadable fields logged and left
     * out.
     */
    fun <T: BaseApi<*>> getBodyParams(req: T): List<NameValuePair> {
        val list: MutableList<NameValuePair> = ArrayList()
        var cls: Class<T>? = req.javaClass
        while (cls != null) {
            val fs = cls.declaredFields
            if (!fs.isNullOrEmpty()) {
                for (f in fs) {
                    f.isAccessible = true
                    val ra = f.getAnnotation(RequestBodyForm::class.java)
                    if (ra != null) {
                        kotlin.runCatching {
                            val v = f[req]
                            if (v != null) {
                                list.add(NameValuePair(f.name, v.toString()))
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            }

            cls = cls.superclass as Class<T>?

        }

        return list
    }

}
