/*
 * Holder for a dialog's content: a title string, a component type string and three ComponentModel
 * parts for the label, link and button. All are set once by the constructor and only read
 * afterwards.
 */
package com.garritro.lib.api.v66;

import java.io.Serializable;

public class DialogModel implements Serializable{

    private String title;
    private ComponentModel label;
    private String componentType;
    private ComponentModel link;
    private ComponentModel button;

    /**
     * No argument is checked, so any getter can return null if null was passed here.
     */
    public DialogModel(String title, ComponentModel label, String componentType, ComponentModel link, ComponentModel button) {
        this.title = title;
        this.label = label;
        this.componentType = componentType;
        this.link = link;
        this.button = button;
    }

    public ComponentModel getButton() {
        return button;
    }

    public String getComponentType() {
        return componentType;
    }

    public ComponentModel getLabel() {
        return label;
    }

    public ComponentModel getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
