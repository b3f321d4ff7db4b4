/*
 * Read-only value pairing a list position with a distance.
 */
package com.garritro.babyhealth.biz.mine.events

class LocateEvent(val position: Int, val distance: Int)
