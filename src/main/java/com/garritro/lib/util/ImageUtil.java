/*
 * Decodes, resizes, rotates, crops, blurs, compresses and saves Android bitmaps through static
 * helpers, and forwards image display, loading and cache calls to UniversalImageLoaderUtil. Most
 * file-based decoders first decode bounds only, pick a sample size from those bounds, decode for
 * real, and then turn the result to match the EXIF orientation tag. The compression paths encode
 * JPEG at quality 100 and lower the quality step by step until the bytes fit MAX_INSERT_FILE_SIZE,
 * then write them through one of the saveImageFile overloads. Several methods recycle the bitmap
 * they are given (rotationBitmap, centerSquareScaleBitmap, compressImage with a Bitmap, and
 * bitmapToByteArray when asked), so a caller must not draw that bitmap afterwards. Failures are
 * mostly caught, printed and followed by gc(), and the method then returns null or an empty string
 * instead of throwing.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.R;
import com.garritro.lib.third.nostra13.universalimageloader.UniversalImageLoaderUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;

/**
 * 图像处理工具类
 */
public class ImageUtil {

	private static final String TAG = "ImageUtil";

	/**
	 * Corner flags are single bits that are combined with bitwise OR: NO_CORNER is 0x1|0x2|0x4|0x8
	 * = 0xf, and CORNER_DEFAULT sets no bit; the value travels unchanged as cornerFlag into the
	 * displayRoundImage overloads.
	 */
	public static final int NO_CORNER = 0xf;
	public static final int NO_CORNER_TOP_LEFT = 0x1;
	public static final int NO_CORNER_TOP_RIGHT = 0x2;
	public static final int NO_CORNER_BOTTOM_LEFT = 0x4;
	public static final int NO_CORNER_BOTTOM_RIGHT = 0x8;
	public static final int CORNER_DEFAULT = 0x0;
	
	/**
	 * 压缩后文件的最大字节数
	 */
	public static final int MAX_INSERT_FILE_SIZE = 512000;

	public static final String URI_PREFIX_FILE = "file://";
	public static final String URI_PREFIX_HTTP = "http://";
	public static final String URI_PREFIX_HTTPS = "https://";
	public static final String URI_PREFIX_DRAWABLE = "drawable://";
	public static final String URI_PREFIX_ASSETS = "assets://";

	/**
	 * Each constant's prefix is its scheme plus "://", built once in the constructor, so UNKNOWN
	 * gets the prefix "://" and matches only strings that begin with exactly that.
	 */
	public enum Scheme {
		HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

		private String scheme;
		private String uriPrefix;

		Scheme(String scheme) {
			this.scheme = scheme;
			uriPrefix = scheme + "://";
		}

		/**
		 * Defines scheme of incoming URI
		 * 
		 * @param uri
		 *            URI for scheme detection
		 * @return Scheme of incoming URI
		 */
		public static Scheme ofUri(String uri) {
			if (uri != null) {
				for (Scheme s : values()) {
					if (s.belongsTo(uri)) {
						return s;
					}
				}
			}
			return UNKNOWN;
		}

		private boolean belongsTo(String uri) {
			return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
		}

		/**
		 * Appends scheme to incoming path
		 */
		public String wrap(String path) {
			return uriPrefix + path;
		}

		/**
		 * Removes scheme part ("scheme://") from incoming URI
		 */
		public String crop(String uri) {
			if (!belongsTo(uri)) {
				throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
			}
			return uri.substring(uriPrefix.length());
		}
	}

	/**
	 * These are the failure categories that ImageLoadingListener.onLoadingFailed receives.
	 */
	public enum LoadingFailType {
		IO_ERROR,
		DECODING_ERROR,
		NETWORK_DENIED,
		OUT_OF_MEMORY,
		UNKNOWN
	}

	/**
	 * onLoadingComplete is the only abstract method, so an implementation must supply it and may
	 * leave the other callbacks as the empty defaults; savePhoto(Context, String) shows a full
	 * implementation that ends a loading dialog in each terminal callback.
	 */
	public static interface ImageLoadingListener {
		/**
		 * Is called when image loading task was started
		 * 
		 * @param imageUri
		 *            Image URI
		 * @param view
		 *            View for image
		 */
		default void onLoadingStarted(String imageUri, View view) {
		}

		/**
		 * Is called when an error was occurred during image loading
		 * 
		 * @param imageUri
		 *            Image URI
		 * @param view
		 *            View for image
		 * @param failType
		 *            失败类型
		 */
		default void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
		}

		/**
		 * Is called when image is loaded successfully
		 * 
		 * @param imageUri
		 *            Image URI
		 * @param view
		 *            View for image
		 */
		void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

		/**
		 * Is called when image loading task was cancelled
		 * 
		 * @param imageUri
		 *            Image URI
		 * @param view
		 *            View for image
		 */
		default void onLoadingCancelled(String imageUri, View view) {
		}

