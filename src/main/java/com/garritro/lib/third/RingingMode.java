package com.garritro.lib.third;

/**
 * Which ring a call plays: the system ringtone for an incoming call, the app's own incoming
 * sound, or the outgoing tone.
 */
public enum RingingMode {
    Incoming, Incoming_Custom, Outgoing
}
