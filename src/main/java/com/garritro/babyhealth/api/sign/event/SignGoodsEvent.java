package com.garritro.babyhealth.api.sign.event;

/**
 * Posted when a goods category tab of the sign-in page is chosen. clickType says which tab strip
 * sent it (0 = first load, 1 = header strip, 2 = title bar strip) so the other strip can follow.
 */
public class SignGoodsEvent {

    private final String id;
    private final int index;
    private final int clickType;
    private final String name;

    /** The first selection of a strip (clickType 0). */
    public SignGoodsEvent(String id, int index, String name) {
        this(id, index, 0, name);
    }

    public SignGoodsEvent(String id, int index, int clickType, String name) {
        this.id = id;
        this.index = index;
        this.clickType = clickType;
        this.name = name;
    }

    /** Category id. */
    public String getId() {
        return id;
    }

    /** Position of the tab in its strip. */
    public int getIndex() {
        return index;
    }

    public int getClickType() {
        return clickType;
    }

    /** Category name. */
    public String getName() {
        return name;
    }
}
