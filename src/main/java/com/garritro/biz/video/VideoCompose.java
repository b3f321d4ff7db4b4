/*
 * Joins a list of videos and images into one output video with an optional background track, using
 * Qiniu's short video composer. Callers get a library save listener from initListener, pass it to
 * setListener, then call compose; cancel stops a running job. The composer and encode settings are
 * made on the first compose and reused after that, so later calls keep the first context and
 * encoding values.
 */
package com.garritro.biz.video;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.video.ExportInfo;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.third.qiniu.util.QiNiuShortVideoUtil;
import com.garritro.lib.third.qiniu.util.VideoComposeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCompose<T> {

    public final static String TAG = new String("VideoCompose");

    private PLShortVideoComposer composer = null;
    private PLVideoEncodeSetting encodeSetting = null;

    /**
     * Held as Object and cast to PLVideoSaveListener in compose, so a listener of any other type
     * fails there with ClassCastException; null passes the cast.
     */
    private Object listener = null;

    public interface VideoSaveListener {
        public void onSaveVideoSucceeded(String videoPath, long duration);

        public void onSaveVideoFailed(int erroCode);

        public void onSaveVideoCanceled();

        public void onSaveVideoProgress(int percentage);
    }

    /**
     * Unchecked cast: the caller chooses T, so the result must be assigned to the type
     * VideoComposeUtil really returns, or the error shows up later.
     */
    public static <T> T initListener(Context context, VideoSaveListener listener) {
        return (T) VideoComposeUtil.initListener(context, listener);
    }

    public void compose(Context context, List<ExportInfo> videoPaths, String outputName, String bgmPath, List<String> tempList) {
        LogUtil.i(TAG, "compose bgmPath : " + (bgmPath == null ? "null" : bgmPath));
        // With no items to join, it returns before creating the composer, so the listener is never
        // told anything.
        if (Util.getCount(videoPaths) == 0) {
            return;
        }
        if (composer == null) {
            composer = new PLShortVideoComposer(context);
        }
        if (encodeSetting == null) {
            encodeSetting = new PLVideoEncodeSetting(context);
            // Levels go through QiNiuShortVideoUtil's mapping; size level 14, bitrate level 5 and
            // 25 fps take effect only when the setting is first created.
            encodeSetting.setEncodingSizeLevel(QiNiuShortVideoUtil.getEncodingSizeLevel(14));
            encodeSetting.setEncodingBitrate(QiNiuShortVideoUtil.getEncodingBitrate(5));
            encodeSetting.setEncodingFps(25);      /* 设置编码帧率 */
        }

        List<PLComposeItem> imageVideoItemList = new ArrayList<>();
        for (ExportInfo videoPath : videoPaths) {
            final PLComposeItem composeItem = new PLComposeItem(videoPath.getPath());
            composeItem.setDurationMs(videoPath.getDuration());
            if (videoPath.getResourceType() == 1) { // 1为视频
                composeItem.setItemType(PLComposeItem.ItemType.VIDEO);
            } else {
                composeItem.setItemType(PLComposeItem.ItemType.IMAGE);
            }
            // No transition between consecutive items: each cuts straight to the next.
            composeItem.setTransitionTimeMs(0L);

            String path = videoPath.getPath();
            // Images are scaled and rotated to fit 720x1280 into a sibling file ending in .rotate.
            // When a different, non-empty path comes back, the item uses it and the path is added
            // to tempList, so tempList must not be null; otherwise the original file is kept.
            if (HybridImageVideoUtil.isTypeImage(videoPath.getResourceType())) {
                String scanPath = ImageUtil.getScaleRotateImagePath(context, path, path + ".rotate", 720, 1280);
                if (!path.equals(scanPath) && !TextUtils.isEmpty(scanPath)) {
                    composeItem.setFilePath(scanPath);
                    tempList.add(scanPath);
                }
            }


            imageVideoItemList.add(composeItem);
        }
        LogUtil.i(TAG, "compose start");
        // Source and background volume are both 1.0. A false return means the job did not start;
        // that is only logged and not reported to the caller.
        if (!composer.composeItems(imageVideoItemList, outputName, encodeSetting, bgmPath, 1.0f, 1.0f, (PLVideoSaveListener) listener)) {
            LogUtil.i(TAG, "开始拼接失败！");
        }
    }

    public void cancel() {
        if (composer != null) {
            composer.cancelComposeItems();
        }
    }

    public void setListener(T listener) {
        try {
            this.listener = listener;
        } catch (Throwable throwable) {
            LogUtil.i(TAG, "setListener exception " + throwable.toString());
        }
    }
}
