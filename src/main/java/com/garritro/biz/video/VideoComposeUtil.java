/*
 * Returns the video composer supplied by the FFmpegKit-based singleton.
 */
package com.garritro.biz.video;

import com.garritro.lib.third.ffmpegkit.FFmpegKitVideoComposeUtil;

public class VideoComposeUtil {

    public static VideoComposer getVideoComposer() {
        return FFmpegKitVideoComposeUtil.INSTANCE.getComposer();
    }
}
