/*
 * Holds shared constants for topic types, the ID prefix used for each topic type, and the free and
 * non-free album tags, plus a lookup from topic type to display title.
 */
package com.garritro.babyhealth.biz.knowledge.util;

/**
 * 专辑帮助类
 */

public class AlbumHelper {
    /**
     * 音频、专家列表跳转过来不同类型的专题type
     */
    public static final int TYPE_EIGHT_MINUTE_LECTURE = 1;
    public static final int TYPE_OTHER_EXPERT = 2;
    public static final int TYPE_SONG_TOPIC = 3;
    public static final int TYPE_EXPERT_COURSE = 4;

    /**
     * 专题类型的ID前缀
     */
    public static final String PREFIX_AUDIO_TOPIC = "audioTopic_";
    public static final String PREFIX_SONG_TOPIC = "songTopic_";
    public static final String PREFIX_EXPERT_COURSE = "expertCourse_";

    /**
     * 专辑tag,免费和非免费
     */
    public static final int TYPE_ALBUM_FREE = 1;
    public static final int TYPE_ALBUM_OTHER = 2;

    /**
     * Maps a topic type to its heading; the song topic type, and any value outside 1 to 4, yield
     * an empty title, so no heading text is shown.
     */
    public static String getTypeTitle(int id) {
        String title = "";
        if (id == TYPE_EIGHT_MINUTE_LECTURE) {
            title = "8分钟育儿精讲";
        } else if (id == TYPE_SONG_TOPIC) {
            // 不显示标题
        } else if (id == TYPE_OTHER_EXPERT) {
            title = "其他专家";
        } else if (id == TYPE_EXPERT_COURSE) {
            title = "专家好课";
        }
        return title;
    }
}
