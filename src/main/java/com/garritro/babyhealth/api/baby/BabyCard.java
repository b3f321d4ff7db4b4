package com.garritro.babyhealth.api.baby;

import com.garritro.lib.model.user.Child;

/**
 * Pairs a Child with a flag marking it as the current card; the flag starts false until setCur is
 * called.
 */
public class BabyCard {

    private Child child;

    private boolean isCur;

    public BabyCard(Child child) {
        this.child = child;
    }

    public Child getChild() {
        return child;
    }

    public boolean isCur() {
        return isCur;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public void setCur(boolean cur) {
        isCur = cur;
    }
}
