/*
 * Holds the numeric resource type codes used by collection requests and maps some of them to
 * guest-facing string resources. Only knowledge, lecture, coup, audio, audio album and course are
 * in the map. Topic, baby listen album and recipe have no entry, so looking them up returns null.
 */
package com.garritro.lib.api.collection;

import com.garritro.lib.R;

import java.util.HashMap;
import java.util.Map;

public class CollectionResourceType {
    /**
     * 知识
     */
    public static final int TYPE_KNOWLEDGE = 1;
    /**
     * 直播详情
     */
    public static final int TYPE_LECTURE = 4;
    /**
     * 小课详情
     */
    public static final int TYPE_COUP = 6;


    /**
     * 音频
     */
    public static final int TYPE_AUDIO = 7;

    /**
     * 音频专辑
     */
    public static final int TYPE_AUDIO_ALBUM = 21;
    /**
     * 大课
     */
    public static final int TYPE_COURSE = 5;

    /**
     * 个人话题
     */
    public static final int TYPE_TOPIC = 20;

    /**
     * 宝宝视听专辑
     */
    public static final int TYPE_BABY_LISTEN_ALBUM = 26;

    /**
     * 食谱
     */
    public static final int TYPE_RECIPE = 15;

    /**
     * Keys are the TYPE constants and values are R.string ids, filled by an instance initializer
     * of an anonymous HashMap subclass. For example, get(7) gives R.string.guest_audio_favorite,
     * while get(20) gives null.
     */
    public static Map<Integer,Integer> sGuestCollectionNoticeMap = new HashMap<Integer,Integer>(){
        {
            put(TYPE_KNOWLEDGE, R.string.guest_knowledge_favorite);
            put(TYPE_LECTURE, R.string.guest_lecture_favorite);
            put(TYPE_COUP, R.string.guest_coup_favorite);
            put(TYPE_AUDIO, R.string.guest_audio_favorite);
            put(TYPE_AUDIO_ALBUM, R.string.guest_audio_album_favorite);
            put(TYPE_COURSE, R.string.guest_course_favorite);
        }
    };
}
