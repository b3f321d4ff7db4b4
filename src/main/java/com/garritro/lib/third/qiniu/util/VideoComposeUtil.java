/*
 * Joins a list of video and image clips into one output video with the short-video SDK, and adapts
 * the SDK's save callbacks to the app's own listener. compose creates the composer and encode
 * settings on first use and reuses them afterwards. It turns each export entry into a compose
 * item, writing rescaled images to temporary files that it adds to the caller's delete list, then
 * starts composing. cancel stops a running job on that same composer. When the context is an
 * Activity, failures and progress are reported on its UI thread.
 */
package com.garritro.lib.third.qiniu.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.video.ExportInfo;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.video.VideoCompose;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.List;

public class VideoComposeUtil {

    @Insert(target = VideoCompose.class)
    public static final String TAG = "VideoCompose";

    @Insert(target = VideoCompose.class, fieldClzName = "com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting")
    private PLVideoEncodeSetting setting;
    @Insert(target = VideoCompose.class, fieldClzName = "com.qiniu.pili.droid.shortvideo.PLShortVideoComposer")
    private PLShortVideoComposer shortVideoComposer;
    @Insert(target = VideoCompose.class, fieldClzName = "java.lang.Object")
    private Object listener;

    @Insert(target = VideoCompose.class, replace = true)
    public static PLVideoSaveListener initListener(final Context context, final VideoCompose.VideoSaveListener saveListener) {
        return new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String filepath) {
                if (saveListener != null) {
                    // The reported duration is read, in milliseconds, from the finished output
                    // file itself.
                    PLMediaFile file = new PLMediaFile(filepath);
                    long duration = file.getDurationMs();
                    LogUtil.i(TAG, "onSaveVideoSuccess filepath : "+filepath);
                    saveListener.onSaveVideoSucceeded(filepath, duration);
                }
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                LogUtil.i(TAG, "onSaveVideoFailed errorCode : " + errorCode);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saveListener != null) {
                                saveListener.onSaveVideoFailed(errorCode);
                            }
                            ToastUtil.show(context, "errorCode : " + errorCode);
                        }
                    });
                } else if (saveListener != null) {
                    saveListener.onSaveVideoFailed(errorCode);
                }
            }

            @Override
            public void onSaveVideoCanceled() {
                LogUtil.i(TAG, "onSaveVideoCanceled");
                if (saveListener != null) {
                    saveListener.onSaveVideoCanceled();
                }
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                LogUtil.i(TAG, "onProgressUpdate percentage : " + percentage);
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saveListener != null) {
                                // The fraction becomes a whole percent, truncated: 0.456 gives 45.
                                saveListener.onSaveVideoProgress((int) (100 * percentage));
                            }
                        }
                    });
                }
            }
        };
    }

    @Insert(target = VideoCompose.class, replace = true)
    public void cancel(){
        if(shortVideoComposer != null){
            shortVideoComposer.cancelComposeItems();
        }
    }

    @Insert(target = VideoCompose.class, replace = true)
    public void compose(final Context context, List<ExportInfo> exportInfoList, String outputPath, String bgmPath, final List<String> needDeleteFilePathList) {
        LogUtil.i(TAG, "compose bgmPath : " + (bgmPath == null ? "null" : bgmPath));
        // Returns early, creating nothing, when Util.getCount reports no entries.
        if (Util.getCount(exportInfoList) == 0) {
            return;
        }
        // The composer and the encode setting are created once and kept, so later calls reuse the
        // first context and values.
        if (shortVideoComposer == null) {
            shortVideoComposer = new PLShortVideoComposer(context);
        }
        if (setting == null) {
            setting = new PLVideoEncodeSetting(context);
            // Fixed levels 14 and 5 are mapped through QiNiuShortVideoUtil, and the frame rate is
            // 25 per second.
            setting.setEncodingSizeLevel(QiNiuShortVideoUtil.getEncodingSizeLevel(14));
            setting.setEncodingBitrate(QiNiuShortVideoUtil.getEncodingBitrate(5));
            setting.setEncodingFps(25);
        }

        List<PLComposeItem> composeItemList = new ArrayList<>();
        for (ExportInfo info : exportInfoList) {
            PLComposeItem item = new PLComposeItem(info.getPath());
            item.setDurationMs(info.getDuration());
            // Resource type 1 is composed as video and every other type as an image; transitions
            // between items are disabled.
            item.setItemType(info.getResourceType() == 1 ? PLComposeItem.ItemType.VIDEO : PLComposeItem.ItemType.IMAGE);
            item.setTransitionTimeMs(0);
            String path = info.getPath();
            if (HybridImageVideoUtil.isTypeImage(info.getResourceType())) {
                // The scaled and rotated copy goes to a sibling file, so a.jpg becomes
                // a.jpg.rotate, with 720 and 1280 as the target size.
                String dstPath = ImageUtil.getScaleRotateImagePath(context, path, path + ".rotate", 720, 1280);
                // The item switches to the copy only when a non-empty path different from the
                // source comes back, and only then is that path queued for deletion, so a source
                // image is never placed on the delete list.
                if (!path.equals(dstPath) && !TextUtils.isEmpty(dstPath)) {
                    item.setFilePath(dstPath);
                    needDeleteFilePathList.add(dstPath);
                }
            }
            composeItemList.add(item);
        }

        LogUtil.i(TAG, "compose start");
        // The result only says whether composing started; completion, failure and progress come
        // later through the listener field, which must hold a PLVideoSaveListener such as one
        // built by initListener, or the cast fails.
        boolean result = shortVideoComposer.composeItems(composeItemList, outputPath, setting, bgmPath, 1f, 1f, (PLVideoSaveListener) listener);
        if (!result) {
            LogUtil.i(TAG, "开始拼接失败！");
        }
    }
}
