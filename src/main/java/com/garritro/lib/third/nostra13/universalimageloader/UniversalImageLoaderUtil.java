/*
 * Wraps the Universal Image Loader singleton in static helpers that other code calls through
 * ImageUtil's types. Each display or load call first builds a DisplayImageOptions from one shared
 * base configuration. It then adds any placeholder images and, when requested, a rounded-corner
 * displayer. The call finally hands the URI, the options and listener adapters to ImageLoader. The
 * adapters forward loading and progress events to an ImageUtil.ImageLoadingListener and map the
 * loader's fail types to ImageUtil.LoadingFailType. init must configure the singleton before loads
 * succeed, and terminate destroys it. The rest covers cache maintenance, cache path and size
 * queries, and resizing views that show GIFs.
 */
package com.garritro.lib.third.nostra13.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.transforms.CornerRadiusTransform;

/**
 * 图片加载工具类，封装ImageLoader
 */
public class UniversalImageLoaderUtil {

	/**
	 * Log tag, used only by removeCache.
	 */
	private static final String TAG = "UniversalImageLoaderUtil";

	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private UniversalImageLoaderUtil() {

	}

	/**
	 * Base with exact scaling and both memory and disk caching switched on.
	 */
	private static DisplayImageOptions.Builder getDefaultBuilder() {
		return getDefaultBuilder(true, true, true);
	}

	/**
	 * Keeps both caches on and lets the caller choose only the scale type.
	 */
	private static DisplayImageOptions.Builder getDefaultBuilder(boolean exactly) {
		return getDefaultBuilder(exactly, true,
                true);
	}

	/**
	 * Every options set here starts from this builder. resetViewBeforeLoading clears a reused
	 * ImageView so it does not show its previous image while loading. RGB_565 stores 2 bytes per
	 * pixel instead of 4 and has no alpha. considerExifParams applies EXIF orientation. EXACTLY
	 * scales the decoded image to the target size, and NONE keeps the source size.
	 */
	private static DisplayImageOptions.Builder getDefaultBuilder(boolean exactly, boolean cacheInMemory, boolean cacheOnDisk) {
		return new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisc(cacheOnDisk)
                .imageScaleType(exactly ? ImageScaleType.EXACTLY : ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true);
	}

	/**
	 * The parameter order is (round, resource, stroke), and the call reorders it to (round,
	 * stroke, ...). The one resource becomes the empty, loading and fail placeholder.
	 */
	private static DisplayImageOptions getDefaultDisplayRoundImageOptions(int round, int resource, int stroke) {
		return getDefaultDisplayImageOptions(round, stroke, resource, resource, resource);
	}

	/**
	 * The Drawable variant takes (round, stroke, drawable) and uses the one drawable for all three
	 * placeholder states.
	 */
	private static DisplayImageOptions getDefaultDisplayRoundImageOptions(int round, int stroke, Drawable drawable) {
		return getDefaultDisplayImageOptions(round, stroke, drawable, drawable, drawable);
	}

