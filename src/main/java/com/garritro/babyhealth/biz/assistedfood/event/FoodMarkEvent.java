/*
 * Event that carries an int type and an optional food id; create builds one from the type, and
 * setFoodId returns the same instance so the id can be chained on.
 */
package com.garritro.babyhealth.biz.assistedfood.event;

import com.garritro.lib.eventbus.event.BaseEvent;

/**
 * 标记辅食事件
 */
public class FoodMarkEvent extends BaseEvent {

    /**
     * FoodLikeLevelTabFragment removes one row only for TYPE_SECOND; any other type makes it
     * reload on its next resume.
     */
    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    public static final int TYPE_THIRD = 3;

    /**
     * 类型
     */
    private int type;

    /**
     * 标记食物的id
     */
    private String id;

    public FoodMarkEvent(int type) {
        this.type = type;
    }

    public static FoodMarkEvent create(int type) {
        return new FoodMarkEvent(type);
    }

    public int getType() {
        return type;
    }

    public String getFoodId() {
        return id;
    }

    public FoodMarkEvent setFoodId(String id) {
        this.id = id;
        return this;
    }
}
