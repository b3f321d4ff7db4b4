/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** One piece (video or picture) of a composed video. */
public class PLComposeItem {

    public enum ItemType {
        VIDEO,
        IMAGE
    }

    private String filePath;
    private ItemType itemType = ItemType.VIDEO;
    private long durationMs;
    private long transitionTimeMs;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public PLComposeItem setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public PLComposeItem setItemType(ItemType itemType) {
        this.itemType = itemType;
        return this;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public PLComposeItem setTransitionTimeMs(long transitionTimeMs) {
        this.transitionTimeMs = transitionTimeMs;
        return this;
    }
}
