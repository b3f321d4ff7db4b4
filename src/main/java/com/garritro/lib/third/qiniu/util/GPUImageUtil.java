/*
 * Applies a colour lookup filter, read from a PNG in the app's assets, to a bitmap and writes the
 * result as a JPEG on a small shared pool of worker threads. The single enum instance owns that
 * pool. saveImageWithFilter builds the filter and the GPU image on the caller's thread and returns
 * whether the job was queued. The worker then renders, saves, asks the media scanner to index the
 * file, and notifies the listener only after the scan reports back. The listener is not called
 * when the filter can't be built or when the write fails.
 */
package com.garritro.lib.third.qiniu.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public enum GPUImageUtil {

	INSTANCE;

	private static final int MAX_THREAD_POOL = 3;
	private ExecutorService mExecutor;

	GPUImageUtil() {
		mExecutor = Executors.newFixedThreadPool(MAX_THREAD_POOL);
	}

	/**
	 * Returns null rather than a lookup filter without a table when the asset can't be decoded, so
	 * the caller can treat the filter as missing.
	 */
	private static GPUImageFilter getFilterFromFile(Context context, String filePath){
		GPUImageTwoInputFilter gpuImageLookupFilter = new GPUImageLookupFilter();
		Bitmap filterBitmap = loadFilterFromAssets(context, filePath);
		if(filterBitmap != null){
			gpuImageLookupFilter.setBitmap(filterBitmap);
		}else{
			gpuImageLookupFilter = null;
		}
		return gpuImageLookupFilter;
	}

	private static Bitmap loadFilterFromAssets(Context context, String filterName){
		AssetManager assetManager = context.getResources().getAssets();
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			// Each filter name maps to an asset folder, for example "warm" reads
			// filters/warm/filter.png; a missing or unreadable file is caught and gives a null
			// bitmap.
			inputStream = assetManager.open("filters/"+filterName+"/filter.png");
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (Throwable e) {
			e.printStackTrace();
		}finally {
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * Returns true once the job is queued, not when the file is written. It returns false for an
	 * empty name, a filter whose asset won't load, or any exception during setup. The save result
	 * arrives later only through the listener, after the media scan completes.
	 */
	public boolean saveImageWithFilter(@NonNull Context context, String filterName, @NonNull Bitmap oldBitmap, @NonNull String savePath, @NonNull final ImageSaveListener listener){
		try {
			if(TextUtils.isEmpty(filterName)){
				return false;
			}
			GPUImageFilter filter = getFilterFromFile(context, filterName);
			if(filter == null){
				return false;
			}
			final GPUImage gpuImage = new GPUImage(context);
			gpuImage.setImage(oldBitmap);
			gpuImage.setFilter(filter);
			final Bitmap bitmap = oldBitmap;
			final GPUImageFilter imageFilter = filter;
			// Rendering, writing and cleanup all run on a pool thread; with three threads, a
			// fourth concurrent save waits in the executor's queue.
			mExecutor.submit(new Runnable() {
				@Override
				public void run() {
					Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
					QiNiuShortVideoUtil.checkShortVideoDir();
					File temp = new File(savePath);
					try {
						try (FileOutputStream out = new FileOutputStream(temp)) {
							// JPEG quality is 80 of 100; the try-with-resources closes the stream
							// before the scan is requested, so the scanner sees the finished file.
							newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
						}
						MediaScannerConnection.scanFile(context, new String[]{temp.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String filePath, Uri uri) {
								LogUtil.debug("onImageSaved filePath : " + filePath);
								listener.onImageSaved(filePath);
							}
						});
					} catch (FileNotFoundException e) {
						LogUtil.debug("onImageSaved FileNotFoundException");
						e.printStackTrace();
					} catch (IOException e) {
						LogUtil.debug("onImageSaved IOException");
						e.printStackTrace();
					}
					// This cleanup runs after a successful write and also after a caught file
					// error, releasing the GPU image, the filter and the rendered bitmap.
					gpuImage.deleteImage();
					imageFilter.destroy();
					newBitmap.recycle();
				}
			});
			return true;
		} catch (Throwable e) {
			LogUtil.debug("saveImageWithFilter Throwable");
			e.printStackTrace();
		}
		return false;
	}
}
