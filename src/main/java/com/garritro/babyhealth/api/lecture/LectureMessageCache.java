/*
 * Holds a list of lecture chat messages and returns the same list reference it was given.
 */
package com.garritro.babyhealth.api.lecture;

import java.util.List;

public class LectureMessageCache {

    private List<LectureChatMessage> cache;

    public LectureMessageCache(List<LectureChatMessage> cache) {
        this.cache = cache;
    }

    public List<LectureChatMessage> getCache() {
        return cache;
    }
}
