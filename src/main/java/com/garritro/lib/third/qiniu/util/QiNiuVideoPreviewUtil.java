/*
 * Drives a video preview through the short-video SDK, using three fields as shared state.
 * initVideo opens the media file and binds an editor and edit settings to the preview surface.
 * addFrames queues thumbnail extraction from that file at a given time, and trimVideo passes the
 * same editor and settings to QiNiuShortVideoUtil with the default filter name. initVideo must
 * therefore run before the other two methods can work.
 */
package com.garritro.lib.third.qiniu.util;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.biz.video.VideoPreviewUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.LogUtil;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;

import java.util.List;

public class QiNiuVideoPreviewUtil {
    @Insert(target = VideoPreviewUtil.class, fieldClzName = "com.qiniu.pili.droid.shortvideo.PLMediaFile")
    private PLMediaFile file;
    @Insert(target = VideoPreviewUtil.class, fieldClzName = "com.qiniu.pili.droid.shortvideo.PLShortVideoEditor")
    private PLShortVideoEditor shortVideoEditor;
    @Insert(target = VideoPreviewUtil.class, fieldClzName = "com.qiniu.pili.droid.shortvideo.PLVideoEditSetting")
    private PLVideoEditSetting videoEditSetting;

    @Insert(target = VideoPreviewUtil.class, replace = true)
    public void addFrames(ImageView image, List<AsyncTask> framesTaskList, long time){
        // Thumbnails are requested at 100 by 100. The shared thread pool lets several frames load
        // in parallel, and adding each task to the caller's list gives the caller a handle for
        // cancelling it.
        FramesTask task = new FramesTask(image, time, 100, 100, file);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        framesTaskList.add(task);
    }

    @Insert(target = VideoPreviewUtil.class, replace = true)
    public void initVideo(String filePath, View previewView) {
        LogUtil.debug("init");
        file = new PLMediaFile(filePath);
        videoEditSetting = new PLVideoEditSetting();
        // The preview view must be a GLSurfaceView, or this cast throws ClassCastException.
        shortVideoEditor = new PLShortVideoEditor((GLSurfaceView) previewView, videoEditSetting);
    }

    @Insert(target = VideoPreviewUtil.class, replace = true)
    public void trimVideo(Context context, PhotoVideoBean photoVideo, long startTime, long endTime) {
        QiNiuShortVideoUtil.trimVideo(context, photoVideo, videoEditSetting, shortVideoEditor, QiNiuShortVideoUtil.getDefaultFilterName(), startTime, endTime);
    }
}
