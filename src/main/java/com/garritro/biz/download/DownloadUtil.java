/*
 * Derives local file names and paths for downloads under the shared public Downloads directory. It
 * creates subdirectories on demand and hands the transfer itself to the library's other download
 * helper.
 */
package com.garritro.biz.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garritro.lib.util.FileUtil;

import java.io.File;
import java.net.URI;

/**
 * 下载工具类
 */
public class DownloadUtil {
	/**
	 * Resolved once, when the class is loaded, and reused by every call to getDownloadDirectory.
	 */
	private static final String downloadDir= Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

	public interface DownloadListener {
	    public void onDownloadResult(boolean success, String path);
	}

	public static String getFileName(String url, boolean encryptUrl) {

		if (TextUtils.isEmpty(url))
			return null;
		boolean genName = false;
		String fileName = null;
		if (!encryptUrl) {
			try {
				URI uri = URI.create(url);
				String uriPath = uri.getPath();
				// A path that is null, empty or one character long, such as "/", is returned as it
				// stands.
				fileName = uriPath;
				if (!TextUtils.isEmpty(uriPath) && uriPath.length() > 1) {
					fileName = uriPath.substring(1).replace("/", "_");
				}
			} catch (Throwable e) {
				e.printStackTrace();
				genName = true;
			}
		}

		if (encryptUrl || genName) {
			// On Android, File.separator is "/", so this keeps the last URL segment; when there is
			// no separator, lastIndexOf gives -1 and the whole url is kept.
			fileName = url.substring(url.lastIndexOf(File.separator) + 1);
		}

		return fileName;
	}

	/**
	 * Returns null unless both dir and url are non-empty.
	 */
	public static String buildFilePath(String dir, String url, boolean encryptUrl) {
		if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(url)) {
			return dir + File.separator + getFileName(url, encryptUrl);
		}
		return null;
	}

    /**
     * 获取下载目录
     * @param subDir 子目录名
     * @return 下载目录
     */
	public static String getDownloadDirectory(String subDir) {
		String dir = "";
		// An empty subDir resolves to the Downloads root itself.
		if(!TextUtils.isEmpty(subDir)){
			dir = downloadDir + File.separator + subDir;
		}else{
			dir = downloadDir;
		}
		
		// The directory is created when it is missing, so callers can write to the returned path
		// directly.
		if(!FileUtil.checkFilePathExists(dir)){
			FileUtil.createDirectoryByFullPath(dir);
		}
		
		return dir;
	}

	public static void download(Context context, String url, String id, String filePath,
			DownloadListener downloadListener) {
        // Passes every argument through unchanged; the listener's result comes from that helper.
        com.garritro.lib.third.umeng.DownloadUtil.download(context,url,id,filePath,downloadListener);
	}

}
