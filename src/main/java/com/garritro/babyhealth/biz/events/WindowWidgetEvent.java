/*
 * Event carrying a type code that posts itself through EventBusUtil, so create followed by post
 * sends it in one line.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.lib.eventbus.EventBusUtil;

public class WindowWidgetEvent {

    private int type;

    public WindowWidgetEvent(int type){
        this.type = type;
    }

    public static WindowWidgetEvent create(int type){
        return new WindowWidgetEvent(type);
    }

    public int getType(){
        return type;
    }

    public void post(){
        EventBusUtil.post(this);
    }

    /**
     * The type can change after creation, so set it before calling post.
     */
    public void setType(int type) {
        this.type = type;
    }
}
