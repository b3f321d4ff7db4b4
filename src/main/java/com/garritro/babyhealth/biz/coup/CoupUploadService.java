/*
 * Runs coup video uploads inside an Android service. A start intent or a retry stores an upload
 * info under its id and hands it to a thread pool, which transcodes the video, uploads the video
 * and cover, and then posts messages to a WeakHandler. handleMessages turns those messages into
 * progress and finish callbacks on listeners registered under the same id. After a successful
 * media upload it also sends the coup update to the server. uploadInfoMap and listenerMap are the
 * shared state, both created in onCreate, and activities reach the instance through the binder.
 */
package com.garritro.babyhealth.biz.coup;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.coup.UpdateCoup;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.video.util.MediaUploadResultListener;
import com.garritro.babyhealth.biz.video.util.MediaUploadSuccessRsp;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.biz.upload.VideoUploadResultListener;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.third.qiniu.util.QiNiuShortVideoUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Implements WeakHandler.MessageListener so that the handler built in onCreate hands each posted
 * message to handleMessages.
 */
public class CoupUploadService extends Service implements WeakHandler.MessageListener {

    private static final String TAG = CoupUploadService.class.getSimpleName();

    /**
     * arg1 carries the percentage and obj carries the upload id.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;

    /**
     * arg1 is 1 when the server update succeeded, arg2 is 1 when an update request was sent, and
     * obj is the upload id.
     */
    private static final int MSG_UPLOAD_COMPLETE = 2;

    /**
     * Posted once the media upload ends; arg1 is 1 when a video key came back, and obj is the
     * whole CoupUploadInfo rather than its id.
     */
    private static final int MSG_UPLOAD = 3;

    /**
     * Listeners keyed by upload id; handleMessages looks one up only when a message's obj is a
     * String id.
     */
    private Map<String, UploadListener> listenerMap;

    /**
     * Uploads known to the service, keyed by id; an entry is removed after a successful server
     * update and is otherwise kept with STATUS_READY so the same id can start again.
     */
    private Map<String, CoupUploadInfo> uploadInfoMap;

    private Context appContext;

    private WeakHandler handler;

    /**
     * Cached pool created in onCreate; each upload runs transcodeAndUpload on one of its threads.
     */
    private ExecutorService executor;

    public CoupUploadService() {

    }

