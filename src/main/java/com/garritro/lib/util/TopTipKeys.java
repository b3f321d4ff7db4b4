/*
 * Builds top-tip keys by prefixing a fixed suffix with the string from
 * UserInforUtil.getMemberStrId(), so different member ids give different keys.
 */
package com.garritro.lib.util;

/**
 * TopTip 的 key，基于用户 ID 生成。
 */
public final class TopTipKeys {

    static {
        String userIdTag = ConstantsUtil.USER_ID_TAG;
    }

    public static String getLectureVideoTopTipKey() {
        return UserInforUtil.getMemberStrId() + "##LectureVideoTopTip";
    }

    public static String getAudioVideoTopTipKey() {
        return UserInforUtil.getMemberStrId() + "##AudioVideoTopTip";
    }
}
