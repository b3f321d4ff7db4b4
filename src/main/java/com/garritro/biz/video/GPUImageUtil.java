/*
 * Applies a colour lookup filter, read as a PNG from the app's assets, to a bitmap and writes the
 * result as a JPEG on a pool of three worker threads. saveImageWithFilter builds the filter on the
 * caller's thread, then hands rendering, file writing and media scanning to the shared executor.
 * It returns once the task is queued, and the listener gets the saved path only after the media
 * scanner reports back. Because the single enum instance owns the pool, all callers share its
 * three threads.
 */
package com.garritro.biz.video;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garritro.lib.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * An enum with one constant gives one instance per process, so the thread pool is created only
 * once.
 */
public enum GPUImageUtil {
    INSTANCE;

    private static final int MAX_THREAD_POOL = 3;
    /**
     * A fixed pool lets at most three saves render at once; further tasks wait in the pool's
     * unbounded queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_THREAD_POOL);

    /**
     * 根据fileName创建滤镜
     * @return GPUImageFilter
     */
    private static GPUImageFilter getFilterFromFile(Context context, String fileName) {
        // The lookup filter takes the asset image as its second input; when that image cannot be
        // read, null is returned instead of a filter without a table.
        GPUImageTwoInputFilter filterGroup = new GPUImageLookupFilter();

        Bitmap bitmapFilter = loadFilterFromAssets(context, fileName);

        if (bitmapFilter != null) {
            filterGroup.setBitmap(bitmapFilter);
            return filterGroup;
        }
        return null;
    }

    /**
     * 从assets内读取滤镜图像
     * @return Bitmap
     */
    private static Bitmap loadFilterFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap bitmap = null;
        InputStream is = null;
        // For fileName "warm" this opens filters/warm/filter.png; a failure to open or decode is
        // printed and leaves bitmap null.
        try {
            is = assetManager.open("filters/" + fileName + "/filter.png");
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether decoding succeeded or threw.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public boolean saveImageWithFilter(Context context, String filterName, Bitmap bitmap, @NonNull final String filePath, @NonNull final ImageSaveListener listener) {
        try {
            // A null context or bitmap, an empty filter name or an unreadable filter image falls
            // through to return false with nothing queued.
            if (context != null && !TextUtils.isEmpty(filterName) && bitmap != null) {
                final GPUImageFilter filter = getFilterFromFile(context, filterName);
                if (filter != null) {
                    // The task captures this GPUImage and the filter and releases both after the
                    // file work.
                    final GPUImage gpuImage = new GPUImage(context);
                    gpuImage.setImage(bitmap);
                    gpuImage.setFilter(filter);
                    // Rendering and disk I/O run on a pool thread; exceptions thrown inside the
                    // task are not caught by the try around this call.
                    mExecutor.submit(() -> {
                        Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);

                        ShortVideoUtil.ensureOneSecondDir();
                        File destFile = new File(filePath);
                        try {
                            try (FileOutputStream out = new FileOutputStream(destFile)) {
                                // The output is JPEG at quality 80 whatever extension filePath
                                // has, and the stream closes before scanning so the scanner sees
                                // the whole file.
                                newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            }
                            // The listener is called from the scanner's callback with the path it
                            // reports, not necessarily on the caller's thread.
                            MediaScannerConnection.scanFile(context, new String[]{destFile.toString()}, null, (path, uri) -> {
                                LogUtil.debug("onImageSaved filePath : " + path);
                                listener.onImageSaved(path);
                            });
                        } catch (IOException e) {
                            LogUtil.debug("onImageSaved IOException");
                            e.printStackTrace();
                        }

                        // Cleanup runs after the write whether or not it threw an IOException; the
                        // input bitmap is left to the caller.
                        gpuImage.deleteImage();
                        filter.destroy();
                        newBitmap.recycle();
                    });
                    // true means only that the task was queued, not that the file was saved.
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtil.debug("saveImageWithFilter Throwable");
            e.printStackTrace();
        }
        return false;
    }
}
