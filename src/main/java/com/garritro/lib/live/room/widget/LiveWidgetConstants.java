/*
 * An empty final class: it declares no fields or methods.
 */
package com.garritro.lib.live.room.widget;

public final class LiveWidgetConstants {

}
