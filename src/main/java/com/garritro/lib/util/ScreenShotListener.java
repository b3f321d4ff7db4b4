/*
 * Detects screenshots by watching the internal and external image tables of MediaStore and
 * checking the newest row after each change. start records a start time and registers two
 * ContentObservers whose callbacks run on the main thread. Each change queries the table, takes
 * the first row by DATE_ADDED descending, and tests its path and time. A row counts when it was
 * taken after start and at most ten seconds ago, its lowercase path contains a keyword and no
 * filtered directory name, and it has not been reported recently. stop unregisters both observers
 * and resets the time and history, so start must run again before more callbacks arrive.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从MediaStore数据库监听屏幕截图
 */
public class ScreenShotListener {

    private static final String TAG = ScreenShotListener.class.getSimpleName();

    private OnScreenShotListener mListener;

    /**
     * 记录已回调过的路径
     */
    private final List<String> mHasCallbackPaths = new ArrayList<String>();

    /**
     * 开始监听时间
     */
    private long mStartListenTime;

    /**
     * Android数据库文件属性
     */
    private static final String[] MEDIA_PROJECTIONS = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN,};

    /**
     * 截图关键字
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            "截图", "截屏"};

    /**
     * 主线程Handler
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private static final String[] FILTER_DIRS={
        //过滤掉不做回调的目录
        "OneSecond"
    };

    private ScreenShotContentObserver mInternalObserver;
    private ScreenShotContentObserver mExternalObserver;

    /**
     * 判断是否已回调过
     */
    private boolean checkCallback(String imagePath) {
        // Keeps a short history so that repeated change notifications for one image report it only
        // once.
        if (mHasCallbackPaths.contains(imagePath)) {
            //回调过了
            return true;
        }
        // 大概缓存15-20条记录便可
        if (mHasCallbackPaths.size() >= 20) {
            // At 20 entries the five oldest are dropped before adding, so once full the list holds
            // between 16 and 20 paths.
            for (int i = 0; i < 5; i++) {
                mHasCallbackPaths.remove(0);
            }
        }
        mHasCallbackPaths.add(imagePath);
        return false;
    }

    /**
     * 判断图片是否为截图
     */
    private boolean checkScreenShot(String requestPath, long dateTaken) {
        /*
         * 截图的时间是在监听开始之后，判断约束为只获取最近十秒以内的截图
         */
        if (dateTaken < mStartListenTime || System.currentTimeMillis() - dateTaken > 10 * 1000) {
            // Reached for images taken before start or more than ten seconds before now; started
            // at T, an image taken at T+2 s and seen at T+15 s is 13 s old and rejected.
            return false;
        }

        if (TextUtils.isEmpty(requestPath)) {
            return false;
        }

        // Lowercasing lets the ASCII keywords match any capitalization in the path.
        requestPath=requestPath.toLowerCase();

        // 判断图片路径是否含有指定的关键字之一, 如果有, 则认为当前截屏了
        for (String KEYWORD : KEYWORDS) {
            if (requestPath.contains(KEYWORD)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理媒体数据库的改变
     */
    private void handleMediaContentChange(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Only rows whose DATE_TAKEN is not after DateTimeUtil.getCurrentTimestamp are
            // returned, newest by DATE_ADDED first, so moveToFirst lands on the latest image.
            cursor = context.getContentResolver().query(contentUri, MEDIA_PROJECTIONS, MediaStore.Images.ImageColumns.DATE_TAKEN + "<=" + DateTimeUtil.getCurrentTimestamp(), null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

            if (cursor == null) {
                LogUtil.i(TAG, "handleMediaContentChange Deviant logic.");
                return;
            }
            if (!cursor.moveToFirst()) {
                LogUtil.i(TAG, "handleMediaContentChange Cursor no data.");
                return;
            }

            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);

            // Only this first row is examined; older rows in the cursor are ignored.
            handleMediaRowData(data, dateTaken);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including the early returns and caught exceptions.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

    }

    /**
     * 处理获取到的一行数据
     */
    private void handleMediaRowData(String data, long dateTaken) {
        LogUtil.i(TAG, "handleMediaRowData path[" + data + "] dateTaken[" + dateTaken + "]");
        // The screenshot and directory tests run before checkCallback, and the history is only
        // touched when a listener is set, so rejected paths never enter it.
        if (checkScreenShot(data, dateTaken)&&!isFilteredDir(data)) {
            if (mListener != null && !checkCallback(data)) {
                mListener.onShot(data);
            }
        }
    }

    /**
     * 排除过滤防止的目录
     * @param data  检测的文件路径
     * @return true 是例外的文件
     */
    private boolean isFilteredDir(String data){
        // Matches any path containing a FILTER_DIRS entry anywhere, not only as a whole directory
        // name.
        if(FILTER_DIRS!=null&&FILTER_DIRS.length>0){
            for(String item:FILTER_DIRS){
                if(data.contains(item)){
                    return true;
                }
            }
        }
        return false;
    }

    private ScreenShotListener() {

    }

    public static ScreenShotListener newInstance() {
        return new ScreenShotListener();
    }

    public void setListener(OnScreenShotListener listener){
        mListener=listener;
    }

    /**
     * 启动监听
     */
    public void start(Context context) {
        if(context==null){
            return;
        }

        try {
            // Clearing the history and resetting the start time means images taken before this
            // call are never reported.
            mHasCallbackPaths.clear();

            // 记录开始监听的时间戳
            mStartListenTime = System.currentTimeMillis();

            // 创建内容观察者
            mInternalObserver = new ScreenShotContentObserver(context, MediaStore.Images.Media.INTERNAL_CONTENT_URI, mUiHandler);
            // Both observers get mUiHandler, so onChange, the database query and the listener
            // callback all run on the main thread.
            mExternalObserver = new ScreenShotContentObserver(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mUiHandler);

            // 注册内容观察者
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
            // notifyForDescendants is false, so only notifications on these exact table URIs or
            // their ancestors trigger onChange.
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
        }catch (Throwable ex){
            ex.printStackTrace();
        }

    }

    /**
     * 停止监听
     */
    public void stop(Context context) {

        // Each observer is unregistered in its own try, so a failure on one still lets the other
        // be removed; nulling the fields makes a repeated stop do nothing.
        if(mInternalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(mInternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInternalObserver = null;
        }

        if (mExternalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(mExternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExternalObserver = null;
        }

        mStartListenTime=0;
        mHasCallbackPaths.clear();

    }

    /**
     * 截屏回调
     */
    public interface OnScreenShotListener {

        /**
         *
         * @param data  媒体DATA path
         */
        public void onShot(String data);
    }

    /**
     * 媒体库内容观察者，回调在主线程执行
     */
    private class ScreenShotContentObserver extends ContentObserver {
        private Context mContext;
        private Uri mContentUri;

        public ScreenShotContentObserver(Context context, Uri contentUri, Handler handler) {
            super(handler);
            mContext = context;
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Re-queries the table this observer was built for; selfChange is not used.
            handleMediaContentChange(mContext,mContentUri);
        }
    }
}