		default void onProgressUpdate(String imageUri, View view, int current, int total) {
		}
	}

	/**
	 * Holds a width and height pair; the three-argument constructor swaps them when degree is not
	 * a multiple of 180, so (4000, 3000, 90) stores 3000 x 4000 and (4000, 3000, 180) keeps 4000 x
	 * 3000; -90 also swaps, because -90 % 180 is -90.
	 */
	public static class ImageSize {
		private int width = 0;
		private int height = 0;

		public ImageSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public ImageSize(int width, int height, int degree) {
			if (degree % 180 == 0) {
				this.width = width;
				this.height = height;
			} else {
				this.width = height;
				this.height = width;
			}
		}

		public int getHeight() {
			return height;
		}

		public int getWidth() {
			return width;
		}
	}

	private ImageUtil() {
	}

	/**
	 * Both calls only ask the VM to collect garbage; Throwable is caught so that this can be
	 * called safely from inside catch blocks after a failed decode or allocation.
	 */
	public static void gc() {
		LogUtil.i(TAG, "gc");
		try {
			System.gc();
			Runtime.getRuntime().gc();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always encodes as JPEG at the given quality; the bitmap is recycled only after a successful
	 * encode and only when bmpRecycleFlag is set, and any failure (a null bitmap included) returns
	 * null.
	 */
	public static byte[] bitmapToByteArray(Bitmap bitmap, int quality, boolean bmpRecycleFlag) {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(CompressFormat.JPEG, quality, baos);

			bytes = baos.toByteArray();
			baos.close();

			if (bmpRecycleFlag) {
				bitmap.recycle();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}
		return bytes;
	}

	/**
	 * createScaledBitmap forces exactly width x height without keeping the aspect ratio, and the
	 * copy is then encoded as JPEG at quality 50; the source is recycled only when bmpRecycleFlag
	 * is set and scaling did not throw.
	 */
	public static byte[] bitmapToThumb(Bitmap bitmap, int width, int height, boolean bmpRecycleFlag) {
		byte[] bytes = null;
		if (bitmap != null) {
			try {
				Bitmap tmpbmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
				if (tmpbmp != null) {
					bytes = bitmapToByteArray(tmpbmp, 50, false);
				}
				if (bmpRecycleFlag) {
					bitmap.recycle();
				}
			} catch (Throwable e) {
				e.printStackTrace();
				gc();
			}
		}

		return bytes;
	}

	/**
	 * 计算inSampleSize大小
	 * 
	 * @param options
	 *            载入Bitmap参数
	 * @param reqWidth
	 *            所需宽度
	 * @param reqHeight
	 *            所需高度
	 * @return 计算后的inSampleSize
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// The result is always a power of two. Example with 4000x3000 and a request of 800x600:
		// the halves are 2000x1500, so the first loop gives 2 and then 4, and stops because 500 is
		// not greater than 800; decoding then gives 1000x750.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}

			// The second loop caps the decoded size whatever the request is: 12000x9000 with a
			// request of 10000x10000 leaves the first loop at 1, and this loop raises the value to
			// 4 so that each half divided by the sample is at most 2048.
			while (halfHeight / inSampleSize > 2048 || halfWidth / inSampleSize > 2048) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 从bitmap中心裁剪出指定大小的区域
	 * 
	 * @param bitmap
	 * @return 裁剪后的bitmap
	 */
	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int destWidth, int destHeight) {
		// Invalid input gives null, and a bitmap that already fits in both dimensions is returned
		// as the same object, not as a copy.
		if (bitmap == null || destWidth <= 0 || destHeight <= 0) {
			return null;
		}

		if (bitmap.getWidth() <= destWidth && bitmap.getHeight() <= destHeight) {
			return bitmap;
		}

		int newWidth = 0;
		int newHeight = 0;
		int x = 0;
		int y = 0;

		// Three cases: narrower but taller keeps the full width and centres the height crop, wider
		// but shorter does the reverse, and anything else crops both; 1000x800 to 600x600 falls
		// into the last case with x = 200 and y = 100.
		if (bitmap.getWidth() < destWidth && bitmap.getHeight() > destHeight) {
			newWidth = bitmap.getWidth();
			newHeight = destHeight;
			x = 0;
			y = (bitmap.getHeight() - destHeight) / 2;
		} else if (bitmap.getWidth() > destWidth && bitmap.getHeight() < destHeight) {
			newWidth = destWidth;
			newHeight = bitmap.getHeight();
			x = (bitmap.getWidth() - destWidth) / 2;
			y = 0;
		} else {
			newWidth = destWidth;
			newHeight = destHeight;
			x = (bitmap.getWidth() - destWidth) / 2;
			y = (bitmap.getHeight() - destHeight) / 2;
		}

		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
			// createBitmap can hand back the source itself, so the source is recycled only when a
			// new bitmap was made; if createBitmap throws, the source stays untouched and null is
			// returned.
			if (result != bitmap) {
				bitmap.recycle();
			}
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Decodes with getBitmap (EXIF rotation plus degree, scaled into the box), then hands the
	 * bitmap to the Bitmap overload, which recycles it, compresses it under MAX_INSERT_FILE_SIZE
	 * and returns the cache path, or null on failure.
	 */
	public static String compressImage(Context context, String filePath, int maxWidth, int maxHeight, int degree) {
		String result = null;
		Bitmap bitmap = getBitmap(filePath, maxWidth, maxHeight, degree, true);
		result = ImageUtil.compressImage(context, bitmap, maxWidth, maxHeight);
		return result;
	}

	/**
	 * A value of -1 means no limit. lowerBound is the smallest sample that keeps the pixel count
	 * under the limit: 4000x3000 with 1,000,000 gives ceil(sqrt(12)) = 4. upperBound keeps the
	 * shorter side at or above minSideLength, or is 128 when that is unused.
	 */
	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if (maxNumOfPixels == -1 && minSideLength == -1) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Sizes up to 8 are rounded up to a power of two (3 becomes 4, 4 stays 4), and larger ones are
	 * rounded up to a multiple of 8 ((9 + 7) / 8 * 8 = 16, and 17 becomes 24).
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * 裁剪一张图片的上部分
	 * 
	 * @param imagePath
	 * @param maxWidth
	 * @param maxHeight
	 * @param bottom
	 * @return Bitmap
	 */
	public static Bitmap cutImageFileTop(String imagePath, int maxWidth, int maxHeight, int bottom) {
		// Decodes without scaling to the box but with EXIF rotation, then keeps the rows from the
		// scaled offset down to the bottom edge, so the strip above the offset is removed.
		Bitmap srcBmp = getBitmap(imagePath, maxWidth, maxHeight, 0, false);
		Bitmap bitmap = null;
		if (srcBmp != null && srcBmp.getWidth() > 0 && srcBmp.getHeight() > 0) {
			// 获取图片尺寸, 不会有图片数据浮现, 方便做缩放计算
			ImageSize imageSize = getImageSize(imagePath);

			LogUtil.i(TAG, "cutImageFileTop w[" + maxWidth + "] h[" + maxHeight + "] srcBmp w[" + srcBmp.getWidth() + "] h[" + srcBmp.getHeight() + "] imageSize w[" + imageSize.getWidth() + "] h["
					+ imageSize.getHeight() + "]");

			if (imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
				// 按比例来缩放
				int result_btm = bottom * srcBmp.getHeight() / imageSize.getHeight();

				try {
					bitmap = Bitmap.createBitmap(srcBmp, 0, result_btm, srcBmp.getWidth(), srcBmp.getHeight() - result_btm);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 删除缓存中的文件
	 * 
	 * @param context
	 * @param fileName
	 */
	public static boolean deleteTempFile(Context context, String fileName) {
		// Only the name part of fileName is used, and the file is looked for in the context cache
		// directory: "/sdcard/DCIM/a.jpg" deletes <cacheDir>/a.jpg, the same location getFilePath
		// writes to; the result is true only if that file existed and was deleted.
		boolean result = false;

		if (!TextUtils.isEmpty(fileName) && context != null) {
			File file = new File(fileName);
			File cacheFile = new File(context.getCacheDir() + File.separator + file.getName());
			if (cacheFile.exists()) {
				if (cacheFile.delete()) {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * 显示图片，支持网络图片，Asset图片，drawable图片，文件
	 * 
	 * @param uri
	 * @param imageView
	 */
	public static void displayImage(String uri, ImageView imageView) {
		// Passes 0 for the loading, failure and empty resources and a null listener to the
		// six-argument overload, which forwards to UniversalImageLoaderUtil.
		displayImage(uri, imageView, 0, 0, 0, null);
	}

	/**
	 * 显示图片，支持网络图片，Asset图片，drawable图片，文件，不建议使用
	 * 
	 * @param uri
	 * @param imageView
	 */
	public static void displayImageWithOutCache(String uri, ImageView imageView) {
		displayImageWithOutCache(uri, imageView, null);
	}

	/**
	 * 显示带圆角的图片
	 * 
	 * @param uri
	 * @param imageView
	 * @param cornerRadius
	 */
	public static void displayRoundImage(String uri, ImageView imageView, int cornerRadius, ImageLoadingListener listener) {
		displayRoundImage(uri, imageView, 0, cornerRadius, CORNER_DEFAULT, listener);
	}

	/**
	 * 显示视频的缩略图
	 * 
	 * @param activity
	 * @param videoUrl
	 * @param imageView
	 */
	public static void displayVideoThumbNail(final Activity activity, final String videoUrl, final ImageView imageView) {
		// The frame is extracted on the calling thread and only setImageBitmap is posted to the UI
		// thread; a null frame is still set on the view, and errors such as a null activity are
		// caught and printed.
		try {
			if (!TextUtils.isEmpty(videoUrl)) {
				final Bitmap bitmap = getVideoThumbNail(videoUrl);

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示图片，非http开头的地址自动添加file://前缀
	 * 
	 * @param uri
	 * @param imageView
	 * @param defaultImageResId
	 */
	public static void displayWrapImage(String uri, ImageView imageView, int defaultImageResId) {
		if (!uri.startsWith("http")) {
			uri = URI_PREFIX_FILE + uri;
		}
		displayImage(uri, imageView, defaultImageResId);
	}

	/**
	 * 按像素数限制解码图片并根据Exif方向旋转
	 * 
	 * @param imagePath
	 * @param height
	 * @param width
	 * @return Bitmap
	 */
	public static Bitmap geAutoRotatedBitmap(String imagePath, int height, int width) {
		// height * width is a pixel budget, not a box: for 1280 and 720 the budget is 921,600, and
		// a 4000x3000 photo gets an initial size of ceil(sqrt(12e6 / 921600)) = 4, which stays 4
		// and decodes to 1000x750.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		LogUtil.d("height|weight:" + height + "|" + width);
		options.inSampleSize = computeSampleSize(options, -1, height * width);
		options.inJustDecodeBounds = false;

		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(imagePath, options);

			// 检测图片的方向
			ExifInterface exif = new ExifInterface(imagePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			LogUtil.d(TAG, "orientation:" + orientation);
			int rotate = 0;
			// Only the three pure rotation values are handled; flipped and transposed EXIF
			// orientations leave rotate at 0, so the bitmap is returned as decoded.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			}

			if (rotate > 0) {
				bitmap = rotationBitmap(bitmap, rotate);
				LogUtil.d(TAG, " try to rotate, orientation:" + orientation);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return bitmap;
	}

	/**
	 * 获取一张图片并缩放和纠正方向
	 * 
	 * @param imagePath
	 * @param maxWidth
	 *            最大宽度
	 * @param maxHeight
	 *            最大高度
	 * @param degree
	 *            图像旋转的角度
	 * @param needScale
	 *            是否按最大宽高缩放
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(String imagePath, int maxWidth, int maxHeight, int degree, boolean needScale) {
		// With both limits at zero or below, no sampling is done. RGB_565 uses 2 bytes per pixel
		// instead of 4 and has no alpha channel, so transparency in the file is lost.
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (maxWidth > 0 || maxHeight > 0) {
				// First decode with inJustDecodeBounds=true to check dimensions
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imagePath, options);

				// Calculate inSampleSize
				options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
			}

			// Decode bitmap with inSampleSize set
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inPreferredConfig = Config.RGB_565;
			options.inJustDecodeBounds = false;

			bitmap = BitmapFactory.decodeFile(imagePath, options);

			if (bitmap != null) {
				// 适应屏幕
				if (needScale) {
					// Scaling happens before rotation, so the limits apply to the stored
					// orientation: a 4000x3000 file tagged ROTATE_90 with a 1000x1000 box decodes
					// at sample 2 to 2000x1500, scales to 1000x750, and then rotates to 750x1000.
					bitmap = scaleBitmap(bitmap, maxWidth, maxHeight);
				}

				// 检测图片的方向
				ExifInterface exif = new ExifInterface(imagePath);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
				int rotate = 0;
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				}
				// degree is added to the EXIF angle, and any nonzero sum rotates: EXIF 270 plus
				// degree 90 gives 360, which still builds a new, visually unchanged bitmap.
				rotate += degree;

				if (rotate != 0) {
					Matrix matrix = new Matrix();
					matrix.setRotate(rotate);

					Bitmap tmpbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

					if (tmpbmp != null) {
						bitmap = tmpbmp;
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return bitmap;
	}

	/**
	 * setBounds to the intrinsic size lets the drawable be drawn at once; a missing resource
	 * throws inside the try, so the method returns null.
	 */
	public static Drawable getDrawable(Context context, int resId) {
		Drawable result = null;
		try {
			result = context.getResources().getDrawable(resId);
			if (result != null) {
				result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}
		return result;
	}

	public static String getDrawableResUri(int resId) {
		StringBuilder sb = new StringBuilder(URI_PREFIX_DRAWABLE);
		sb.append(resId);
		return sb.toString();
	}

	/**
	 * 获取图片最终的本地地址
	 * 
	 * @param context
	 * @param filePath
	 */
	public static String getFilePath(Context context, String filePath) {
		// An empty path is returned as it is, and a missing file or a null context gives null;
		// otherwise the request is 480x480 into <cacheDir>/<name>, and the result is either the
		// original path or the rotated copy that getScaleRotateImagePath wrote.
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				if (context != null) {
					int width = 480;
					int height = 480;

					String result = context.getCacheDir() + File.separator + file.getName();
					return getScaleRotateImagePath(context, filePath, result, width, height);
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		return filePath;
	}

	/**
	 * 获取图片高度
	 * 
	 * @param context
	 * @param drawableId
	 * @return
	 */
	public static int getImageHeight(Context context, int drawableId) {
		// Only the bounds are decoded, so no pixel memory is used; if decoding throws, the method
		// returns 0.
		int result = 0;
		try {
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), drawableId, ops);
			result = ops.outHeight;
		} catch (Throwable e) {
			gc();
		}
		LogUtil.i(TAG, "getImageHeight result[" + result + "]");
		return result;
	}

	/**
	 * 获取本地图片的大小
	 * 
	 * @param imagePath
	 * @return
	 */
	public static ImageSize getImageSize(String imagePath) {
		// Reports the size as it will be displayed: 4000x3000 stored with ROTATE_90 or ROTATE_270
		// comes back as 3000x4000; if EXIF cannot be read, the raw size is kept, and callers treat
		// sizes at or below 0 as unknown.
		int sourceWidth = 0;
		int sourceHeight = 0;
		try {
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, ops);

			sourceWidth = ops.outWidth;
			sourceHeight = ops.outHeight;

			// 方向
			try {
				ExifInterface exif = new ExifInterface(imagePath);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
				case ExifInterface.ORIENTATION_ROTATE_270:
					sourceWidth = ops.outHeight;
					sourceHeight = ops.outWidth;
					break;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return new ImageSize(sourceWidth, sourceHeight);
	}

	/**
	 * 获取图片宽度
	 * 
	 * @param context
	 * @param drawableId
	 * @return
	 */
	public static int getImageWidth(Context context, int drawableId) {
		// Works like getImageHeight, but reads outWidth from the same bounds-only decode.
		int result = 0;
		try {
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), drawableId, ops);
			result = ops.outWidth;
		} catch (Throwable e) {
			gc();
		}
		LogUtil.i(TAG, "getImageWidth result[" + result + "]");
		return result;
	}

	/**
	 * 获取压缩后的图片地址
	 * 
	 * @param context
	 * @param path
	 * @param targetWidth
	 * @param targetHeight
	 * @return
	 */
	public static String getPhotoPath(Context context, final String path, int targetWidth, int targetHeight) {
		// The original path comes back only if compressImage throws; failures caught inside
		// compressImage return null, so the result can be null.
		String result = path;
		try {
			result = ImageUtil.compressImage(context, path, targetWidth, targetHeight, 0);
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return result;
	}

	/**
	 * 获得图片的真实路径
	 */
	public static String getRealFilePath(Context context, Uri uri) {
		// A missing scheme or file: gives the URI path, content: looks up the MediaStore DATA
		// column, and any other scheme gives null; the cursor is closed on both the found and the
		// empty branch.
		if (uri == null) {
			return null;
		} else {
			String pathuri = uri.getScheme();
			if (pathuri == null) {
				return uri.getPath();
			} else if ("file".equals(pathuri)) {
				String fileuri = uri.getPath();

				return fileuri;
			} else if ("content".equals(pathuri)) {
				Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);

				if (cursor != null) {
					if (cursor.moveToFirst()) {
						String fileName;
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

						if (columnIndex > -1) {
							fileName = cursor.getString(columnIndex);
						} else {
							fileName = null;
						}

						cursor.close();

						return fileName;
					} else {
						// 游标导向第一行失败
						cursor.close();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Scales to the screen width and keeps the aspect ratio: 1000x1500 on a 720-wide screen gives
	 * a height of 1500 * 720 / 1000 = 1080 and a factor of 0.72 on both axes; a file that cannot
	 * be decoded gives null through the caught NullPointerException.
	 */
	public static Bitmap getReqBitmap(Context context, String filePath) {
		Bitmap bitmap = null;
		try {
			// Create bitmap from file
			bitmap = BitmapFactory.decodeFile(filePath);
			int imgBitmapWidth = bitmap.getWidth();
			int imgBitmapHeigh = bitmap.getHeight();
			// Setup target width/height based on screen width
			int newBitmapWidth = ScreenUtil.getScreenWidth(context);
			int newBitmapHeigh = bitmap.getHeight() * ScreenUtil.getScreenWidth(context) / bitmap.getWidth();
			// Calculate x and y scale factor
			float scaleWidth = (float) newBitmapWidth / imgBitmapWidth;
			float scaleHeight = (float) newBitmapHeigh / imgBitmapHeigh;
			// Scale bitmap to fit screen
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// Write out the updated bitmap
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, imgBitmapWidth, imgBitmapHeigh, matrix, true);
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}
		return bitmap;
	}

	/**
	 * 获取缩放并纠正方向后的图片路径
	 * 
	 * @param context
	 * @param path
	 * @param resultPath
	 * @param width
	 * @param height
	 * @return
	 */
	public static String getScaleRotateImagePath(Context context, String path, String resultPath, int width, int height) {
		// Returns resultPath only when a rotation was needed and the rotated file was written; it
		// returns the original path when there is no rotation, when resultPath already exists, or
		// on any error; a missing file or a null context gives null.
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				if (context != null) {
					int rotate = 0;
					int requestWidth = width;
					int requestHeight = height;

					try {
						BitmapFactory.Options ops = new BitmapFactory.Options();
						ops.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(path, ops);
						ops.inSampleSize = calculateInSampleSize(ops, requestWidth, requestHeight);
						ops.inJustDecodeBounds = false;
						Bitmap bitmap = BitmapFactory.decodeFile(path, ops);

						// 检测图片的方向
						ExifInterface exif = new ExifInterface(path);
						String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

						// The existence check runs after the decode, so a cached result still
						// costs a full decode, and in that case the original path is returned, not
						// resultPath.
						file = new File(resultPath);
						if (file.exists()) {
							return path;
						}

						try {
							int orientationFlag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
							switch (orientationFlag) {
							case ExifInterface.ORIENTATION_ROTATE_180:
								rotate = 180;
								break;
							case ExifInterface.ORIENTATION_ROTATE_90:
								rotate = 90;
								break;
							case ExifInterface.ORIENTATION_ROTATE_270:
								rotate = 270;
								break;
							}

							// 如果图片有方向，需要将图片旋转回来
							if (rotate > 0) {
								LogUtil.debug("getRotateImagePath orientation : " + orientation + ", degree : " + rotate);

								// If rotationBitmap fails it returns null, writeBitmapToFile then
								// throws NullPointerException, and the outer catch returns the
								// original path.
								bitmap = rotationBitmap(bitmap, rotate);
								LogUtil.d(TAG, " try to rotate, orientation:" + orientation);
								String filePath = file.getAbsolutePath();
								// The copy is always JPEG at quality 70, whatever extension
								// resultPath has.
								ImageUtil.writeBitmapToFile(bitmap, filePath);
								bitmap.recycle();

								// write exif
								exif = new ExifInterface(file.getAbsolutePath());
								// The pixels are now upright, so the orientation tag is reset to
								// NORMAL; otherwise a viewer would apply the rotation a second
								// time.
								exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
								exif.saveAttributes();

								return file.getAbsolutePath();
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						return path;
					} catch (Throwable e) {
						return path;
					}
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		return path;
	}

	public static Bitmap getScaledBitmap(String path, int width) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// The height passed here is the width-scaled height, which keeps the aspect ratio. The
			// sample is then halved once if the decoded width would fall below the target, and
			// BitmapFactory treats a value below 1 as 1.
			options.inSampleSize = HybridImageVideoUtil.calculateInSampleSize(options, width, (int) (1.0f * options.outHeight * (width * 1.0f / options.outWidth)));
			if (options.outWidth / options.inSampleSize < width) {
				options.inSampleSize /= 2;
			}
			options.inJustDecodeBounds = false;

			Bitmap bitmap = BitmapFactory.decodeFile(path, options);

			if (bitmap != null) {
				// 检测图片的方向
				ExifInterface exif = new ExifInterface(path);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotate = 0;
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				}

				// 如果图片有方向，需要将图片旋转回来
				if (rotate > 0) {
					bitmap = ImageUtil.rotationBitmap(bitmap, rotate);
				}

				if (bitmap != null) {
					// The final scale uses the rotated bitmap's own ratio: 1500x2000 at width 600
					// gives 2000 * 0.4 = 800. createScaledBitmap returns the same object when the
					// size already matches, so the old bitmap is recycled only when they differ.
					Bitmap tmpbmp = Bitmap.createScaledBitmap(bitmap, width, (int) (bitmap.getHeight() * (width * 1.0f / bitmap.getWidth())), true);

					if (tmpbmp != bitmap) {
						bitmap.recycle();
						bitmap = tmpbmp;
					}
				}
			}

			return bitmap;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * 获得图片的微缩图，规模较大的缩小到规定的宽高后保存，规模较小的直接返回原路径
	 * 
	 * @param context
	 * @param path
	 * @param filePath
	 * @param width
	 * @param height
	 * @param quality
	 */
	public static String getThumb(Context context, String path, String filePath, int width, int height, int quality) {
		// The size check uses EXIF-corrected dimensions; an image that already fits returns the
		// same path, and an unknown size or a failed decode gives null.
		ImageSize imageSize = getImageSize(path);

		if (imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
			if (imageSize.getWidth() <= width && imageSize.getHeight() <= height) {
				return path;
			} else {
				Bitmap thumbBmp = getBitmap(path, width, height, 0, true);

				if (thumbBmp != null && thumbBmp.getWidth() > 0 && thumbBmp.getHeight() > 0) {
					// Goes to the overload that writes under Util.getBaseDir(context) + "cache",
					// treats filePath as a file name in that folder, and may return null, which
					// getThumb passes on.
					path = saveImageFile(context, thumbBmp, filePath, CompressFormat.JPEG, quality);
					try {
						thumbBmp.recycle();
					} catch (Throwable e) {
						e.printStackTrace();
					}

					return path;
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * 获取视频的第一帧图像
	 * 
	 * @param videoPath
	 * @return
	 */
	public static Bitmap getVideoThumbNail(String videoPath) {
		// The String and header-map form of setDataSource accepts network URLs as well as local
		// paths; the retriever is released in finally whether or not extraction succeeded.
		Bitmap bitmap = null;
		MediaMetadataRetriever retr = null;
		try {
			retr = new MediaMetadataRetriever();
			retr.setDataSource(videoPath, new HashMap<String, String>());
			bitmap = retr.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (retr != null) {
					retr.release();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 获取一个本地视频的第一帧数
	 * 
	 * @param videoUrl
	 * @return
	 */
	public static Bitmap getVideoThumbnail(String videoUrl) {
		// Opens a local file and passes its descriptor; every Throwable is caught, and both the
		// retriever and the stream are closed in finally.
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = null;
		FileInputStream fis = null;
		try {
			retriever = new MediaMetadataRetriever();
			fis = new FileInputStream(new File(videoUrl).getAbsolutePath());
			retriever.setDataSource(fis.getFD());
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (retriever != null) {
				try {
					retriever.release();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public static Bitmap getViewBitmap(Context context, View view) {
		return getViewBitmap(context, view, 0);
	}

	public static Bitmap getViewBitmap(Context context, View view, int maxWidth) {
		return getViewBitmap(context, view, maxWidth, 0);
	}

	/**
	 * Measures width EXACTLY at maxWidth, or at the screen width when maxWidth is 0; for height,
	 * mode 0 is MeasureSpec.UNSPECIFIED, so maxHeight 0 lets the view choose its own height.
	 * Calling measure and layout replaces the view's current layout.
	 */
	public static Bitmap getViewBitmap(Context context, View view, int maxWidth, int maxHeight) {
		Bitmap batmp = null;
		try {
			int screenWidth = maxWidth == 0 ? ScreenUtil.getScreenWidth(context) : maxWidth;
			int screenHeight = maxHeight == 0 ? 0 : MeasureSpec.EXACTLY;
			view.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxHeight, screenHeight));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

			LogUtil.i(TAG, "getViewBitmap screen w[" + ScreenUtil.getScreenWidth(context) + "] h[" + ScreenUtil.getScreenHeight(context) + "]");
			LogUtil.i(TAG, "getViewBitmap w[" + view.getMeasuredWidth() + "] getMeasuredHeight[" + view.getMeasuredHeight() + "]");
			gc();

			// 内存不足时逐步缩小比例重试
			float scale = 1.0f;
			// Each OutOfMemoryError lowers the scale by 0.1, so up to nine sizes are tried, from
			// 1.0 down to about 0.2; after that the scale is about 0.1, the loop stops and null is
			// returned.
			while (scale >= 0.15 && batmp == null) {
				try {
					batmp = Bitmap.createBitmap((int) (view.getMeasuredWidth() * scale), (int) (view.getMeasuredHeight() * scale), Config.ARGB_8888);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					gc();

					scale = (float) (scale - 0.1);
				}
			}

			LogUtil.i(TAG, "getViewBitmap scale[" + scale + "] bitmap[" + batmp + "]");

			if (batmp != null) {
				Canvas mCanvas = new Canvas(batmp);
				mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				mCanvas.save();
				// The canvas uses the same factor as the bitmap, so the whole view is drawn into
				// the smaller bitmap instead of being cut off.
				mCanvas.scale(scale, scale);
				view.draw(mCanvas);
				mCanvas.restore();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();

			batmp = null;
		}
		return batmp;
	}

	/**
	 * 为非http开头的地址补全file://前缀
	 * 
	 * @param uri
	 * @return
	 */
	public static String getWrapUrl(String uri) {
		// Unlike displayWrapImage, the emptiness test comes first, so a null uri does not throw;
		// any uri starting with "http" (including https) is returned unchanged.
		if (TextUtils.isEmpty(uri) || !uri.startsWith("http")) {
			uri = ImageUtil.URI_PREFIX_FILE + uri;
		}

		return uri;
	}

	/**
	 * 判断动态图片
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isGifImg(String path) {
		if (!TextUtils.isEmpty(path) && path.length() >= 3) {
			String ext = path.substring(path.length() - 3);

			int k = path.indexOf("?imageView2");
			if (k > 0) {
				ext = path.substring(k - 3, k);
			}
			return "gif".equals(ext);
		}
		return false;
	}

	/**
	 * 判断是否是过滤器的处理
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isInFilter(String url) {
		// Exact, case-sensitive equality with one fixed string; any extra path or query makes it
		// false.
		return "http://images.example/".equals(url);
	}

	/**
	 * 是否是http开头的服务器URL
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isSimpleServerUrl(String url) {
		// A plain prefix test, so "https" addresses and any other string that starts with "http"
		// also count.
		return url != null && url.startsWith("http");
	}

	public static void loadImage(String uri, ImageLoadingListener listener) {
		loadImage(uri, 0, 0, listener);
	}

	/**
	 * 根据url获取bitmap
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap loadImageSync(String url) {
		return loadImageSync(url, 0, 0);
	}

	/**
	 * 从drawable资源读取并生成bitmap
	 * 
	 * @param context
	 * @param resourceId
	 * @return
	 */
	public static Bitmap readFromDrawable(Context context, int resourceId) {
		Bitmap result = null;
		// The context is used outside the try, so a null context throws here; only decode failures
		// are caught, and they return null.
		Resources res = context.getResources();
		try {
			result = BitmapFactory.decodeResource(res, resourceId);
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return result;
	}

	/**
	 * 旋转图像
	 * 
	 * @param source
	 * @param degree
	 * @return
	 */
	public static Bitmap rotationBitmap(Bitmap source, float degree) {
		// Rotates about the centre, and createBitmap fits the rotated bounds, so 400x300 at 90
		// becomes 300x400. A degree of 0 or a null source returns null, not the source, so callers
		// check for a nonzero angle first; the source is recycled only after a new bitmap is made.
		Bitmap result = null;
		if (degree != 0 && source != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(degree, ((float) source.getWidth()) / 2, ((float) source.getHeight()) / 2);

			try {
				result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
				if (source != result) {
					source.recycle();
				}
			} catch (Throwable e) {
				e.printStackTrace();
				gc();

				result = null;
			}
		}

		return result;
	}

	/**
	 * Same rotation as rotationBitmap, but the source is never recycled and only OutOfMemoryError
	 * is caught, so other errors reach the caller.
	 */
	public static Bitmap rotationBitmap2(Bitmap source, float degree) {
		Bitmap result = null;
		if (degree != 0 && source != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(degree, ((float) source.getWidth()) / 2, ((float) source.getHeight()) / 2);

			try {
				result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 使用RenderScript对Bitmap模糊处理
	 * 
	 * @param context
	 * @param sentBitmap
	 * @param radius
	 *            模糊度，此值>0
	 * @return 模糊后的Bitmap
	 */
	public static Bitmap rsBlur(Context context, Bitmap sentBitmap, int radius) {
		if (sentBitmap == null) {
			return null;
		}
		// The output is a new ARGB_8888 bitmap of the same size, and sentBitmap is neither changed
		// nor recycled; because the blur is created for U8_4 elements, the input is expected to be
		// ARGB_8888 as well.
		Bitmap bitmap = Bitmap.createBitmap(sentBitmap.getWidth(), sentBitmap.getHeight(), Config.ARGB_8888);

		RenderScript rs = RenderScript.create(context);

		// Allocate memory for Renderscript to work with
		Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
		Allocation output = Allocation.createFromBitmap(rs, bitmap);

		ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		script.setInput(input);

		// radius=0 < r <= 25
		script.setRadius(radius);

		script.forEach(output);

		output.copyTo(bitmap);

		// The RenderScript context is destroyed only after copyTo has filled the output bitmap.
		rs.destroy();

		return bitmap;
	}

	/**
	 * 保存字节字符数据
	 * 
	 * @param context
	 * @param base64
	 * @return
	 */
	public static String saveBase64(Context context, final String base64) {
		// If decoding fails, bitmap stays null and savePhoto then shows the failure toast and
		// returns "".
		LogUtil.i(TAG, "saveBase64 base64[" + base64 + "]");
		Bitmap bitmap = null;
		try {
			bitmap = Base64Util.stringtoBitmap(base64);
		} catch (Throwable e) {
			LogUtil.e(TAG, "saveBase64 e[" + e + "]");
		}

		return ImageUtil.savePhoto(context, bitmap);
	}

	public static String saveImageFile(Context context, Bitmap bitmap, String prefix, CompressFormat format) {
		// 512000 is passed in the quality slot, but that overload replaces the quality with 70 for
		// JPEG or 100 for other formats.
		return saveImageFile(context, bitmap, prefix, format, 512000);
	}

	/**
	 * ImageLoader保存图片到相册
	 * 
	 * @param context
	 * @param imagePath
	 */
	public static void savePhoto(final Context context, final String imagePath) {
		// The loading dialog opens before the asynchronous load starts, and the completed, failed
		// and cancelled callbacks each close it.
		DialogUtil.showLoadingDialog(context);

		LogUtil.i(TAG, "savePhoto url[" + imagePath + "]");
		ImageUtil.loadImage(imagePath, new ImageLoadingListener() {
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				DialogUtil.dismissLoadingDialog(context);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				LogUtil.i(TAG, "savePhoto imageUri[" + imageUri + "]");

				// Copies the loader's disk-cache file instead of re-encoding loadedImage, so the
				// downloaded bytes are saved unchanged.
				String path = ImageUtil.getDiscFileName(imageUri);

				File imageFile = new File(path);
				String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM;
				String extension = "";
				String[] extensions = { ".png", ".jpg", ".jpeg", ".gif", ".bmp" };
				for (String temp : extensions) {
					// The extension comes from the first matching suffix in the list
					// (case-insensitive), or from Util.getFileExtensionFromUrl when none matches;
					// the name becomes DCIM/<millis>_<cache file name><extension>.
					if (Util.endsWithIgnoreCase(imageUri, temp)) {
						extension = temp;
						break;
					}
				}
				if (TextUtils.isEmpty(extension)) {
					extension = "." + Util.getFileExtensionFromUrl(imageUri);
				}
				String fileName = saveDir + File.separator + System.currentTimeMillis() + "_" + imageFile.getName() + extension;

				LogUtil.i(TAG, "savePhoto fileName[" + fileName + "]");
				try {
					FileUtil.copyFile(imageFile, new File(fileName), false);

					Uri uri = Uri.parse("file://" + fileName);
					// The media-scanner broadcast makes the copied file visible to gallery apps;
					// if the copy fails, the error is printed and only the dialog is closed.
					context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

					ToastUtil.show(context, Util.getFormatString(context.getString(R.string.image_saved), fileName));
				} catch (Throwable e) {
					e.printStackTrace();
				}

				DialogUtil.dismissLoadingDialog(context);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
				DialogUtil.dismissLoadingDialog(context);
				ToastUtil.show(context, R.string.download_failed);
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
			}
		});
	}

	/**
	 * 保存bitmap到相册
	 * 
	 * @param context
	 * @param bitmap
	 * @return 保存后的文件路径，失败返回空字符串
	 */
	public static String savePhoto(Context context, Bitmap bitmap) {
		// Returns "" instead of null on every failure: a null bitmap, external storage that is not
		// mounted, or a write error.
		if (bitmap == null) {
			ToastUtil.show(context, R.string.image_saved_failed);
			return "";
		}
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(context, R.string.no_sd_card);
			return "";
		}

		String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM;
		String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM
				+ File.separator + System.currentTimeMillis() + ".jpg";
		try {
			File dir = new File(saveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(fileName);
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Saved at JPEG quality 100 with a millisecond-timestamp name; the stream is
				// closed in finally even if compress throws.
				bitmap.compress(CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}

			Uri uri = Uri.parse("file://" + fileName);
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

			ToastUtil.show(context, Util.getFormatString(context.getString(R.string.image_saved), fileName));
			return fileName;
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
			return "";
		}
	}

	/**
	 * 等比缩放图片
	 * 
	 * @param bitmap
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	public static final Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
		// Only shrinks, using the smaller of the two factors to keep the ratio: 2000x1500 into
		// 1000x1000 uses 0.5 and gives 1000x750. The input is never recycled, and a limit of 0
		// makes createBitmap throw, so the original is returned.
		try {
			System.gc();
			Runtime.getRuntime().gc();
			if (bitmap != null && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
				float scaleX = ((float) maxWidth) / bitmap.getWidth();
				float scaleY = ((float) maxHeight) / bitmap.getHeight();
				float scale = scaleX < scaleY ? scaleX : scaleY;

				Matrix matrix = new Matrix();
				matrix.setScale(scale, scale);

				Bitmap tmpbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

				if (tmpbmp != null) {
					bitmap = tmpbmp;
				}

				System.gc();
				Runtime.getRuntime().gc();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return bitmap;
	}

	public static boolean writeBitmapToFile(Bitmap bitmap, String filePath) throws IOException {
		// JPEG at quality 70; unlike most methods here, IOException reaches the caller.
		return writeBitmapToFile(bitmap, filePath, 70, CompressFormat.JPEG);
	}

	/**
	 * One resource id serves as the loading, failure and empty image.
	 */
	public static void displayImage(String uri, ImageView imageView, int defaultImageResId) {
		displayImage(uri, imageView, defaultImageResId, defaultImageResId, defaultImageResId, null);
	}

	public static void displayRoundImage(String uri, ImageView imageView, int cornerRadius, int cornerFlag, ImageLoadingListener listener) {
		displayRoundImage(uri, imageView, 0, cornerRadius, cornerFlag, listener);
	}

	/**
	 * The file name is used as given, with no extension added, inside Util.getBaseDir(context) +
	 * "cache"; the folder is created when missing, and an existing file is deleted before writing.
	 */
	public static String saveImageFile(Context context, Bitmap bitmap, String fileName, CompressFormat format, int quality) {
		String imagePath = null;
		try {
			String basePath = Util.getBaseDir(context) + "cache" + File.separator;
			File baseDir = new File(basePath);

			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}

			String filePath = FileUtil.addFileSeparatorToEnd(baseDir.getAbsolutePath()) + fileName;

			if (bitmap != null) {
				// The quality argument is replaced here: 70 for JPEG and 100 for any other format.
				if (CompressFormat.JPEG == format) {
					quality = 70;
				} else {
					quality = 100;
				}

				if (FileUtil.isFileExit(filePath)) {
					FileUtil.deleteFile(filePath);
				}

				OutputStream out = new FileOutputStream(filePath);

				try {
					bitmap.compress(format, quality, out);

					out.flush();
				} finally {
					out.close();
				}

				imagePath = filePath;
			}
		} catch (Throwable e) {
			gc();
			e.printStackTrace();
		}
		LogUtil.i(TAG, "saveImageFile result[" + imagePath + "]");
		return imagePath;
	}

	public static boolean writeBitmapToFile(Bitmap bitmap, String filePath, int quality, CompressFormat format) throws IOException {
		OutputStream os = null;
		boolean flag;

		try {
			// The stream is buffered in 8 KB blocks; close() flushes the buffer, and it runs in
			// finally even when compress throws.
			os = new BufferedOutputStream(new FileOutputStream(filePath), 8 * 1024);
			flag = bitmap.compress(format, quality, os);
		} finally {
			if (os != null) {
				os.close();
			}
		}

		return flag;
	}

	/**
	 * The input bitmap is always recycled in finally, as is the scaled copy, so callers must not
	 * use it afterwards; the result is the cache path from the byte-array overload, "" if that
	 * write fails, or null if encoding throws.
	 */
	public static String compressImage(Context context, Bitmap bitmap, int targetWidth, int targetHeight) {

		String result = null;
		Bitmap sourceBitmap = bitmap;
		try {
			if (bitmap != null) {
				bitmap = ImageUtil.scaleBitmap(bitmap, targetWidth, targetHeight);
				int degree = 100;

				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(CompressFormat.JPEG, degree, out);
				int length = out.toByteArray().length;

				// The step depends on the current size: a first encode of 3,000,000 bytes drops
				// the quality to 50; if that gives 900,000 it goes to 45, then 40, until the
				// length is at most 512,000. If the quality would go below 0, compress throws and
				// the catch returns null.
				while (length > ImageUtil.MAX_INSERT_FILE_SIZE) {
					out.reset();

					if (length > 2560000) {
						degree -= 50;
					} else if (length > 1536000) {
						degree -= 30;
					} else if (length > 1024000) {
						degree -= 10;
					} else {
						degree -= 5;
					}

					bitmap.compress(CompressFormat.JPEG, degree, out);
					length = out.toByteArray().length;
				}

				result = saveImageFile(context, out.toByteArray(), CompressFormat.JPEG, "");
			}
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		} finally {
			if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
				sourceBitmap.recycle();
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

			gc();
		}
		return result;
	}

	/**
	 * Same as the six-argument form with a null listener.
	 */
	public static void displayImage(String uri, ImageView imageView, int loadingResId, int failureResId, int emptyResId) {
		displayImage(uri, imageView, loadingResId, failureResId, emptyResId, null);
	}

	/**
	 * Drawable version of the placeholders, with a null listener.
	 */
	public static void displayImage(String uri, ImageView imageView, Drawable loadingDrawable, Drawable failureDrawable, Drawable emptyDrawable) {
		displayImage(uri, imageView, loadingDrawable, failureDrawable, emptyDrawable, null);
	}

	public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		displayImage(uri, imageView, 0, 0, 0, listener);
	}

	/**
	 * One drawable serves as the loading, failure and empty image.
	 */
	public static void displayImage(String uri, ImageView imageView, Drawable defaultDrawable) {
		displayImage(uri, imageView, defaultDrawable, defaultDrawable, defaultDrawable, null);
	}

	public static void displayImage(String uri, ImageView imageView, int defaultImageResId, ImageLoadingListener listener) {
		displayImage(uri, imageView, defaultImageResId, defaultImageResId, defaultImageResId, listener);
	}

	public static String saveImageFile(Context context, Bitmap bitmap, CompressFormat format) {
		// An empty name makes the byte-array overload choose a temporary file name.
		return saveImageFile(context, bitmap, format, "");
	}

	/**
	 * Same sampling as the file version of getBitmap, but with no box scaling and no EXIF
	 * rotation; null data fails inside the try and returns null.
	 */
	public static Bitmap getBitmap(byte[] data, int maxWidth, int maxHeight) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (maxWidth > 0 || maxHeight > 0) {
				// First decode with inJustDecodeBounds=true to check dimensions
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);

				// Calculate inSampleSize
				options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
			}

			// Decode bitmap with inSampleSize set
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inPreferredConfig = Config.RGB_565;
			options.inJustDecodeBounds = false;

			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Throwable e) {
			e.printStackTrace();
			gc();
		}

		return bitmap;
	}

	public static String saveImageFile(Context context, Bitmap bitmap, CompressFormat format, String fileName) {
		// unzip true sends the bytes to the byte-array overload in the cache directory.
		return saveImageFile(context, bitmap, format, fileName, true);
	}

	/**
	 * 保存图片数据至图片缓存目录
	 * 
	 * @param context
	 * @param data
	 * @param format
	 *            决定文件扩展名
	 * @param fileName
	 *            文件名，为空时使用临时文件名
	 * @return 保存后的路径，失败返回空字符串
	 */
	public static String saveImageFile(Context context, byte[] data, CompressFormat format, String fileName) {
		String result = "";
		try {
			String extension;
			// The format only chooses the extension; a format not listed gets no extension.
			switch (format) {
			case JPEG:
				extension = ".jpg";
				break;
			case PNG:
				extension = ".png";
				break;
			case WEBP:
				extension = ".webp";
				break;
			default:
				extension = "";
				break;
			}

			String cacheDir = getCacheDirectory(context);
			String name;
			// An empty fileName gives a temporary name; otherwise the extension is appended, so
			// "avatar" with PNG becomes "avatar.png".
			if (TextUtils.isEmpty(fileName)) {
				name = FileUtil.getTempFileName() + extension;
			} else {
				name = fileName + extension;
			}

			String imagePath;
			// Adds a separator only when the cache directory does not already end with one.
			if (cacheDir.endsWith(File.separator)) {
				imagePath = cacheDir + name;
			} else {
				imagePath = cacheDir + File.separator + name;
			}

			File file = new File(imagePath);
			if (file.exists()) {
				if (!file.isFile()) {
					LogUtil.i(TAG, "saveImageFile folder err");
					return imagePath;
				}
				if (!file.delete()) {
					LogUtil.i(TAG, "saveImageFile delete fail");
					return imagePath;
				}
			}

			file.createNewFile();
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}

			result = imagePath;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存bitmap至本地缓存
	 * 
	 * @param context
	 * @param bitmap
	 * @param format
	 * @param fileName
	 * @param unzip
	 * @return
	 */
	public static String saveImageFile(Context context, Bitmap bitmap, CompressFormat format, String fileName, boolean unzip) {
		ByteArrayOutputStream outputStream = null;
		if (bitmap != null) {
			try {
				outputStream = new ByteArrayOutputStream();
				// Always encodes JPEG with the same quality-lowering loop as compressImage,
				// whatever format is given; the bitmap is not recycled here.
				bitmap.compress(CompressFormat.JPEG, 100, outputStream);

				int degree = 100;
				int length = outputStream.toByteArray().length;
				while (length > ImageUtil.MAX_INSERT_FILE_SIZE) {
					outputStream.reset();

					if (length > 2560000) {
						degree -= 50;
					} else if (length > 1536000) {
						degree -= 30;
					} else if (length > 1024000) {
						degree -= 10;
					} else {
						degree -= 5;
					}

					bitmap.compress(CompressFormat.JPEG, degree, outputStream);
					length = outputStream.toByteArray().length;
				}
			} catch (Throwable e) {
				e.printStackTrace();
				gc();
			}
		}
		String result = "";
		if (outputStream != null) {
			// true writes into the cache directory with an extension; false treats fileName as a
			// full path for the stream overload, which keeps any file already at that path.
			if (unzip) {
				result = saveImageFile(context, outputStream.toByteArray(), format, fileName);
			} else {
				result = saveImageFile(outputStream, fileName);
			}
		}
		return result;
	}

	/**
	 * 保存图片
	 * 
	 * @param outputStream
	 * @param savePath
	 * @return
	 */
	public static String saveImageFile(ByteArrayOutputStream outputStream, String savePath) {
		OutputStream os = null;
		try {
			File file = new File(savePath);

			// An existing file is left as it is and its path returned; a false from createNewFile
			// gives null.
			if (file.exists()) {
				return savePath;
			}

			if (file.createNewFile()) {
				os = new FileOutputStream(file);
				os.write(outputStream.toByteArray());
				os.close();
				// Setting os to null after close keeps finally from closing it again; closing a
				// ByteArrayOutputStream has no effect.
				os = null;
				return savePath;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (Throwable e2) {
				e2.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * From here to updateGifCorner, each method passes its arguments unchanged to
	 * UniversalImageLoaderUtil and adds no logic of its own.
	 */
	public static void cancelDisplayTask(ImageView imageView) {
		UniversalImageLoaderUtil.cancelDisplayTask(imageView);
	}

	public static void clearCacheByUrl(ImageView imageView, String faceUrl) {
		UniversalImageLoaderUtil.clearCacheByUrl(imageView, faceUrl);
	}

	public static void clearDiskCache() {
		UniversalImageLoaderUtil.clearDiskCache();
	}

	/**
	 * 清除内存缓存
	 */
	public static void clearMemoryCache() {
		UniversalImageLoaderUtil.clearMemoryCache();
	}

	public static void displayImage(String uri, ImageView imageView, int loadingResId, int failureResId, int emptyResId, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayImage(uri, imageView, loadingResId, failureResId, emptyResId, listener);
	}

	public static void displayImage(String uri, ImageView imageView, int defaultImageResId, boolean displayGif) {
		UniversalImageLoaderUtil.displayImage(uri, imageView, defaultImageResId, displayGif);
	}

	public static void displayImage(String uri, ImageView imageView, Drawable loadingDrawable, Drawable failureDrawable, Drawable emptyDrawable, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayImage(uri, imageView, loadingDrawable, failureDrawable, emptyDrawable, listener);
	}

	public static void displayImage(String uri, ImageView imageView, Drawable loadingDrawable, Drawable failureDrawable, Drawable emptyDrawable, boolean displayGif, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayImage(uri, imageView, loadingDrawable, failureDrawable, emptyDrawable, displayGif, listener);
	}

	public static void displayImageWithLoopCount(String uri, ImageView imageView, int loopCount) {
		UniversalImageLoaderUtil.displayImageWithLoopCount(uri, imageView, loopCount);
	}

	public static void displayImageWithOutCache(String uri, ImageView imageView, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayImageWithOutCache(uri, imageView, listener);
	}

	public static void displayRoundImage(String uri, ImageView imageView, int cornerRadius) {
		UniversalImageLoaderUtil.displayRoundImage(uri, imageView, cornerRadius);
	}

	public static void displayRoundImage(String uri, ImageView imageView, int cornerRadius, int cornerFlag) {
		UniversalImageLoaderUtil.displayRoundImage(uri, imageView, cornerRadius, cornerFlag);
	}

	public static void displayRoundImage(String uri, ImageView imageView, int defaultImageResId, int cornerRadius, int cornerFlag, int emptyResId) {
		UniversalImageLoaderUtil.displayRoundImage(uri, imageView, defaultImageResId, cornerRadius, cornerFlag, emptyResId);
	}

	public static void displayRoundImage(String uri, ImageView imageView, int defaultImageResId, int cornerRadius, int cornerFlag, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayRoundImage(uri, imageView, defaultImageResId, cornerRadius, cornerFlag, listener);
	}

	public static void displayRoundImage(String uri, ImageView imageView, Drawable loadingDrawable, int cornerRadius, int cornerFlag, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.displayRoundImage(uri, imageView, loadingDrawable, cornerRadius, cornerFlag, listener);
	}

	/**
	 * Returns cache directory
	 */
	public static String getCacheDirectory(Context context) {
		return UniversalImageLoaderUtil.getCacheDirectory(context);
	}

	public static String getDiscFileName(String imageUri) {
		return UniversalImageLoaderUtil.getDiscFileName(imageUri);
	}

	public static String getFileSize(Context context) {
		return UniversalImageLoaderUtil.getFileSize(context);
	}

	/**
	 * 根据图片uri获取本地保存的地址uri
	 * 
	 * @param imageUri
	 * @return String
	 */
	public static String getPath(String imageUri) {
		return UniversalImageLoaderUtil.getPath(imageUri);
	}

	public static void init(Context context) {
		UniversalImageLoaderUtil.init(context);
	}

	/**
	 * 加载图片
	 * 
	 * @param imageUri
	 *            地址
	 * @param maxWidth
	 *            最大宽度
	 * @param maxHeight
	 *            最大高度
	 * @param listener
	 *            加载回调
	 */
	public static void loadImage(String imageUri, int maxWidth, int maxHeight, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.loadImage(imageUri, maxWidth, maxHeight, listener);
	}

	/**
	 * 根据图片uri，和最大宽高同步检索图片
	 * 
	 * @param imageUri
	 * @param maxWidth
	 * @param maxHeight
	 * @return Bitmap
	 */
	public static Bitmap loadImageSync(String imageUri, int maxWidth, int maxHeight) {
		return UniversalImageLoaderUtil.loadImageSync(imageUri, maxWidth, maxHeight);
	}

	/**
	 * 加载网络图片
	 * 
	 * @param uri
	 *            图片地址
	 * @param listener
	 *            加载回调
	 */
	public static void loadImageWithOutCache(String uri, ImageLoadingListener listener) {
		UniversalImageLoaderUtil.loadImageWithOutCache(uri, listener);
	}

	/**
	 * 销毁缓存
	 * 
	 * @param imageUri
	 *            图片地址
	 */
	public static void removeCache(String imageUri) {
		UniversalImageLoaderUtil.removeCache(imageUri);
	}

	public static void terminate() {
		UniversalImageLoaderUtil.terminate();
	}

	public static void updateGifCorner(View imageview, int displayCorner) {
		UniversalImageLoaderUtil.updateGifCorner(imageview, displayCorner);
	}

	/**
	 * The display options of the older screens: the placeholder picture, passed on to
	 * displayImage(uri, view, defaultImageResId).
	 */
	public static int getDefaultDisplayImageOptions(int defaultImageResId) {
		// Returns the id unchanged, so the display options here are just the placeholder resource
		// id given to displayImage(uri, view, defaultImageResId).
		return defaultImageResId;
	}
}
