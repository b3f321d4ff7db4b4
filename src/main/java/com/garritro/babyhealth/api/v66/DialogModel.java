/*
 * Holds the content of one dialog: a title, a label, a component type string, a link and a button.
 * The constructor sets every value once, and the getters only read them, since the class has no
 * setters.
 */
package com.garritro.babyhealth.api.v66;

import com.garritro.lib.api.v66.ComponentModel;

import java.io.Serializable;

public class DialogModel implements Serializable {

    private String title;

    private ComponentModel label;

    private String componentType;

    private ComponentModel link;

    private ComponentModel button;

    /**
     * Arguments are stored as given, with no checks, so any of them may be null.
     */
    public DialogModel(String title, ComponentModel label, String componentType, ComponentModel link, ComponentModel button) {
        this.title = title;
        this.label = label;
        this.componentType = componentType;
        this.link = link;
        this.button = button;
    }

    public String getTitle() {

        return title;
    }

    public ComponentModel getLabel() {
        return label;
    }

    public String getComponentType() {
        return componentType;
    }

    public ComponentModel getLink() {
        return link;
    }

    public ComponentModel getButton() {
        return button;
    }
}
