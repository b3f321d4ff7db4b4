/*
 * Returns a fixed introduce type of 0 for any listener, null included.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

public final class AudioIntroduceHelper {

    public static int defaultIntroduceType(AudioAlbumListFragment.AudioIntroduceListener audioIntroduceListener) {
        return 0;
    }
}
