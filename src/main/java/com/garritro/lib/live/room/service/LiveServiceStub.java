/*
 * Empty final class with no fields or methods.
 */
package com.garritro.lib.live.room.service;

public final class LiveServiceStub {
}
