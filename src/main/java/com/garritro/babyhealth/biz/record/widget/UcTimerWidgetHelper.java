/*
 * Declares an empty final class with no members and no behaviour.
 */
package com.garritro.babyhealth.biz.record.widget;

public final class UcTimerWidgetHelper {
}
