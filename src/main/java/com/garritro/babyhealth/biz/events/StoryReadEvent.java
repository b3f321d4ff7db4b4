package com.garritro.babyhealth.biz.events;

/**
 * A prenatal story was marked read (reader 1) or unread (reader 0).
 */
public class StoryReadEvent {

    private final int storyId;
    private final int reader;

    public StoryReadEvent(int storyId, int reader) {
        this.storyId = storyId;
        this.reader = reader;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getReader() {
        return reader;
    }
}
