/*
 * Detects screenshots taken while listening by watching the media store. start records the start
 * time and registers observers on the internal and external image URIs, with callbacks on the main
 * thread. Each change queries the newest image row. Its path goes to the listener if it was taken
 * since start, within the last 10 seconds, contains a screenshot keyword, and has not been
 * reported already. stop unregisters both observers and clears the time and the list of reported
 * paths.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.LogUtil;

import com.garritro.lib.util.DateTimeUtil;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *外部监听截屏帮助类
 */
public class ScreenShotListener {

	private static final String TAG = ScreenShotListener.class.getSimpleName();

	/**
	 * Only the file path and the time taken are read from each row.
	 */
	private static final String[] MEDIA_PROJECTIONS = new String[] {
			Images.ImageColumns.DATA,
			Images.ImageColumns.DATE_TAKEN,
	};

	/**
	 * Matched against the lowercased path, so any new Latin keyword must be lowercase.
	 */
	private static final String[] KEYWORDS = new String[] {
			"screenshot", "screen_shot", "screen-shot", "screen shot",
			"screencapture", "screen_capture", "screen-capture", "screen capture",
			"screencap", "screen_cap", "screen-cap", "screen cap", "截图", "截屏"

	};

	private OnScreenShotListener mListener;
	private long mStartListenTime;
	private ScreenShotContentObserver mInternalObserver;
	private ScreenShotContentObserver mExternalObserver;
	/**
	 * Recently reported paths. checkCallback keeps this list at no more than 20 entries.
	 */
	private final List<String> mHasCallbackPaths = new ArrayList<>();
	/**
	 * Bound to the main looper, so observer callbacks, the query and onShot all run on the UI
	 * thread.
	 */
	private final Handler mUiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Interface definition for a callback to be invoked when a screen-shot registered.
	 */
	public interface OnScreenShotListener {
		void onShot(String imagePath);
	}

	private ScreenShotListener() {
	}

	/****
	 * Create new instance
	 */
	public static ScreenShotListener newInstance() {
		return new ScreenShotListener();
	}

	/****
	 * Start screen-shot listening
	 */
	public void start(Context ctx) {
		if (ctx == null) {
			return;
		}

		// start does not unregister observers from an earlier start, so call stop before starting
		// again.
		try {
			// Clear cache first
			mHasCallbackPaths.clear();

			// Record start listen time
			mStartListenTime = System.currentTimeMillis();

			// Create content ovserver
			mInternalObserver = new ScreenShotContentObserver(ctx, Images.Media.INTERNAL_CONTENT_URI, mUiHandler);
			mExternalObserver = new ScreenShotContentObserver(ctx, Images.Media.EXTERNAL_CONTENT_URI, mUiHandler);

			// Register to system service
			ctx.getContentResolver().registerContentObserver(Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
			ctx.getContentResolver().registerContentObserver(Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/*****
	 * Stop screen-shot listening
	 */
	public void stop(Context ctx) {
		// Each observer is unregistered only if present, so calling stop without start just resets
		// the time and the list.
		if (mInternalObserver != null) {
			try {
				ctx.getContentResolver().unregisterContentObserver(mInternalObserver);
			} catch (Exception e) {
				e.printStackTrace();
			}

			mInternalObserver = null;
		}

		if (mExternalObserver != null) {
			try {
				ctx.getContentResolver().unregisterContentObserver(mExternalObserver);
			} catch (Exception e) {
				e.printStackTrace();
			}

			mExternalObserver = null;
		}

		// With a start time of 0, no date check can fail on the start time until start runs again.
		mStartListenTime = 0;
		mHasCallbackPaths.clear();
	}

	/****
	 * Media data changed notification
	 */
	private void handleMediaContentChange(Context ctx, Uri uri) {
		Cursor cursor = null;
		// Fetches only images whose date taken is not later than
		// DateTimeUtil.getCurrentTimestamp(), newest added first. Only the first row is examined.
		try {
			// Query data table
			cursor = ctx.getContentResolver().query(uri, MEDIA_PROJECTIONS,
					MediaStore.Images.Media.DATE_TAKEN + "<=" + DateTimeUtil.getCurrentTimestamp(),
					null, MediaStore.Images.Media.DATE_ADDED + " desc");
			if (cursor == null) {
				LogUtil.i(TAG, "handleMediaContentChange Deviant logic.");
				return;
			}

			// An empty result means no image is reported for this change.
			if (!cursor.moveToFirst()) {
				LogUtil.i(TAG, "handleMediaContentChange Cursor no data.");
				return;
			}

			// Get data row value
			int idxData = cursor.getColumnIndex(Images.ImageColumns.DATA);
			int idxTaken = cursor.getColumnIndex(Images.ImageColumns.DATE_TAKEN);
			String imagePath = cursor.getString(idxData);
			long idxDateTaken = cursor.getLong(idxTaken);

			handleMediaRowData(imagePath, idxDateTaken);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the cursor on every path, including the early returns above.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
				cursor = null;
			}
		}
	}

	/**
	 * Process each data row for media database
	 */
	private void handleMediaRowData(String imagePath, long dateTaken) {
		LogUtil.i(TAG, "handleMediaRowData path[" + imagePath + "] dateTaken[" + dateTaken + "]");
		if (checkScreenShot(imagePath, dateTaken)) {
			// With no listener set, checkCallback is never reached, so the path is not recorded as
			// reported.
			if (mListener != null && !checkCallback(imagePath)) {
				mListener.onShot(imagePath);
			}
		}
	}

	/****
	 * Check if it is shot script
	 */
	private boolean checkScreenShot(String imagePath, long dateTaken) {
		// Screen-shot is token recently
		if (dateTaken < mStartListenTime || (System.currentTimeMillis() - dateTaken) > 10 * 1000) {
			// Rejects images taken before start or more than 10,000 ms ago. If start was at T and
			// the image at T+3000, a check at T+8000 passes and one at T+14000 fails.
			return false;
		}

		if (TextUtils.isEmpty(imagePath)) {
			return false;
		}

		// Determine the path components
		imagePath = imagePath.toLowerCase();
		// A match on any keyword counts, e.g. a lowercased path ending
		// "screenshots/screenshot_1.png" matches "screenshot".
		for (String keyWord : KEYWORDS) {
			if (imagePath.contains(keyWord)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Check if notification has been triggered
	 */
	private boolean checkCallback(String imagePath) {
		// Both checks and records: a new path is added and false is returned, so the next change
		// with the same path is dropped.
		if (mHasCallbackPaths.contains(imagePath)) {
			return true;
		}

		// If the path repeated, only room up spaces for screen shot cache
		if (mHasCallbackPaths.size() >= 20) {
			// At 20 entries the 5 oldest are removed, so the list never grows past 20.
			for (int i = 0; i < 5; i++) {
				mHasCallbackPaths.remove(0);
			}
		}

		mHasCallbackPaths.add(imagePath);
		return false;
	}

	/**
	 * Set on screen shot notify listener
	 */
	public void setListener(OnScreenShotListener listener) {
		mListener = listener;
	}

	/*****
	 * Inner content observer class for screen shot
	 */
	private class ScreenShotContentObserver extends ContentObserver {

		private Context mContext = null;
		private Uri mContentUri;

		public ScreenShotContentObserver(Context ctx, Uri contentUri, Handler handler) {
			super(handler);
			mContext = ctx;
			mContentUri = contentUri;
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			// Any change on this observer's URI triggers a fresh query, using the context given to
			// start.
			handleMediaContentChange(mContext, mContentUri);
		}
	}
}
