/*
 * Event holding a praise or favorite change. The type is fixed at construction, and the two TYPE
 * constants name praise-view and favorite-view updates. The flags start false and the counts start
 * at 0 until set.
 */
package com.garritro.babyhealth.biz.model;

public class UpdateCoupDetailEvent {
    /**
     * Distinct single-bit values that getType can be compared against.
     */
    public final static int TYPE_UPDATE_PRAISE_VIEW = 0x01;
    public final static int TYPE_UPDATE_FAVORITE_VIEW = 0x02;

    private int type;
    private boolean isPraised = false;
    private boolean isFavorite = false;
    private int praisedCount;
    private int favoriteCount;

    public UpdateCoupDetailEvent(int type) {
        this.type = type;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getType() {
        return type;
    }
}
