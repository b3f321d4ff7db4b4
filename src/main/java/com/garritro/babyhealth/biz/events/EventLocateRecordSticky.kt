/*
 * Carries a timestamp set at construction and a mutable position that starts at -1.
 */
package com.garritro.babyhealth.biz.events

class EventLocateRecordSticky(timestamp: Long) {

    var timestamp: Long = 0

    var position = -1

    init {
        this.timestamp = timestamp
    }
}
