/*
 * Carries one boolean selected flag, set at construction and read back through isSelected.
 */
package com.garritro.babyhealth.biz.recipe.event;

public class FoodMarkEvent {
    private boolean selected;

    public FoodMarkEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