	/**
	 * Uses one resource for all three states and a stroke of 0.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(int round, int resource) {
		return getDefaultDisplayImageOptions(round, resource, resource, resource);
	}

	/**
	 * A radius of 0 means no rounded displayer is added. For example,
	 * getDefaultDisplayImageOptions(0, 0, 0) yields the plain base options with no placeholders.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(int emptyUri, int loadingUri, int failUri) {
		return getDefaultDisplayImageOptions(0, emptyUri, loadingUri, failUri);
	}

	/**
	 * Stroke defaults to 0, so any rounding this path adds has no border.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(int round, int emptyUri, int loadingUri, int failUri) {
		return getDefaultDisplayImageOptions(round, 0, emptyUri, loadingUri, failUri);
	}

	/**
	 * A resource id of 0 means "no placeholder", so that state is skipped. The rounded displayer
	 * is added only for a positive radius. For example, radius 8 and stroke 2 give
	 * RoundedBitmapDisplayer(8, 2), while radius 0 leaves the default displayer.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(int radius, int stroke, int emptyUriResource, int loadingUriResource, int failUriResource) {

		DisplayImageOptions.Builder builder = getDefaultBuilder();
		if (emptyUriResource != 0) {
			builder.showImageForEmptyUri(emptyUriResource);
		}
		if (loadingUriResource != 0) {
			builder.showImageOnLoading(loadingUriResource);
		}
		if (failUriResource != 0) {
			builder.showImageOnFail(failUriResource);
		}
		if (radius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(radius, stroke));
		}
		return builder.build();

	}

	/**
	 * Drawable counterpart of the method above; a null drawable skips its placeholder.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(int radius, int stroke, Drawable emptyUriDrawable, Drawable loadingUriDrawable,
                                                                     Drawable failUriDrawable) {

		DisplayImageOptions.Builder builder = getDefaultBuilder();
		if (emptyUriDrawable != null) {
			builder.showImageForEmptyUri(emptyUriDrawable);
		}
		if (loadingUriDrawable != null) {
			builder.showImageOnLoading(loadingUriDrawable);
		}
		if (failUriDrawable != null) {
			builder.showImageOnFail(failUriDrawable);
		}
		if (radius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(radius, stroke));
		}

		return builder.build();

	}

	private static DisplayImageOptions getDefaultDisplayImageOptions(Drawable emptyUriDrawable, Drawable loadingUriDrawable, Drawable failUriDrawable) {
		return getDefaultDisplayImageOptions(emptyUriDrawable, loadingUriDrawable, failUriDrawable, true);
	}

	/**
	 * Adds placeholders only and never rounds corners. exactly selects EXACTLY or NONE scaling.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptions(Drawable emptyUri, Drawable loadingUri, Drawable failUri, boolean exactly) {

		DisplayImageOptions.Builder builder = getDefaultBuilder(exactly);
		if (emptyUri != null) {
			builder.showImageForEmptyUri(emptyUri);
		}
		if (loadingUri != null) {
			builder.showImageOnLoading(loadingUri);
		}
		if (failUri != null) {
			builder.showImageOnFail(failUri);
		}

		return builder.build();

	}

	/**
	 * Exact scaling with both caches off, so nothing this call loads is kept in memory or on disk.
	 */
	private static DisplayImageOptions getDefaultDisplayImageOptionsWithOutCache(int emptyUriResource, int loadingUriResource, int failUriResource) {

		DisplayImageOptions.Builder builder = getDefaultDisplayImageOptionsBuilder(emptyUriResource, loadingUriResource, failUriResource, true, false, false);

		return builder.build();

	}

	/**
	 * Returns the builder unbuilt; the one caller above builds it.
	 */
	private static DisplayImageOptions.Builder getDefaultDisplayImageOptionsBuilder(int emptyUriResource, int loadingUriResource, int failUriResource, boolean exactly,
                                                                                    boolean cacheInMemory, boolean cacheOnDisk) {

		DisplayImageOptions.Builder builder = getDefaultBuilder(exactly, cacheInMemory, cacheOnDisk);
		if (emptyUriResource != 0) {
			builder.showImageForEmptyUri(emptyUriResource);
		}
		if (loadingUriResource != 0) {
			builder.showImageOnLoading(loadingUriResource);
		}
		if (failUriResource != 0) {
			builder.showImageOnFail(failUriResource);
		}

		return builder;

	}

    @Insert(replace = true, target = ImageUtil.class)
    public static String getCacheDirectory(Context context) {
        // Absolute path of the cache directory that StorageUtils picks for this context.
        return StorageUtils.getCacheDirectory(context).getAbsolutePath();
    }

    @Insert(replace = true, target = ImageUtil.class)
    public static String getPath(String url) {
		return !TextUtils
				.isEmpty(url)
				&& (url.startsWith("http://") || url
						.startsWith("https://")) ? url
				: ImageDownloader.Scheme.FILE.wrap(url);
	}

