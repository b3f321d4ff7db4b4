package com.garritro.lib.ui.dys.model.base;

/**
 * A text element: the text, with its colour as the first entry of bg.
 */
public class DyTextData extends DyBaseData {
    private String text;

    public DyTextData() {
    }

    public DyTextData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
