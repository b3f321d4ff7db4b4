/*
 * Wraps one UploadManager, which keeps upload records through a FileRecorder in the app cache
 * directory, and builds upload entry points on top of it. uploadFileByQiniu passes an
 * UploadMediaInfo to upload. On a worker thread, upload may reprocess an image into a temp file,
 * puts the file with the configured token, reports progress, and then sends the outcome to the
 * UploadResultListener and to the media info's own listener. uploadImage drives the same manager
 * through a QiniuUploadInterface, and uploadImageThird delegates to BaseQiNiuImageUploadRequest.
 * The static helpers genFilePathInfor and getSuffix derive a hashed directory path and a file
 * extension.
 */
package com.qiniu.android.utils;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.storage.GetUploadConfig;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class QiniuUploadUtil {
    private static final String TAG = "QiniuUploadUtil";
    /**
     * getSuffix swaps a ".jpeg" suffix, in any letter case, for DEFAULT_SERVER_IMAGE_FORMAT.
     */
    private static final String UNSUPPORT_SERVER_IMAGE_FORMAT = ".jpeg";
    private static final String DEFAULT_SERVER_IMAGE_FORMAT = ".jpg";

    /**
     * Replaced by initFileRecord when it succeeds; every put call goes through whichever instance
     * is current at that moment.
     */
    private UploadManager mUploadManager;

    /**
     * 将文件的名称key整理成访问路径
     *
     * @param key 字符串
     * @return 路径
     */
    public static String genFilePathInfor(String key) {
        // The path is built as ASCII bytes in a zero-filled buffer; the loop below writes only the
        // first five bytes, so the zeros after them act as a terminator.
        byte[] path = new byte[512];
        String str = key.toLowerCase();
        byte[] buf = str.getBytes();
        // The key is hashed in lower case, so keys that differ only in letter case get the same
        // digits, while the returned prefix keeps the key as given.
        int hashcode = computeHcode(buf);
        int i = 0;
        // Two passes run. The first writes the two lowest decimal digits and then '/'; the second,
        // where j is 4 and skips the inner branch, writes one more digit and then '/'. For
        // hashcode 12345 the buffer starts with "54/3/".
        while (i < 4) {
            /* hash计算出一个值，每次除以10取一位数字 */
            int j = i + 1;
            path[i + 0] = (byte) (hashcode % 10 + 48); /*加48是因为字符'0'的ASCII码是48 */
            hashcode /= 10;
            if (j < 3) {
                path[j + 0] = (byte) (hashcode % 10 + 48);
                hashcode /= 10;
                j++;
            }
            path[j + 0] = '/';
            i = j + 1;
        }

        // 得到字符串中'\0'的位置
        int end = 0;
        // After the loop the first zero byte is always at index 5, so newPath holds exactly the
        // five written characters.
        for (int k = 0; k < 512; k++) {
            if (path[k] == '\0') {
                end = k;
                break;
            }
        }

        String newPath = new String(path, 0, end);
        // For key "Abc" with hashcode 12345 the result is "Abc/54/3/" where File.separator is "/".
        newPath = key + File.separator + newPath;
        return newPath;
    }

    /**
     * Hashes the bytes up to the first zero byte. Each byte is mixed in by shifting h and XORing,
     * then a fixed series of shift-and-XOR rounds spreads the bits, and the absolute value is
     * returned for genFilePathInfor's decimal digits.
     */
    private static int computeHcode(byte[] key) {
        int len = key.length;
        int h = 0;
        for (int i = 0; i < len; i++) {
            // The loop stops at a zero byte the way a C string would; Java bytes are signed, so
            // non-ASCII bytes from getBytes' default charset are mixed in as negative values.
            if (key[i] == '\0')
                break;
            h = (h << 5 | h >> 27) ^ key[i];
        }

        // Eight rounds each XOR h with shifted copies of itself, carrying high bits down into the
        // low decimal digits that genFilePathInfor reads.
        h = (h >> 1 | h << 31) ^ h;
        h = (h >> 3 | h << 29) ^ h;
        h = (h >> 5 | h << 27) ^ h;
        h = (h >> 7 | h << 25) ^ h;
        h = (h >> 9 | h << 23) ^ h;
        h = (h >> 11 | h << 21) ^ h;
        h = (h >> 13 | h << 19) ^ h;
        h = (h >> 15 | h << 17) ^ h;

        return Math.abs(h);
    }

    /**
     * 获取文件后缀
     * @param filePath 文件路劲
     * @return 文件后缀名
     */
    public static String getSuffix(final String filePath) {
        // "/a/b.JPEG" gives ".jpg", "/a/b.png" gives ".png", and a path with no '.' gives ".jpg".
        int index = filePath.lastIndexOf(".");
        String suffix = DEFAULT_SERVER_IMAGE_FORMAT;
        if (index != -1) {
            suffix = filePath.substring(index);
            if (UNSUPPORT_SERVER_IMAGE_FORMAT.equalsIgnoreCase(suffix)) {
                suffix = DEFAULT_SERVER_IMAGE_FORMAT;
            }
        }
        return suffix;
    }

    public static QiniuUploadUtil getInstance() {
        return QiniuUploadUtilHolder.sInstance;
    }

    private static class QiniuUploadUtilHolder {
        private static QiniuUploadUtil sInstance = new QiniuUploadUtil();
    }

    /**
     * A plain manager is created first so that mUploadManager is still set if initFileRecord hits
     * an IOException and keeps the old instance.
     */
    private QiniuUploadUtil() {
        mUploadManager = new UploadManager();
        enableFileRecord(BaseApplication.getContext(), true);
    }

    private void enableFileRecord(Context context, boolean enable) {
        if (enable) {
            initFileRecord(context);
        }
    }

    /**
     * Public, so calling it again swaps in a new recorder-backed manager for later puts.
     */
    public void initFileRecord(Context context) {
        try {
            String fileDir = context.getCacheDir().getAbsolutePath();//自定义的文件路径
            FileRecorder fileRecorder = new FileRecorder(fileDir);
            Configuration config = new Configuration.Builder()
                    .recorder(fileRecorder, new KeyGenerator() {
                        // 指定文件记录的key自定义生成方式
                        @Override
                        public String gen(String key, File file) {
                            // The record key joins the upload key and the file name, so the same
                            // file under a different key gets its own record.
                            return key + file.getName();
                        }
                    }).build();

            mUploadManager = new UploadManager(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void uploadImage(String filePath, String token, QiniuUploadInterface qiniuUploadInterface) {
        Map<String, String> params = qiniuUploadInterface.getUploadParams(filePath);
        // The one QiniuUploadInterface acts as progress handler and cancellation signal here, and
        // as completion handler in the put call below.
        UploadOptions options = new UploadOptions(params, null, false, qiniuUploadInterface, qiniuUploadInterface);
        // 上传文件
        mUploadManager.put(filePath, qiniuUploadInterface.genFileUId(), token, qiniuUploadInterface, options);
    }

    /**
     * Uploads one image through Qiniu on a worker thread (the request waits for its token).
     * onUploadResult is told by the request with the uploaded key; onUploadFinished follows with
     * the overall result.
     */
    public static void uploadImageThird(final Context context, final String imagePath, final int type,
                                        final com.garritro.biz.upload.ImageUploadResultListener listener) {
        // Runs on a new thread because uploadImageUseQiNiu returns its boolean result directly;
        // that value is passed to onUploadFinished after the call returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = new BaseQiNiuImageUploadRequest(context, imagePath, type,
                        new BaseQiNiuImageUploadRequest.QiNiuImageUploadResultListener() {
                            @Override
                            public void onUploadFinished(boolean success) {
                                if (listener != null) {
                                    listener.onUploadFinished(success);
                                }
                            }

                            @Override
                            public void onUploadResult(boolean success, String fileTag) {
                                if (listener != null) {
                                    listener.onUploadResult(success, fileTag);
                                }
                            }
                        }).uploadImageUseQiNiu();
                if (listener != null) {
                    listener.onUploadFinished(success);
                }
            }
        }).start();
    }

    @Insert(target = InitUtil.class)
    public static void initAfterUserAgree(final Activity activity) {
        // 初始化短视频(七牛)
        PLShortVideoEnv.init(activity);
    }

    /**
     * Hands the request to the singleton, so every upload shares the recorder-backed manager.
     */
    @Insert(target = UploadUtil.class, replace = true)
    public static void uploadFileByQiniu(final Context context, final UploadMediaInfo uploadMediaInfo, final GetUploadConfig.GetUploadConfigRsp uploadConfig
            , final UploadResultListener resultListener) {
        QiniuUploadUtil.getInstance().upload(context, uploadMediaInfo, uploadConfig, resultListener);
    }

    /**
     * Does all of its work on a new thread and returns at once; the outcome arrives only through
     * the callbacks.
     */
    private void upload(final Context context, final UploadMediaInfo uploadMediaInfo, final GetUploadConfig.GetUploadConfigRsp uploadConfig
            , final UploadResultListener resultListener) {
        // A null config returns without calling any listener or dismissing a loading dialog.
        if (uploadConfig == null) {
            return;
        }
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The unprocessed path is captured first because every completion callback
                    // below reports this path, not the temp file.
                    final String oriPath = uploadMediaInfo.getPath();
                    String path = uploadMediaInfo.getPath();
                    boolean useTempFile = false;
                    if (uploadMediaInfo.isImage()) {
                        // For images, processing may crop or watermark into a new file; a
                        // different returned path marks it as a temp file to delete after upload.
                        path = HybridImageVideoUtil.processImageFile(context, path, uploadMediaInfo.isCrop(), uploadMediaInfo.isWithWaterMark());
                        if (!path.equals(uploadMediaInfo.getPath())) {
                            useTempFile = true;
                            // Later reads of getPath() return the processed file; uploadFinish
                            // and the complete callbacks receive oriPath.
                            uploadMediaInfo.setPath(path);
                        }
                    }
                    // Final copies so that the completion handler can tell whether, and which,
                    // temp file to delete.
                    final String _path = path;
                    final boolean _useTempFile = useTempFile;

                    UpProgressHandler uph = new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            if (null != resultListener) {
                                // percent is a fraction from 0 to 1; 0.456 becomes 45 because the
                                // int cast truncates.
                                resultListener.updateProgress((int) (percent * 100));
                            }
                        }
                    };

                    // 取消上传功能
                    UpCancellationSignal signal = new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // Always false, so an upload started here can't be cancelled.
                            return false;
                        }
                    };
                    UploadOptions options = new UploadOptions(null, null, false, uph, signal);

                    // The object key comes from the media info and the token from the config.
                    mUploadManager.put(path, uploadMediaInfo.getKey(), uploadConfig.getQnToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject rsp) {
                            // The temp file is deleted before any result is reported, whatever the
                            // outcome.
                            if (_useTempFile) {
                                FileUtil.deleteFile(_path);
                            }
                            if (uploadConfig.isWithLoading()) {
                                DialogUtil.dismissLoadingDialog(context);
                            }
                            boolean isOkey = true;
                            if (info != null) {
                                LogUtil.i(TAG, "upload complete key[" + key + "] isOK[" + info.isOK() + "] error[" + info.error
                                        + "] code[" + info.statusCode + "] rsp[" + (rsp == null ? "null" : rsp.toString()) + "]");
                                // Success needs a non-null info that reports OK and a non-empty
                                // key; anything else takes the failure branch.
                                if (!info.isOK() || key == null || key.length() <= 0) {
                                    isOkey = false;
                                    if (null != resultListener) {
                                        // Each outcome calls both complete overloads in order:
                                        // first with a message and the original path, then with
                                        // the uploaded key.
                                        resultListener.complete(false, info.error, oriPath, uploadMediaInfo.getUrl());
                                        resultListener.complete(false, key, uploadMediaInfo.getUrl());
                                    }
                                } else {
                                    if (null != resultListener) {
                                        resultListener.complete(true, "success", oriPath, uploadMediaInfo.getUrl());
                                        resultListener.complete(true, key, uploadMediaInfo.getUrl());
                                    }
                                }
                            } else {
                                isOkey = false;
                                if (null != resultListener) {
                                    resultListener.complete(false, "upload fail", oriPath, uploadMediaInfo.getUrl());
                                    resultListener.complete(false, key, uploadMediaInfo.getUrl());
                                }
                            }

                            // The media info's own listener is called last with the original path
                            // and the same success flag.
                            if (uploadMediaInfo.getListener() != null) {
                                uploadMediaInfo.getListener().uploadFinish(oriPath, isOkey);
                            }
                        }
                    }, options);
                }
            }).start();
        } catch (Throwable e) {
            // Exceptions thrown inside run() happen on the worker thread and never reach this
            // catch; it covers only creating and starting the thread, so the failure is reported
            // here the same way the completion handler would report it.
            e.printStackTrace();
            if (uploadConfig.isWithLoading()) {
                DialogUtil.dismissLoadingDialog(context);
            }
            if (null != resultListener) {
                resultListener.complete(false, "upload fail", uploadMediaInfo.getPath(), uploadMediaInfo.getUrl());
                resultListener.complete(false, uploadMediaInfo.getKey(), uploadMediaInfo.getUrl());
            }
            if (uploadMediaInfo.getListener() != null) {
                uploadMediaInfo.getListener().uploadFinish(uploadMediaInfo.getPath(), false);
            }
        }
    }
}
