/*
 * Fetches one video frame at a chosen time on a background thread and shows it in an image view.
 * doInBackground asks the media file for a frame scaled to the given width and height, and
 * onPostExecute then sets its bitmap and rotation on the view on the main thread. An error or an
 * early cancellation leaves the view unchanged.
 */
package com.garritro.lib.third.qiniu.util;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.lang.ref.WeakReference;

public class FramesTask extends AsyncTask<Void, Void, PLVideoFrame> {

	/**
	 * Held weakly so that a pending task does not keep a discarded view alive; once the reference
	 * is cleared, onPostExecute draws nothing.
	 */
	private WeakReference<ImageView> mImageViewWeakReference;
	private PLMediaFile mMediaFile;
	private int mFrameWidth;
	private int mFrameHeight;
	private long mFrameTime;

	public FramesTask(ImageView imageView, long time, int frameWidth, int frameHeight, PLMediaFile mediaFile){
		mImageViewWeakReference = new WeakReference<>(imageView);
		mFrameTime = time;
		mFrameWidth = frameWidth;
		mFrameHeight = frameHeight;
		mMediaFile = mediaFile;
	}
	
	@Override
	protected PLVideoFrame doInBackground(Void... params) {
		try {
			if (isCancelled()) {
				return null;
			}
			return mMediaFile.getVideoFrameByTime(mFrameTime, false, mFrameWidth, mFrameHeight);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(PLVideoFrame frame) {
		super.onPostExecute(frame);
		try {
			ImageView imageView = mImageViewWeakReference.get();
			if (imageView == null) {
				return;
			}
			if (frame != null) {
				int rotate = frame.getRotation();
				imageView.setImageBitmap(frame.toBitmap());
				imageView.setRotation(rotate);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
