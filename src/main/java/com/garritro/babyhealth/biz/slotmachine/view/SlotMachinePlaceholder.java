/*
 * Declares an empty final class with no members of its own.
 */
package com.garritro.babyhealth.biz.slotmachine.view;

public final class SlotMachinePlaceholder {
}
