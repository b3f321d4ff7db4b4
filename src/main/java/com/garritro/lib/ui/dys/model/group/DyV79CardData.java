/*
 * Card model extending DyCardWithTitleInd with a footer block and an unfold flag; the flag
 * defaults to false and changes only through setUnfold.
 */
package com.garritro.lib.ui.dys.model.group;

public class DyV79CardData extends DyCardWithTitleInd {
    private DyV79FootData foot;

    private boolean isUnfold;

    public DyV79FootData getFoot() {
        return foot;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setFoot(DyV79FootData foot) {
        this.foot = foot;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }
}
