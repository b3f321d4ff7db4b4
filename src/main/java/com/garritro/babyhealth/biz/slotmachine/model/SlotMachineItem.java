package com.garritro.babyhealth.biz.slotmachine.model;

/**
 * One picture on a slot machine reel.
 */
public class SlotMachineItem {

    private final int resId;

    public SlotMachineItem(int resId) {
        this.resId = resId;
    }

    /** Drawable resource of the picture. */
    public int getResId() {
        return resId;
    }
}
