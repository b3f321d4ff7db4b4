/*
 * Lets an implementer supply optional statistics as JSON; without an override it returns null.
 */
package com.garritro.lib.ui.dys.widget.play

import org.json.JSONObject

interface DyVideoPlayStatisticsListener{

    fun statisticsInfo() : JSONObject? = null
}