	private static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options) {

        // A null listener is allowed because each adapter checks for null before forwarding.
        displayImage(imageUri, imageView, options, null);

	}

	private static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options, ImageUtil.ImageLoadingListener listener) {

		// Both adapters are created on every call, even when listener is null.
		SimpleImageLoadingListener loadingListener = getUniversalImageLoadingListener(listener);

		ImageLoadingProgressListener progressListener = getUniversalImageLoadingProgressListener(listener);

		// Any Throwable, including errors from an uninitialised loader, is printed and not
		// rethrown to the caller.
		try {
			ImageLoader.getInstance().displayImage(imageUri, imageView, options, loadingListener, progressListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Insert(target = ImageUtil.class)
	public static void displayImageWithLoopCount(String imageUri, ImageView imageView, int loopCount) {
		// exactly=false gives ImageScaleType.NONE; the loop count is set on the builder and no
		// placeholders are set.
		displayImage(imageUri, imageView, getDefaultBuilder(false).loopCount(loopCount).build());
	}

    @Insert(target = ImageUtil.class)
	public static void displayRoundImage(String imageUri, ImageView imageView, int round) {
        // Unlike the radius path above, round is passed to RoundedBitmapDisplayer without a
        // positive check and with no stroke or placeholders.
        displayImage(imageUri, imageView, getDefaultBuilder().displayer(
                new RoundedBitmapDisplayer(round)).build());
	}

	@Insert(target = ImageUtil.class)
	public static void displayRoundImage(String imageUri, ImageView imageView, Drawable resource, int round, int stroke, ImageUtil.ImageLoadingListener listener) {
		// The drawable serves as empty, loading and fail placeholder, and a positive round adds
		// the stroked rounded displayer.
		displayImage(imageUri, imageView, getDefaultDisplayRoundImageOptions(round, stroke, resource), listener);
	}

	@Insert(target = ImageUtil.class)
	public static void displayRoundImage(String imageUri, ImageView imageView, int resource, int round, int stroke, ImageUtil.ImageLoadingListener listener) {
		// Arguments are passed as (round, resource, stroke) to match the int overload's own order.
		displayImage(imageUri, imageView, getDefaultDisplayRoundImageOptions(round, resource, stroke), listener);
	}
	
	@Insert(target = ImageUtil.class)
	public static void displayRoundImage(String imageUri, ImageView imageView, int round, int resource) {
		// Rounded only when round > 0, with the same resource for every placeholder state and no
		// stroke.
		displayImage(imageUri, imageView, getDefaultDisplayImageOptions(round, resource));
	}

	@Insert(target = ImageUtil.class)
	public static void displayRoundImage(String imageUri, ImageView imageView, int round, int emptyUri, int loadingUri, int failUri) {
		// Separate placeholder ids per state; an id of 0 skips that state.
		displayImage(imageUri, imageView, getDefaultDisplayImageOptions(round, emptyUri, loadingUri, failUri));
	}

	@Insert(target = ImageUtil.class)
	public static void displayImage(String imageUri, ImageView imageView, Drawable emptyUri, Drawable loadingUri, Drawable failUri, ImageUtil.ImageLoadingListener listener) {
        // Always uses exact scaling and never rounds corners.
        displayImage(imageUri, imageView, getDefaultDisplayImageOptions(emptyUri, loadingUri, failUri), listener);
	}

	@Insert(target = ImageUtil.class)
	public static void displayImage(String imageUri, ImageView imageView, Drawable emptyUri, Drawable loadingUri, Drawable failUri, boolean exactly,
			ImageUtil.ImageLoadingListener listener) {
		// Same as above, but the caller picks EXACTLY or NONE scaling.
		displayImage(imageUri, imageView, getDefaultDisplayImageOptions(emptyUri, loadingUri, failUri, exactly), listener);
	}
	
	@Insert(target = ImageUtil.class)
	public static void displayImage(String imageUri, ImageView imageView, int emptyUri, int loadingUri, int failUri, ImageUtil.ImageLoadingListener listener) {
        // Goes through the radius-0 path, so there are no rounded corners, and an id of 0 skips
        // its state.
        displayImage(imageUri, imageView, getDefaultDisplayImageOptions(emptyUri, loadingUri, failUri), listener);
	}

    @Insert(target = ImageUtil.class)
	public static void displayImage(String imageUri, ImageView imageView, int resource, boolean exactly) {
		// Sets the resource for loading, fail and empty URI alike, without the 0 check used
		// elsewhere.
		displayImage(imageUri, imageView, getDefaultBuilder(exactly).showImageOnLoading(resource).showImageOnFail(resource)
				.showImageForEmptyUri(resource).build());
	}

	@Insert(target = ImageUtil.class)
	public static void displayImageWithOutCache(String imageUri, ImageView imageView, ImageUtil.ImageLoadingListener listener) {
		// Passing 0 for all ids gives no placeholders, and both caches are off.
		displayImage(imageUri, imageView, getDefaultDisplayImageOptionsWithOutCache(0, 0, 0), listener);
	}

	/**
	 * 将ImageUtil的加载回调转换为ImageLoader的加载回调
	 * 
	 * @param listener
	 *            加载图片回调
	 */
	private static SimpleImageLoadingListener getUniversalImageLoadingListener(final ImageUtil.ImageLoadingListener listener) {

		// Each callback forwards only when a listener was supplied; otherwise events are dropped.
		return new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				if (listener != null) {
					listener.onLoadingStarted(imageUri, view);
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				if (listener != null) {
					listener.onLoadingCancelled(imageUri, view);
				}
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if (listener != null) {
                    // UNKNOWN stays as the result for any loader fail type not listed in the
                    // switch below.
                    ImageUtil.LoadingFailType loadingFailType = ImageUtil.LoadingFailType.UNKNOWN;
					// failReason is dereferenced without a null check.
					switch (failReason.getType()) {

					case DECODING_ERROR:
                        loadingFailType = ImageUtil.LoadingFailType.DECODING_ERROR;
						break;

					case IO_ERROR:
                        loadingFailType = ImageUtil.LoadingFailType.IO_ERROR;
						break;

					case NETWORK_DENIED:
                        loadingFailType = ImageUtil.LoadingFailType.NETWORK_DENIED;
						break;

					case OUT_OF_MEMORY:
                        loadingFailType = ImageUtil.LoadingFailType.OUT_OF_MEMORY;
						break;

					default:
						break;

					}

					listener.onLoadingFailed(imageUri, view, loadingFailType);
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (listener != null) {
					listener.onLoadingComplete(imageUri, view, loadedImage);
				}
			}

		};
	}

	/**
	 * Relays download progress (current and total as reported by the loader) to the same ImageUtil
	 * listener.
	 */
	private static ImageLoadingProgressListener getUniversalImageLoadingProgressListener(final ImageUtil.ImageLoadingListener listener) {

		return new ImageLoadingProgressListener() {

			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				if (listener != null) {
					listener.onProgressUpdate(imageUri, view, current, total);
				}
			}
		};
	}

	/**
	 * Converts ImageUtil's size to the loader's ImageSize; null stays null.
	 */
	private static ImageSize getUnisersalImageSize(ImageUtil.ImageSize size) {
		return size != null ? new ImageSize(size.getWidth(), size.getHeight()) : null;
	}

    @Insert(target = ImageUtil.class)
	public static void cancelDisplayTask(ImageView imgView) {
		try {
			// Stops any pending load bound to this view; errors are printed only.
			ImageLoader.getInstance().cancelDisplayTask(imgView);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    @Insert(target = ImageUtil.class)
	public static void clearCacheByUrl(ImageView imgView, String url) {
		// Delegates to the loader's static clearCacheByUrl with the view and URL.
		ImageLoader.clearCacheByUrl(imgView, url);
	}

    @Insert(replace = true, target = ImageUtil.class)
	public static String getFileSize(Context context) {
		// Size of the StorageUtils cache directory, formatted by FileUtil; an empty string is
		// returned if measuring throws.
		File cacheDirectory = StorageUtils.getCacheDirectory(context);
		try {
			return FileUtil.formatFileSize(FileUtil.getDirSize(cacheDirectory));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "";
	}

	@Insert(target = ImageUtil.class)
	public static void loadImage(String imageUri, int imageWidth, int imageHeight, ImageUtil.ImageLoadingListener listener) {

		// A target size is used only when both dimensions are non-zero. For example, 200 by 0
		// gives null, so the loader picks its own size.
		ImageUtil.ImageSize imageSize = imageWidth != 0 && imageHeight != 0 ? new ImageUtil.ImageSize(imageWidth, imageHeight) : null;

		// Base options with both caches on and no placeholders or rounding.
		DisplayImageOptions options = getDefaultDisplayImageOptions(0, 0, 0);

		SimpleImageLoadingListener simpleListener = getUniversalImageLoadingListener(listener);

		ImageLoadingProgressListener progressListener = getUniversalImageLoadingProgressListener(listener);

		try {
			// Asynchronous; the bitmap reaches the caller only through onLoadingComplete on the
			// listener.
			ImageLoader.getInstance().loadImage(imageUri, getUnisersalImageSize(imageSize), options, simpleListener, progressListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Insert(target = ImageUtil.class)
	public static void loadImageWithOutCache(String imageUri, ImageUtil.ImageLoadingListener listener) {
		// Caching is off, so every call goes back to the source.
		DisplayImageOptions options = getDefaultDisplayImageOptionsWithOutCache(0, 0, 0);
		SimpleImageLoadingListener simpleListener = getUniversalImageLoadingListener(listener);

		ImageLoadingProgressListener progressListener = getUniversalImageLoadingProgressListener(listener);

		try {
			// A null target size leaves sizing to the loader.
			ImageLoader.getInstance().loadImage(imageUri, null, options, simpleListener, progressListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    @Insert(replace = true, target = ImageUtil.class)
    public static Bitmap loadImageSync(String imageUri, int imageWidth, int imageHeight) {

        // Returns null before touching the loader when init has not run, or after terminate has
        // destroyed it.
        if (!ImageLoader.getInstance().isInited()) {
            return null;
        }

        ImageUtil.ImageSize imageSize = imageWidth != 0 && imageHeight != 0 ? new ImageUtil.ImageSize(imageWidth, imageHeight) : null;

        DisplayImageOptions options = getDefaultDisplayImageOptions(0, 0, 0);

        Bitmap bitmap = null;

        try {
            // Blocks the calling thread until decoding finishes.
            bitmap = ImageLoader.getInstance().loadImageSync(imageUri, getUnisersalImageSize(imageSize), options);
        } catch (Throwable e) {
            // On any failure ImageUtil.gc is called and null is returned.
            e.printStackTrace();
            ImageUtil.gc();
        }

        return bitmap;
    }

    @Insert(target = ImageUtil.class)
	public static void clearDiskCache() {
		try {
            ImageLoader.getInstance().clearDiskCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

    @Insert(target = ImageUtil.class)
	public static void clearMemoryCache() {
		try {
			ImageLoader.getInstance().clearMemoryCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

    @Insert(target = ImageUtil.class)
	public static void removeCache(String imageUri) {
		try {
			ImageLoader loader = ImageLoader.getInstance();
			// The memory cache is keyed by getMemoryCacheKey, while the disk cache takes the raw
			// URI, so each removal uses its own key.
			String imageKey = loader.getMemoryCacheKey(imageUri);
			LogUtil.i(TAG, "removeCache key[" + imageKey + "] uri[" + imageUri + "]");
			loader.getMemoryCache().remove(imageKey);
			loader.getDiskCache().remove(imageUri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

    @Insert(replace = true, target = ImageUtil.class)
    public static String getDiscFileName(String imageUri) {
        // Returns the absolute path of the disk-cache file for this URI, or an empty string when
        // the cache gives null.
        File file = ImageLoader.getInstance().getDiscCache().get(imageUri);
        if (file != null)
            return file.getAbsolutePath();

        return "";
    }

    @Insert(replace = true, target = ImageUtil.class)
    public static void updateGifCorner(View view, int width) {

        // Acts only on an ImageView showing a GifDrawable with a positive target width and
        // non-null layout params; otherwise nothing changes.
        if(view instanceof ImageView) {

            Drawable drawable = ((ImageView) view).getDrawable();

            if(drawable instanceof GifDrawable && width > 0) {

                ViewGroup.LayoutParams params = view.getLayoutParams();

                if(params != null) {

                    int oldWidth = drawable.getIntrinsicWidth();
                    int oldHeight = drawable.getIntrinsicHeight();

                    params.width = width;
                    // Height keeps the GIF's aspect ratio using integer arithmetic. For example,
                    // an intrinsic 300 by 200 with width 600 gives a height of 400.
                    params.height = oldHeight * width / oldWidth;

                    GifDrawable gifDrawable = (GifDrawable) drawable;

                    if(gifDrawable.getTransform() instanceof CornerRadiusTransform) {

                        CornerRadiusTransform transform = (CornerRadiusTransform) gifDrawable.getTransform();

                        if(transform != null) {

                            // Scales the corner radius by oldWidth over the new width. For
                            // example, radius 20 with 300 then 600 becomes 20 * 300 / 600 = 10.
                            transform.setCornerRadius(gifDrawable.getCornerRadius() * oldWidth / params.width);

                            // Redraws so the new radius takes effect.
                            view.invalidate();
                        }
                    }

                }
            }
        }
    }

    @Insert(target = ImageUtil.class)
    public static void init(Context context) {
        // Loader threads run at NORM_PRIORITY - 2, which is 3. Only one size per URI is kept in
        // memory, and disk file names are MD5 hashes. Tasks run FIFO, and the memory cache holds
        // weak references within 4 MiB (4194304 bytes). The disk cache allows 128 MiB (134217728
        // bytes) or 10000 files. The downloader uses a 10000 ms connect timeout and a 30000 ms
        // read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(4 * 1024 * 1024)
                .discCacheSize(128 * 1024 * 1024)
                .discCacheFileCount(10000)
                .imageDownloader(new BaseImageDownloader(context, 10 * 1000, 30 * 1000))
                .build();
        // Must run before the loading and cache calls above can succeed.
        ImageLoader.getInstance().init(config);
    }

    @Insert(target = ImageUtil.class)
    public static void terminate() {
        // Destroys the singleton loader; after this, loadImageSync returns null until init is
        // called again.
        ImageLoader.getInstance().destroy();
    }

}
