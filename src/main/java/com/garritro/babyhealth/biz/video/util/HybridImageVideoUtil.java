/*
 * Turns an image path into a path for a down-sampled, orientation-corrected and optionally
 * watermarked JPEG copy in the app cache, and offers date-format and media-type helpers.
 * processImageFile reads the image bounds and EXIF orientation, then passes one shared
 * BitmapFactory.Options object to decodeSampledBitmap, which picks a power-of-two sample size
 * through calculateInSampleSize. The decoded bitmap is then mirrored, rotated and watermarked
 * through a Matrix. Only when something changed does saveBitmapToCache write the result via
 * compressBitmapToFile; any failure leaves the caller with the path it passed in.
 */
package com.garritro.babyhealth.biz.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.lib.R;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HybridImageVideoUtil {
    private static final String LOG_TAG = "HybridImageVideoUtil";
    public static final int THUMB_WIDTH = 100;
    public static final int THUMB_HEIGHT = 100;
    /**图片的最大宽度*/
    private static final int MAX_DECODE_WIDTH = 1280;
    /**图片的最大高度*/
    private static final int MAX_DECODE_HEIGHT = 10000;

    private static final String TEXT_LABEL = "孕";

    /**日期的文本格式*/
    private static final String DATE_FORMAT_YMD = "yyyy.M.d";
    /**月份&日期的文本格式*/
    private static final String DATE_FORMAT_MONTH_DAY = "M月d日";

    public static final int TYPE_IMAGE = 0x00;
    public static final int TYPE_VIDEO = 0x01;

    /**
     * Returns the smallest power of two at which both halved source sides fall below their limits,
     * using bounds from an earlier bounds-only decode. Example: 4000x3000 with reqWidth 1280 and
     * reqHeight 10000 has halfWidth 2000, which reaches 1280, so the size becomes 2; then 1000 and
     * 750 are both below their limits, so 2 is returned and the decode is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within both limits, or with unknown (zero or negative) bounds, keep
        // sample size 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // The loop exits once half of each side divided by the sample size is below its limit,
            // so a decoded side can still be up to just under twice its limit.
            while (halfHeight / inSampleSize >= reqHeight
                    || halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 格式化日
     *
     * @param timeMillis 日期的时间戳
     */
    public static String formatRecordDate(long timeMillis) {
        return BabyDateUtil.getRecordDateStr(timeMillis);
    }

    /**
     * 格式化日期
     *
     * @param timeMillis 日期的时间戳
     */
    public static String formatDateDot(long timeMillis) {
        // A new SimpleDateFormat per call means no instance is shared between threads; month and
        // day are not zero-padded, and the default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YMD, Locale.getDefault());
        return sdf.format(new Date(timeMillis));
    }

    /**
     * 格式化月份&日期
     *
     * @param timeMillis 日期的时间戳
     */
    public static String formatMonthDay(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_MONTH_DAY, Locale.getDefault());
        return sdf.format(new Date(timeMillis));
    }

    /**
     * 处理图片的文件
     *
     * @param filePath 图片文件的路径
     */
    public static String processImageFile(Context context, String filePath, boolean upgradeQuality, boolean withWatermark) {
        // path changes only after a successful cache write, so an empty input, any Throwable or an
        // unchanged image returns filePath as given.
        String path = filePath;
        if (!TextUtils.isEmpty(path)) {
            File srcFile = new File(path);
            try {
                int rotate = 0;
                int orientation = ExifInterface.ORIENTATION_UNDEFINED;
                boolean reset = false;
                boolean handleRot = false;
                boolean handled = false;
                Bitmap bitmap = null;
                // handled is never set on this branch, so filePath is returned unchanged.
                if (upgradeQuality) {
                    int screenPixelWidth = context.getResources().getDisplayMetrics().widthPixels;
                    Bitmap temp = ImageUtil.getScaledBitmap(filePath, screenPixelWidth);
                    if (null != temp) {
                        bitmap = temp;
                    }
                } else {
                    // The bounds-only decode fills outWidth, outHeight and outMimeType without
                    // pixels; decodeSampledBitmap reads them from this same options object.
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    LogUtil.i(LOG_TAG, " getFilePath decode image type : " + options.outMimeType);
                    // WebP skips the EXIF read, so orientation stays UNDEFINED, no case matches
                    // and rotate stays 0; reset also stays false, so the EXIF is not rewritten
                    // later.
                    boolean isWebp = "image/webp".equals(options.outMimeType);
                    if (!isWebp) {
                        reset = true;
                        ExifInterface exifInterface = new ExifInterface(filePath);
                        orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
                    }

                    // Maps the EXIF orientation to a rotation in degrees plus an optional
                    // horizontal mirror, e.g. FLIP_VERTICAL becomes a mirror followed by 180 and
                    // TRANSVERSE a mirror followed by 90.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90: {
                            rotate = 90;
                            handleRot = false;
                            break;
                        }
                        case ExifInterface.ORIENTATION_ROTATE_180: {
                            rotate = 180;
                            handleRot = false;
                            break;
                        }
                        case ExifInterface.ORIENTATION_ROTATE_270: {
                            rotate = 270;
                            handleRot = false;
                            break;
                        }
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                            handleRot = true;
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            rotate = 180;
                            handleRot = true;
                            break;
                        case ExifInterface.ORIENTATION_TRANSPOSE:
                            rotate = 270;
                            handleRot = true;
                            break;
                        case ExifInterface.ORIENTATION_TRANSVERSE:
                            rotate = 90;
                            handleRot = true;
                            break;
                    }
                    // upgradeQuality is passed as true, so for images not turned by 90 or 270 the
                    // shorter side is limited to 1280 and the longer to 10000.
                    bitmap = decodeSampledBitmap(
                            filePath,
                            MAX_DECODE_WIDTH,
                            MAX_DECODE_HEIGHT,
                            true,
                            rotate,
                            options);
                    boolean isHandleBitmap = null != bitmap;
                    if (isHandleBitmap) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Matrix matrix = new Matrix();
                        // postScale and postRotate apply in call order; mirroring after rotating
                        // would give a different image for the 90 and 270 flip cases.
                        if (handleRot) {
                            matrix.postScale(-1.0f, 1.0f);
                        }
                        if (rotate != 0) {
                            matrix.postRotate(rotate);
                        }
                        // The watermark is drawn only when the drawable's bitmap is smaller than
                        // the image on both sides, and withWatermark is cleared otherwise so it
                        // does not force a re-encode. If the drawable is not a BitmapDrawable,
                        // needPrint stays true and withWatermark still forces one.
                        if (withWatermark) {
                            boolean needPrint = true;
                            Bitmap watermark = null;
                            Drawable drawable = context.getResources().getDrawable(R.drawable.watermark);
                            if (drawable instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                watermark = bitmapDrawable.getBitmap();
                                Log.i("WaterMarkLog", "water w : " + watermark.getWidth() + ", h : " + watermark.getHeight() + ", dpi : " + context.getResources().getDisplayMetrics().densityDpi + ", density : " + context.getResources().getDisplayMetrics().density);
                            }
                            if (null != watermark) {
                                if (watermark.getWidth() >= width || watermark.getHeight() >= height) {
                                    needPrint = false;
                                } else {
                                    bitmap = Util.getBitmapWithWatermark(context, watermark, bitmap, rotate, UserInforUtil.getNickName(), 12, Integer.MAX_VALUE);
                                }
                            }
                            withWatermark = needPrint;
                        }
                        // Re-encodes only when the pixels differ from the file: sampled, mirrored,
                        // rotated, from WebP or watermarked. Example: a 1000x800 JPEG with normal
                        // orientation and no watermark gets sample size 1 and no flags, so its
                        // original path is kept.
                        boolean isNeedHandle = (options.inSampleSize != 1) || handleRot || (rotate != 0) || isWebp || withWatermark;
                        if (isNeedHandle) {
                            Bitmap handleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            // createBitmap may return the source itself when the matrix changes
                            // nothing; recycling it then would free the bitmap that is about to be
                            // saved.
                            if (handleBitmap != bitmap) {
                                bitmap.recycle();
                                bitmap = handleBitmap;
                            }
                            handled = true;
                        }
                    }
                }
                // only a bitmap that was transformed gets written to the cache
                if (handled) {
                    // saveBitmapToCache recycles the bitmap once it is written, so the bitmap
                    // cannot be used after this call.
                    String newPath = saveBitmapToCache(context, srcFile, bitmap, filePath, reset);
                    if (!TextUtils.isEmpty(newPath)) {
                        path = newPath;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 保存图片到缓存目录
     *
     * @param reset        是否重置照片的旋转角度
     */
    private static String saveBitmapToCache(Context context, File srcFile, final Bitmap bitmap, final String orginalPath, boolean reset) throws IOException {
        // Every failure path returns orginalPath, so callers can use the result without checking
        // it.
        if (null == bitmap) {
            return orginalPath;
        }
        String fileName = srcFile.getName();
        // A directory named after the current millisecond keeps same-named files from different
        // calls apart; mkdir creates only this one level.
        String cacheDirPath = context.getCacheDir() + File.separator + System.currentTimeMillis();
        File cacheDir = new File(cacheDirPath);
        boolean isMkdirSuccess = cacheDir.exists();
        if (!isMkdirSuccess) {
            isMkdirSuccess = cacheDir.mkdir();
        }
        if (!isMkdirSuccess && !cacheDir.exists()) {
            return orginalPath;
        }
        String outputFile = cacheDir.getAbsolutePath() + File.separator + fileName;
        File outputFileObj = new File(outputFile);
        boolean isExists = outputFileObj.exists();
        if (isExists) {
            return orginalPath;
        }
        try {
            boolean isCreate = outputFileObj.createNewFile();
            if (isCreate) {
                // The output is JPEG at quality 60 but keeps the source file name, whatever its
                // extension.
                compressBitmapToFile(bitmap, outputFileObj.getAbsolutePath());
                bitmap.recycle();
                // The pixels are already turned, so the orientation tag is set to NORMAL to stop
                // viewers from turning them again.
                if (reset) {
                    ExifInterface exifInterface = new ExifInterface(outputFileObj.getAbsolutePath());
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                    exifInterface.saveAttributes();
                }
            } else {
                return orginalPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return orginalPath;
        }
        return outputFileObj.getAbsolutePath();
    }

    /**
     * 将图片压缩到文件
     */
    private static boolean compressBitmapToFile(Bitmap bmp, String file) throws IOException {
        OutputStream outputStream = null;
        boolean result = false;
        try {
            // The 8 KB buffer batches the encoder's writes; the finally block closes the stream
            // even when compress throws.
            outputStream = new BufferedOutputStream(new FileOutputStream(file), 8 * 1024);
            result = bmp.compress(Bitmap.CompressFormat.JPEG,60,outputStream);
        } finally {
            if (null != outputStream) {
                outputStream.close();
            }
        }
        return result;
    }

    /**
     * Second pass of the decode: options must already hold bounds from a bounds-only decode, and
     * the chosen inSampleSize is written back into it, where processImageFile reads it.
     */
    private static Bitmap decodeSampledBitmap(String imagePath,
                                              int maxWidth,
                                              int maxHeight,
                                              boolean upgradeQuality,
                                              int rotate,
                                              BitmapFactory.Options options) throws Throwable {
        if (upgradeQuality) {
            // A 90 or 270 rotation never counts as horizontal. Example: 4000x3000 with rotate 0 is
            // horizontal, so it gets reqWidth 10000 and reqHeight 1280, and sample size 2, because
            // halfHeight 1500 reaches 1280 but 750 does not.
            boolean isHorizontal = 90 != rotate && 270 != rotate && options.outWidth > options.outHeight;
            LogUtil.i(LOG_TAG, "getDecodedBitmap width[" + maxWidth + "] height[" + maxHeight + "]");
            LogUtil.i(LOG_TAG, "getDecodedBitmap outWidth[" + options.outWidth + "] outHeight[" + options.outHeight + "]");
            LogUtil.i(LOG_TAG, "getDecodedBitmap isHorizontal[" + isHorizontal + "] rotation[" + rotate + "]");
            options.inSampleSize = HybridImageVideoUtil.calculateInSampleSize(options, isHorizontal ? maxHeight : maxWidth, isHorizontal ? maxWidth : maxHeight);
        } else {
            options.inSampleSize = HybridImageVideoUtil.calculateInSampleSize(options, maxWidth, maxHeight);
        }
        // Without clearing this flag, decodeFile would again return no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public static boolean isTypeImage(int type) {
        return TYPE_IMAGE == type;
    }

    public static boolean isTypeVideo(int type) {
        return TYPE_VIDEO == type;
    }
}
