/*
 * Event telling subscribers whether a history delete cleared the member's whole list.
 */
package com.garritro.lib.history.events

class HistoryDeleteEvent constructor(private val clearAll: Boolean) {

    fun isClearAll() : Boolean {
        return clearAll
    }
}
