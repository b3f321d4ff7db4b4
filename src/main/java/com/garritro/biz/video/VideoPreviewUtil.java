/*
 * Wraps Qiniu's short video editor around one video file. init opens the file and binds an editor
 * to the given surface view. loadFrames draws thumbnails from that file, and trim cuts it with the
 * default filter. init must run first, because both other methods use the media file, editor and
 * setting it creates.
 */
package com.garritro.biz.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.lib.third.qiniu.util.FramesTask;
import com.garritro.lib.third.qiniu.util.QiNiuShortVideoUtil;
import com.garritro.lib.util.LogUtil;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.util.List;

public class VideoPreviewUtil {

    private PLMediaFile mediaFile = null;
    private PLShortVideoEditor editor = null;
    private PLVideoEditSetting editSeting = null;

    public void loadFrames(ImageView thumbnailView, List<AsyncTask> frameTasks, long timeMs) {
        // Decodes one 100x100 frame at timeMs into the ImageView on the shared thread pool, so
        // frames can finish in any order; each task is also added to frameTasks, leaving the
        // caller a handle to it.
        AsyncTask<Void, Void, PLVideoFrame> frameTask = new FramesTask(thumbnailView, timeMs, 100, 100, mediaFile);
        frameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        frameTasks.add(frameTask);
    }

    public void init(String filePath, View glSurfaceView) {
        LogUtil.debug("init");
        mediaFile = new PLMediaFile(filePath);
        editSeting = new PLVideoEditSetting();
        // The view passed in must really be a GLSurfaceView, or this cast throws
        // ClassCastException.
        editor = new PLShortVideoEditor((GLSurfaceView) glSurfaceView, editSeting);
    }

    public void trim(Context context, PhotoVideoBean videoBean,
                     long startMs, long endMs) {
        // startMs and endMs mark the span of the video to keep.
        QiNiuShortVideoUtil.trimVideo(context, videoBean, editSeting, editor,
                QiNiuShortVideoUtil.getDefaultFilterName(), startMs, endMs);
    }
}
