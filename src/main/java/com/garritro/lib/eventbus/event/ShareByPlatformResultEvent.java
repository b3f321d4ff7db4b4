package com.garritro.lib.eventbus.event;

/**
 * Posted with the result of sharing to a platform.
 */
public class ShareByPlatformResultEvent implements java.io.Serializable {
}
