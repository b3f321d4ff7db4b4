/*
 * Applies a colour lookup filter, loaded as a PNG from the app's assets, to a bitmap and writes
 * the result as a JPEG on a shared background pool. saveImageWithFilter builds the filter on the
 * calling thread through getFilterFromFile and loadFilterFromAssets. It then queues the rendering,
 * the file write and a media scan. The listener hears back only after the scan completes, and the
 * single enum instance's pool is shared by every save.
 */
package com.garritro.babyhealth.biz.video.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * 图片转码加滤镜工具
 */
public enum GPUImageUtil {
    INSTANCE;
    /**
     * Created once in the constructor, so at most three saves render at a time while the rest wait
     * in the queue.
     */
    private ExecutorService mExecutor;
    private static final int MAX_THREAD_POOL = 3;

    GPUImageUtil() {
        mExecutor = Executors.newFixedThreadPool(MAX_THREAD_POOL);
    }

    /**
     * Returns true as soon as the job is queued, not when the file exists, and returns false for
     * an empty filter name, an unloadable lookup asset or any throwable raised before queuing.
     */
    public boolean saveImageWithFilter(@NonNull Context context, String filterName, @NonNull Bitmap bitmap, @NonNull String filePath, @NonNull ImageSaveListener listener) {
        try {
            if (TextUtils.isEmpty(filterName)) {
                return false;
            }
            GPUImageFilter filter = getFilterFromFile(context, filterName);
            if (filter != null) {
                // Configured here on the caller's thread and then captured by the task, along with
                // the bitmap, the path and the listener.
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(filter);
                mExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap mResult = gpuImage.getBitmapWithFilterApplied(bitmap);

                        QiNiuShortVideoUtil.createAppDir();
                        File file = new File(filePath);
                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            try {
                                // JPEG quality 80 on the 0 to 100 scale.
                                mResult.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            } finally {
                                // Closing in finally releases the file handle even when compress
                                // throws.
                                out.close();
                            }
                            // The listener is invoked from the scanner's completion callback, so
                            // it receives the path the scan reports.
                            MediaScannerConnection.scanFile(context,
                                    new String[]{file.toString()},
                                    null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            LogUtil.debug("onImageSaved filePath : " + path);
                                            listener.onImageSaved(path);
                                        }
                                    });
                        } catch (IOException e) {
                            LogUtil.debug("onImageSaved FileNotFoundException");
                            e.printStackTrace();
                        }
                        // This cleanup runs whether or not the write succeeded. Recycling the
                        // result is possible because its pixels are already written or abandoned.
                        gpuImage.deleteImage();
                        filter.destroy();
                        mResult.recycle();
                    }
                });
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            LogUtil.debug("saveImageWithFilter Throwable");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null result means the named filter has no loadable asset, which saveImageWithFilter turns
     * into a false return.
     */
    private static GPUImageFilter getFilterFromFile(Context context, String filterName) {
        GPUImageLookupFilter filter = new GPUImageLookupFilter();
        Bitmap lookupImage = loadFilterFromAssets(context, filterName);
        if (lookupImage != null) {
            filter.setBitmap(lookupImage);
            return filter;
        } else {
            return null;
        }
    }

    private static Bitmap loadFilterFromAssets(Context context, String filterName) {
        AssetManager am = context.getResources().getAssets();
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // For example, filterName "warm" opens filters/warm/filter.png.
            inputStream = am.open("filters/" + filterName + "/filter.png");
            // Any failure, such as a missing asset, is caught below and leaves bitmap null.
            // decodeStream itself also returns null for undecodable data.
            bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (Throwable t) {
            t.printStackTrace();

        } finally {
            // The stream is closed in finally so it is released on both the success and failure
            // paths.
            if (inputStream != null) {
                try {
                    inputStream.close();

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        return bitmap;
    }
}
