package com.garritro.babyhealth.api.lecture;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The played positions of a lecture's audios (audio id to position), kept in the local cache.
 */
public class PlayedAudioHistory implements Serializable {

    private Map<String, String> map;

    public PlayedAudioHistory() {
        this.map = new HashMap<>();
    }

    public PlayedAudioHistory(Map<String, String> map) {
        this.map = map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
