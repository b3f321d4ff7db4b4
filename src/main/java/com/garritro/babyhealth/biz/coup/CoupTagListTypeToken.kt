/*
 * Gives Gson the full generic type List<CoupTag> for parsing.
 */
package com.garritro.babyhealth.biz.coup

import com.garritro.babyhealth.api.coup.CoupTag
import com.google.gson.reflect.TypeToken

internal class CoupTagListTypeToken : TypeToken<List<CoupTag>>()
