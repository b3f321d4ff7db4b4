/*
 * Button model that adds one footer-button text, a DyTextData, to the shared DyBaseData fields.
 */
package com.garritro.lib.ui.dys.model.base;

public class DyButtonData extends DyBaseData {
    private DyTextData footButtonText;

    public DyTextData getFootButtonText() {
        return footButtonText;
    }

    public void setFootButtonText(DyTextData footButtonText) {
        this.footButtonText = footButtonText;
    }
}
