/*
 * Card footer model holding a footer text and a footer button. The button is a DyButtonData that
 * carries its own footer-button text, so a footer has two separate text slots.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyButtonData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyFootData extends DyBaseData{

    private DyTextData footText;

    private DyButtonData footButton;

    public DyButtonData getFootButton() {
        return footButton;
    }

    public DyTextData getFootText() {
        return footText;
    }

    public void setFootButton(DyButtonData footButton) {
        this.footButton = footButton;
    }

    public void setFootText(DyTextData footText) {
        this.footText = footText;
    }
}
