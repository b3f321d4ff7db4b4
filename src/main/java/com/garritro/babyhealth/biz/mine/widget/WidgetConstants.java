/*
 * Declares an empty final class with no members.
 */
package com.garritro.babyhealth.biz.mine.widget;

public final class WidgetConstants {
}
