/*
 * Manages audio files kept in a downloads folder under the app's external files directory.
 * downloadAudio hands a track's URL to the network library's download manager, with the URL's
 * hashCode string as the name that getDownloadedPath later matches. After each success it trims
 * the folder to the 30 newest entries and then calls the listener. clearDownloads and deleteFile
 * remove cached files.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.Context;
import android.text.TextUtils;

import anetwork.channel.download.DownloadManager;
import anetwork.channel.http.NetworkSdkSetting;

import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 音频下载工具类
 */
public class MusicDownloaderUtil {

	/**
	 * Callback for downloadAudio: success receives the local path, while failed carries no detail.
	 */
	public interface DownloadSuccessListener {

		void success(String path);

		void failed();
	}

	/**
	 * Upper bound on entries kept in the downloads folder after a successful download.
	 */
	private static final int MAX_DOWNLOAD_FILES = 30;

	/**
	 * 缓存清理
	 *
	 */
	public static void clearDownloads(Context context) {
		File cacheDir = new File(context.getExternalFilesDir(null), "downloads");
		if (cacheDir.exists()) {
			try {
				File[] cacheList = cacheDir.listFiles();
				if (cacheList != null && cacheList.length > 0) {
					// Plain files are deleted directly and subdirectories go through
					// deleteRecursively; an exception is printed and ends the sweep.
					for (File file : cacheList) {
						if (file.isDirectory()) {
							deleteRecursively(file);
						} else {
							file.delete();
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes every plain file at any depth under dir but leaves the directories themselves; a
	 * null listing does nothing.
	 */
	public static void deleteRecursively(File dir) {
		File[] cacheList = dir.listFiles();
		if (cacheList != null && cacheList.length > 0) {
			for (File file : cacheList) {
				if (file.isDirectory()) {
					deleteRecursively(file);
				} else {
					file.delete();
				}
			}
		}
	}

	public static void deleteFile(String filePath) {
		try {
			File file = new File(filePath);
			if (file.isFile()) {
				file.delete();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static void trimDownloadCache(Context context) {
		File cacheDir = new File(context.getExternalFilesDir(null), "downloads");
		if (cacheDir.exists()) {
			File[] downloadFiles = cacheDir.listFiles();
			// Runs only above the limit. Example: 34 entries are sorted oldest first and the loop
			// deletes the first 4, leaving 30.
			if (downloadFiles != null && downloadFiles.length > MAX_DOWNLOAD_FILES) {
				List<File> fileList = Arrays.asList(downloadFiles);
				Collections.sort(fileList, (lhs, rhs) -> compareByModifiedTime(lhs, rhs));
				Iterator<File> iterator = fileList.iterator();
				// oldest files first, until only the allowed number is left
				int remaining = fileList.size();
				while (iterator.hasNext() && remaining > MAX_DOWNLOAD_FILES) {
					File file = iterator.next();
					if (file != null) {
						file.delete();
					}
					remaining--;
				}
			}
		}
	}

	private static int compareByModifiedTime(File lhs, File rhs) {
		// Orders by ascending lastModified, so older files come first.
		return Util.longCompare(lhs.lastModified(), rhs.lastModified());
	}

	/**
	 * 下载音频文件
	 *
	 * @param context
	 * @param musicsVo
	 */
	public static void downloadAudio(Context context, PlayerPlayInfoVo musicsVo, DownloadSuccessListener downloadSuccessListener) {
		if (musicsVo != null && !TextUtils.isEmpty(musicsVo.getAudioUrl())) {
			NetworkSdkSetting.c(context);
			try {
				// The URL's hashCode as a decimal string, possibly negative, is the same name
				// getDownloadedPath searches for.
				DownloadManager.j().i(musicsVo.getAudioUrl(), null, String.valueOf(musicsVo.getAudioUrl().hashCode()), new DownloadManager.DownloadListener() {
					public void onProgress(int index, long curBytes, long totalBytes) {
					}

					public void onSuccess(int index, String filePath) {
						LogUtil.i(MusicPlayerService.TAG, "MusicDownloaderUtil onSuccess path : " + filePath);
						// Trimming runs before the listener receives the path.
						pruneDownloads(context);
						if (downloadSuccessListener != null) {
							downloadSuccessListener.success(filePath);
						}
					}

					public void onFail(int index, int errorCode, String msg) {
						LogUtil.i(MusicPlayerService.TAG, "MusicDownloaderUtil onFail msg : " + msg);
						if (downloadSuccessListener != null) {
							downloadSuccessListener.failed();
						}
					}
				});
			} catch (Throwable e) {
				// If starting the download throws, the error is printed and the listener is never
				// called.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取文件下载后的本地路径
	 *
	 * @param url
	 * @return
	 */
	public static String getDownloadedPath(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		// Rebuilds the name downloadAudio used; the result is null for an empty URL, a missing
		// folder or no matching file.
		String urlValue = String.valueOf(url.hashCode());
		File cacheDir = new File(context.getExternalFilesDir(null), "downloads");
		if (cacheDir.exists()) {
			File[] cacheList = cacheDir.listFiles();
			if (cacheList != null && cacheList.length > 0) {
				for (File file : cacheList) {
					if (file != null && file.getName().equals(urlValue)) {
						return file.getAbsolutePath();
					}
				}
			}
		}
		return null;
	}

	static void pruneDownloads(Context context) {
		trimDownloadCache(context);
	}

}
