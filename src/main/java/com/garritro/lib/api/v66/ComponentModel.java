/*
 * Holds one server-described element as plain data. Only id, text and skipModel have setters;
 * every other field is filled when the object is parsed or stays at its default of null, 0 or
 * false.
 */
package com.garritro.lib.api.v66;

import java.io.Serializable;

/**
 * A server-described UI element (mostly a button): its id, texts, colours and background, and
 * where a tap leads (skipModel).
 */
public class ComponentModel implements Serializable {
    private String id;
    private String text;
    private String text2;
    private String showMsg;
    private String textColor;
    private String bgColor;
    private String icon;
    private int type;
    private int status;
    private SkipModel skipModel;
    private String name;
    private int radius;
    private boolean checked;


    /**
     * Leaves every field at its default; the setters or parsing fill them afterwards.
     */
    public ComponentModel() {
    }

    /** A text-only label or link. */
    public ComponentModel(String text) {
        // Sets only text. type, status and radius stay 0, checked stays false, and skipModel and
        // the other strings stay null, so callers reading getSkipModel must allow for null.
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public SkipModel getSkipModel() {
        return skipModel;
    }

    public void setSkipModel(SkipModel skipModel) {
        this.skipModel = skipModel;
    }
}
