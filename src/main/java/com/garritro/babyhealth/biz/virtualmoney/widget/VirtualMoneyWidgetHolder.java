/*
 * Declares an empty final holder class with no members or behavior.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

public final class VirtualMoneyWidgetHolder {
}