    private static Context getContext(CoupUploadService service) {
        return service.appContext;
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; any exception is printed rather
     * than thrown to the caller.
     */
    public static void bindUploadService(Activity activity, ServiceConnection connection) {
        try {
            activity.bindService(new Intent(activity, CoupUploadService.class), connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void uploadCoup(CoupUploadInfo info) {
        transcodeAndUpload(info);
    }

    /**
     * A retry goes through exactly the same transcode and upload path as a first attempt.
     */
    private void retryCoupUpload(CoupUploadInfo retryCoupUploadInfo) {
        transcodeAndUpload(retryCoupUploadInfo);
    }

    private void postHandlerMessage(int what, int arg1, int arg2, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    public static void unbindUploadService(Activity activity, ServiceConnection connection) {
        try {
            activity.unbindService(connection);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the nested callbacks post through the outer instance; postHandlerMessage drops the
     * message silently while handler is null.
     */
    private static void postMessage(CoupUploadService service, int what, int arg1, int arg2, Object obj) {
        service.postHandlerMessage(what, arg1, arg2, obj);
    }

    /**
     * Pipeline for one upload: transcode, then upload video and cover, then post MSG_UPLOAD.
     * Progress from both stages is reported under the info's id.
     */
    private void transcodeAndUpload(CoupUploadInfo info) {
        if (info != null) {
            // The bean starts with the draft's cover URL in note and its video URL in path; later
            // callbacks read note as the cover image path and path as the file to upload.
            final PhotoVideoBean bean = new PhotoVideoBean();
            bean.setType(1);
            bean.setNote(CoupUploadInfo.getVideoJson(info).getCoverUrl());
            bean.setPath(CoupUploadInfo.getVideoJson(info).getUrl());
            bean.setDuration(Util.parseLong(CoupUploadInfo.getVideoJson(info).getDuration()));
            QiNiuShortVideoUtil.transcode(appContext, bean, new MediaUploadResultListener<PhotoVideoBean>() {
                @Override
                public void onUploadError(String msg) {
                    // A failed transcode still goes on to the upload with successful=false, so the
                    // upload runs with whatever path the bean holds and its progress is passed
                    // through unscaled.
                    this.onUploadComplete(false);
                    //报错日志记录
                    StatisticsUtil.onOurEvent(CoupUploadService.getContext(CoupUploadService.this), StatisticsUtil.LOG_TYPE_DEBUG, "transcodeException", msg);
                }

                @Override
                public void onUploadStarted(PhotoVideoBean data) {

                }

                @Override
                public void updateProgress(int progress) {
                    // Transcode progress is forwarded unchanged.
                    postMessage(CoupUploadService.this, MSG_UPDATE_PROGRESS, progress, 0, CoupUploadInfo.getId(info));
                }

                @Override
                public void onUploadSuccess(PhotoVideoBean data, MediaUploadSuccessRsp rsp) {

                }

                @Override
                public void onUploadComplete(boolean successful) {
                    // bean.getPath() is read here, after transcoding, so any path the transcode
                    // step stored on the bean is the one uploaded.
                    UploadUtil.uploadVideoAsync(getContext(CoupUploadService.this), bean.getPath(), bean.getDuration(), "app_coup_img",
                            "app_coup_video", true, new VideoUploadResultListener() {

                                @Override
                                public void videoUploadFinish(String qiNiuKey) {
                                    // The intermediate file recorded in filtered is deleted
                                    // whether or not a key came back.
                                    if (!TextUtils.isEmpty(bean.getFiltered())) {
                                        FileUtil.deleteFile(bean.getFiltered());
                                    }
                                    // An empty key leaves serverImageUrl unset, which allFinish
                                    // reports as failure; a non-empty key replaces the video URL
                                    // and sets the video's status to 2.
                                    if (!TextUtils.isEmpty(qiNiuKey)) {
                                        bean.setServerImageUrl(qiNiuKey);
                                        CoupUploadInfo.getVideoJson(info).setUrl(qiNiuKey);
                                        CoupUploadInfo.getVideoJson(info).setStatus(2);
                                    }
                                }

                                @Override
                                public void coverUploadFinish(String url) {
                                    bean.setCover(url);
                                    CoupUploadInfo.getVideoJson(info).setCoverUrl(url);
                                }

                                @Override
                                public void allFinish() {
                                    // arg1 is 1 only when videoUploadFinish stored a key.
                                    postMessage(CoupUploadService.this, MSG_UPLOAD, !TextUtils.isEmpty(bean.getServerImageUrl()) ? 1 : 0, 0, info);
                                }


                                // For example, upload progress 40 becomes 40/2+50 = 70 after a
                                // successful transcode, and stays 40 after a failed one.
                                @Override
                                public void updateProgress(int progress) {
                                    // after a successful transcode the upload covers the second half of the progress
                                    postMessage(CoupUploadService.this, MSG_UPDATE_PROGRESS, successful ? progress / 2 + 50 : progress, 0, CoupUploadInfo.getId(info));
                                }

                                @Override
                                public String coverImagePath() {
                                    // Returns the cover URL that was saved in note before
                                    // transcoding.
                                    return bean.getNote();
                                }
                            });
                }
            });
        } else {
            Log.i(TAG, "upload uploadInfo null");
        }
    }

    /**
     * Passes the info as a Serializable extra under "content", which onStartCommand reads back.
     */
    public static void startUpload(Context context, CoupUploadInfo info) {
        Intent uploadIntent = new Intent(context, CoupUploadService.class);
        uploadIntent.putExtra("content", info);
        Util.startService(context, uploadIntent);
    }

    /**
     * Registering again for the same id replaces the earlier listener.
     */
    public void setUploadListener(String id, UploadListener listener) {
        if (listenerMap != null) {
            listenerMap.put(id, listener);
        }
    }

    /**
     * Returns null before onCreate, and for an id that finished successfully and was removed.
     */
    public CoupUploadInfo getUploadInfo(String id) {
        return uploadInfoMap == null ? null : uploadInfoMap.get(id);
    }

    @Override
    public void handleMessages(Message msg) {
        // Only progress and complete messages carry a String id; MSG_UPLOAD carries the info
        // object, so no listener is found for it.
        UploadListener listener = null;
        if (msg.obj instanceof String) {
            listener = listenerMap.get(msg.obj);
        }
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                Log.i(TAG, "handleMessages update progress");
                if (listener != null) {
                    listener.onProgress(msg.arg1);
                }
                break;
            case MSG_UPLOAD_COMPLETE:
                Log.i(TAG, "handleMessages upload complete");
                if (msg.obj instanceof String && uploadInfoMap != null) {
                    CoupUploadInfo info = uploadInfoMap.get(msg.obj);
                    if (listener != null && info != null) {
                        // success comes from arg1, and uploadingExist from arg2.
                        listener.onUploadFinish(CoupUploadInfo.getVideoJson(info), msg.arg1 == 1, msg.arg2 == 1);
                    }
                    // For example, a rejected update (arg1 0, arg2 1) keeps the entry and marks it
                    // STATUS_READY, so a later startUpload with that id is accepted; an accepted
                    // update removes the entry instead.
                    if (msg.arg1 == 1) {
                        uploadInfoMap.remove(msg.obj);
                    } else if (info != null) {
                        CoupUploadInfo.setStatus(info, CoupUploadInfo.STATUS_READY);
                    }
                }
                break;
            case MSG_UPLOAD:
                boolean success = msg.arg1 == 1;
                final CoupUploadInfo uploadInfo = (CoupUploadInfo) msg.obj;
                if (success) {
                    // The request sends the uploaded video as a one-element list, together with
                    // the draft's text, description and the optional fields copied from the info.
                    List<Feed.VideoJson> array = new ArrayList<>();
                    array.add(CoupUploadInfo.getVideoJson(uploadInfo));
                    UpdateCoup updateCoup = new UpdateCoup(CoupUploadInfo.getId(uploadInfo), CoupUploadInfo.getText(uploadInfo), CoupUploadInfo.getDescription(uploadInfo), null, array);
                    updateCoup.setContentType(CoupUploadInfo.getContentType(uploadInfo))
                            .setOriginalStatus(CoupUploadInfo.getOriginalStatus(uploadInfo))
                            .setOnlyFansComment(CoupUploadInfo.getOnlyFansComment(uploadInfo))
                            .setReprintInfo(CoupUploadInfo.getReprintInfo(uploadInfo))
                            .setLinkId(CoupUploadInfo.getLinkId(uploadInfo))
                            .setLinkBizNo(CoupUploadInfo.getLinkBizNo(uploadInfo))
                            .setRelationTags(CoupUploadInfo.getRelationTags(uploadInfo));
                    updateCoup.setInThread(true);
                    updateCoup.post(new APIBase.ResponseListener<APIEmptyResponseData>() {
                        @Override
                        public void onSuccess(APIEmptyResponseData apiBase, String url, String cacheKey, String responseString, boolean isSuccess) {
                            // The draft is deleted only when the update succeeded.
                            if (isSuccess) {
                                CoupDraftUtil.deleteDraftById(CoupUploadInfo.getId(uploadInfo));
                            }
                            // arg2 is 1 in both outcomes because the update request was made.
                            postMessage(CoupUploadService.this, MSG_UPLOAD_COMPLETE, isSuccess ? 1 : 0, 1, CoupUploadInfo.getId(uploadInfo));
                        }

                        @Override
                        public void onFailure(int statusCode, String responseString) {
                            postMessage(CoupUploadService.this, MSG_UPLOAD_COMPLETE, 0, 1, CoupUploadInfo.getId(uploadInfo));
                        }

                        @Override
                        public void onFailureWithException(String url, Exception e) {
                            ResponseErrorNotifier.notifyError(this, url, e);
                        }
                    });
                } else {
                    // No update request is sent after a failed media upload, so arg2 is 0.
                    postHandlerMessage(MSG_UPLOAD_COMPLETE, 0, 0, CoupUploadInfo.getId(uploadInfo));
                }
                break;
        }
    }

    public void removeUploadListener(String id) {
        if (listenerMap != null) {
            listenerMap.remove(id);
        }
    }

    /**
     * Replaces any stored entry for the id and resubmits it without checking its status, unlike
     * onStartCommand.
     */
    public void retryUpload(CoupUploadInfo retryCoupUploadInfo) {
        if (uploadInfoMap != null && retryCoupUploadInfo != null) {

            uploadInfoMap.put(CoupUploadInfo.getId(retryCoupUploadInfo), retryCoupUploadInfo);
            if (executor != null) {
                executor.submit(() -> retryCoupUpload(retryCoupUploadInfo));
            }
        } else {
            Log.i(TAG, "retryUpload uploadInfo or uploadMap is null");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service instance.
        return new CoupUploadServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // All shared state is created here, before any start command or bind can reach it.
        executor = Executors.newCachedThreadPool();
        uploadInfoMap = new HashMap<>();
        listenerMap = new HashMap<>();
        appContext = getApplicationContext();
        handler = new WeakHandler(appContext, this);
    }

    @Override
    public void onDestroy() {
        // Waits up to 30 seconds for running uploads, then interrupts them and waits up to another
        // 30.
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        try {
            if (executor != null) {
                executor.shutdown();
                if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS))
                        LogUtil.debug("shutdown : Pool did not terminate");
                }
            }
        } catch (Throwable e) {
            // shutdown failures are ignored
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        int result = super.onStartCommand(intent, flags, startId);
        try {
            if (intent != null) {
                // Reads the info put in by startUpload; if the extra is missing the result is null
                // and nothing is queued.
                final CoupUploadInfo uploadInfo = (CoupUploadInfo) intent.getSerializableExtra("content");
                // An upload is accepted when its id is new, or when its stored entry is
                // STATUS_READY after a failed finish. An entry still in progress has STATUS_IDLE
                // (0), so a second start during a running upload is only logged.
                if (uploadInfo != null && (!uploadInfoMap.containsKey(CoupUploadInfo.getId(uploadInfo))
                        || uploadInfoMap.get(CoupUploadInfo.getId(uploadInfo)) != null && CoupUploadInfo.getStatus(uploadInfoMap.get(CoupUploadInfo.getId(uploadInfo))) == CoupUploadInfo.STATUS_READY)) {
                    uploadInfoMap.put(CoupUploadInfo.getId(uploadInfo), uploadInfo);
                    if (executor != null) {
                        executor.submit(() -> uploadCoup(uploadInfo));
                    }
                } else {
                    Log.i(TAG, "onStartCommand exist in upload pool");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Callbacks for one upload id, delivered from handleMessages.
     */
    public interface UploadListener {
        void onUploadFinish(Feed.VideoJson result, boolean success, boolean uploadingExist);

        void onProgress(int progress);
    }

    /**
     * Serializable so it can travel in the start intent; holds the draft's text, metadata and
     * parsed video, plus a status that decides whether the same id may start again.
     */
    public static class CoupUploadInfo implements Serializable {

        /**
         * Default status of a new info; onStartCommand treats a stored entry with this status as
         * still running.
         */
        public static final int STATUS_IDLE = 0;

        /**
         * Set after an upload finished without a successful server update; allows the id to be
         * started again.
         */
        public static final int STATUS_READY = 1;

        private String id;

        private String text;

        private String description;

        private int contentType;

        private int onlyFansComment;

        private int originalStatus;

        private String relationTags;

        private String reprintInfo;

        private String linkId;

        private String linkBizNo;

        private String extra;

        /**
         * Kept as received; the parsed first element is held in video.
         */
        private String rawVideoJson;

        /**
         * Changed during the upload: its URL, cover URL and status are rewritten as the uploads
         * finish.
         */
        private Feed.VideoJson video;

        private int status;

        public CoupUploadInfo(String id, String text, String description, String rawVideoJson) {
            this.id = id;
            this.text = text;
            this.description = description;
            this.rawVideoJson = rawVideoJson;
            try {
                // rawVideoJson is parsed as a list of VideoJson and the first element is taken
                // through Util.getItem; a parse error is printed and leaves video null.
                video = Util.getItem(new Gson().fromJson(rawVideoJson, new TypeToken<List<Feed.VideoJson>>() {
                }.getType()), 0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * These static accessors are package-private and take the info as a parameter, so the
         * service reads fields that have no public getter.
         */
        static String getDescription(CoupUploadInfo info) {
            return info.description;
        }

        static int getContentType(CoupUploadInfo info) {
            return info.contentType;
        }

        static String getId(CoupUploadInfo info) {
            return info.id;
        }

        static int getOnlyFansComment(CoupUploadInfo info) {
            return info.onlyFansComment;
        }

        static int getOriginalStatus(CoupUploadInfo info) {
            return info.originalStatus;
        }

        static String getRelationTags(CoupUploadInfo info) {
            return info.relationTags;
        }

        static String getReprintInfo(CoupUploadInfo info) {
            return info.reprintInfo;
        }

        static int getStatus(CoupUploadInfo info) {
            return info.status;
        }

        static void setStatus(CoupUploadInfo info, int status) {
            info.status = status;
        }

        static String getText(CoupUploadInfo info) {
            return info.text;
        }

        static String getLinkBizNo(CoupUploadInfo info) {
            return info.linkBizNo;
        }

        static String getLinkId(CoupUploadInfo info) {
            return info.linkId;
        }

        /**
         * Returns the same object as getVideoJson.
         */
        public Feed.VideoJson getVideo() {
            return video;
        }

        static Feed.VideoJson getVideoJson(CoupUploadInfo info) {
            return info.video;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * The setters with a 2 suffix fill the optional fields that handleMessages copies into the
         * UpdateCoup request.
         */
        public void setOnlyFansComment2(int onlyFansComment) {
            this.onlyFansComment = onlyFansComment;
        }

        public void setOriginalStatus2(int originalStatus) {
            this.originalStatus = originalStatus;
        }

        public void setRelationTags2(String relationTags) {
            this.relationTags = relationTags;
        }

        public void setReprintInfo2(String reprintInfo) {
            this.reprintInfo = reprintInfo;
        }

        public void setLinkBizNo2(String linkBizNo) {
            this.linkBizNo = linkBizNo;
        }

        public void setLinkId2(String linkId) {
            this.linkId = linkId;
        }
    }

    /**
     * Returned from onBind so that a bound activity can call getService and then register
     * listeners or retry uploads directly.
     */
    public class CoupUploadServiceBinder extends Binder {
        public CoupUploadService getService() {
            return CoupUploadService.this;
        }
    }
}
