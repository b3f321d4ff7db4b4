/*
 * Resolves app-relative directories (external storage when mounted, else the app's files
 * directory, else the JVM temp directory), then creates, deletes, sizes, copies and writes files
 * and persists a string list with Java serialization. Picture saving builds on these: a local file
 * or bitmap lands in the Pictures directory under baseDir(), and a URL is fetched on a new thread
 * through the shared copy helper. addToGallery then inserts the result into MediaStore. Failures
 * are logged through LogUtil and reported as false, null or an empty list instead of being thrown.
 */
package com.garritro.lib.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garritro.lib.sys.BaseApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File helpers. Relative directory names are taken under the app's save location: the external
 * storage directory when it is mounted, else the app's files directory.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Only MEDIA_MOUNTED counts, so read-only mounted storage is treated as unavailable.
     */
    public static boolean checkSaveLocationExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The context is not used; the answer comes only from the external storage state.
     */
    public static boolean isExistSdcard(Context context) {
        return checkSaveLocationExists();
    }

    /**
     * Falls back in three steps: mounted external storage, then the application's files directory,
     * then java.io.tmpdir when BaseApplication has no context yet.
     */
    private static File baseDir() {
        if (checkSaveLocationExists() && Environment.getExternalStorageDirectory() != null) {
            return Environment.getExternalStorageDirectory();
        }
        Context c = BaseApplication.getContext();
        return c != null ? c.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    public static boolean isFileExit(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean checkFilePathExists(String path) {
        return isFileExit(path);
    }

    /** Creates dirName under the save location; returns the directory. */
    public static File createDirectory(String dirName) {
        // dirName is resolved against baseDir(), so the same name can point to different places
        // depending on whether storage is mounted. The mkdirs result is ignored, so the returned
        // directory may not exist.
        File dir = new File(baseDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean createDirectoryByFullPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // Returns true when the path already exists or every missing parent was created.
        return dir.exists() || dir.mkdirs();
    }

    public static boolean mkdirs(String path) {
        return createDirectoryByFullPath(path);
    }

    public static String addFileSeparatorToEnd(String path) {
        if (path == null) {
            return File.separator;
        }
        // For example "a/b" becomes "a/b/", while "a/b/" is returned unchanged.
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /** Deletes a file or a whole directory. */
    public static boolean deleteFile(File f) {
        // Returns false for null or missing files. Otherwise the result is only whether the
        // top-level file or directory itself was removed.
        return f != null && f.exists() && deleteRecursively(f);
    }

    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File f) {
        // File.delete cannot remove a non-empty directory, so children are removed first. Their
        // individual failures are ignored, and any survivor makes the final delete fail.
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            // listFiles returns null for unreadable directories, in which case only the delete
            // below is tried.
            if (children != null) {
                for (File c : children) {
                    deleteRecursively(c);
                }
            }
        }
        return f.delete();
    }

    /** Puts an empty .nomedia file in the directory so media scanning skips it. */
    public static void setHideScan(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        try {
            File dir = new File(dirPath);
            // The directory is created first so the .nomedia marker can be placed even in a new
            // folder.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File f = new File(dir, ".nomedia");
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "setHideScan e[" + e + "]");
        }
    }

    public static void setHideScan(File dir) {
        if (dir != null) {
            setHideScan(dir.getAbsolutePath());
        }
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // Takes the text after the last separator, e.g. "a/b.jpg" gives "b.jpg". A path ending in
        // a separator gives "", and a path without one is returned whole.
        int i = path.lastIndexOf(File.separatorChar);
        return i >= 0 ? path.substring(i + 1) : path;
    }

    public static String genFileNameByTimestamp() {
        // Locale.US keeps the digits ASCII. The resolution is one millisecond, so two calls within
        // the same millisecond produce the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static String getTempFileName() {
        return "tmp_" + genFileNameByTimestamp();
    }

    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // A plain file counts as its own length. Directories are summed recursively, and
        // unreadable ones contribute 0.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                size += getDirSize(c);
            }
        }
        return size;
    }

    /** "0B", "12.5KB", "3.20MB", "1.05GB". */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both print as "0B".
        if (size <= 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Each unit starts at 1024 of the one below. For example 1536 gives 1536/1024 = 1.5,
            // which "#.00" prints as "1.50KB".
            return df.format(size / 1024d) + "KB";
        }
        // The long literal keeps 1024^3 from being computed in int arithmetic.
        if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    public static boolean copyFile(File src, File dst, boolean deleteSource) {
        if (src == null || dst == null || !src.exists()) {
            return false;
        }
        try {
            // Missing parent directories of dst are created so the FileOutputStream in copy can
            // open.
            if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            InputStream in = new FileInputStream(src);
            try {
                copy(in, dst);
            } finally {
                in.close();
            }
            // The source is removed only after the copy returned without an exception. A failed
            // delete still leaves the method returning true.
            if (deleteSource) {
                src.delete();
            }
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFile e[" + e + "]");
            return false;
        }
    }

    /**
     * Opening dst truncates any existing file. The stream is closed in finally even when a read or
     * write throws, and the caller stays responsible for closing in.
     */
    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
        }
    }

    public static boolean copyRawResource(Context context, int rawId, File dst) {
        if (context == null || dst == null) {
            return false;
        }
        try {
            InputStream in = context.getResources().openRawResource(rawId);
            try {
                if (dst.getParentFile() != null) {
                    dst.getParentFile().mkdirs();
                }
                copy(in, dst);
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "copyRawResource e[" + e + "]");
            return false;
        }
    }

    /**
     * Any failure, including a null context, yields null. A returned stream must be closed by the
     * caller.
     */
    public static InputStream getAssetInputStream(Context context, String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The context is not used. An existing file at path is overwritten, and missing parent
     * directories are created.
     */
    public static boolean write(Context context, String path, byte[] data) {
        if (TextUtils.isEmpty(path) || data == null) {
            return false;
        }
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "write e[" + e + "]");
            return false;
        }
    }

    /** Reads a search history list written by writeSearchCache (empty list when none). */
    @SuppressWarnings("unchecked")
    public static List<String> readSearchCache(String path) {
        List<String> list = new ArrayList<>();
        if (!isFileExit(path)) {
            return list;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(path)));
            try {
                Object o = in.readObject();
                // Anything other than a List yields an empty result. Null entries are dropped and
                // other items are turned into strings with String.valueOf.
                if (o instanceof List) {
                    for (Object item : (List<Object>) o) {
                        if (item != null) {
                            list.add(String.valueOf(item));
                        }
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "readSearchCache e[" + e + "]");
        }
        return list;
    }

    public static void writeSearchCache(List list, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Copying into an ArrayList of strings, skipping nulls, ensures the written object is
            // serializable and matches what readSearchCache expects.
            ArrayList<String> copy = new ArrayList<>();
            if (list != null) {
                for (Object o : list) {
                    if (o != null) {
                        copy.add(String.valueOf(o));
                    }
                }
            }
            // The file is overwritten, and its parent directory is not created here.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
            try {
                out.writeObject(copy);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "writeSearchCache e[" + e + "]");
        }
    }

    public static void clearSearchCache(String path) {
        deleteFile(path);
    }

    /**
     * Saves a picture given by local path or URL into the picture directory and the gallery.
     */
    public static void saveImageFile(Context context, String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return;
        }
        File src = new File(pathOrUrl);
        // A path naming an existing file is copied locally with a timestamp .jpg name, whatever
        // its actual format. Anything else is treated as a URL and downloaded asynchronously with
        // the gallery entry and toast enabled.
        if (src.exists()) {
            File dst = new File(createDirectory("Pictures"), genFileNameByTimestamp() + ".jpg");
            boolean ok = copyFile(src, dst, false);
            // The gallery entry is added only when the copy succeeded. The toast is shown either
            // way, with its text chosen by ok.
            if (ok && context != null) {
                addToGallery(context, dst);
            }
            if (context != null) {
                ToastUtil.show(context, ok ? "图片已保存" : "保存失败");
            }
        } else {
            downloadFile(context, pathOrUrl, true, true, true);
        }
    }

    /** Saves a bitmap as a JPEG picture in the gallery; returns its path (null on failure). */
    public static String saveImageFile(Context context, Bitmap bitmap) {
        return saveImageFile(context, bitmap, genFileNameByTimestamp(), true, true);
    }

    /**
     * Saves a bitmap as fileName.jpg (the last part of a path or url given) in the app's picture directory; toGallery also adds it to
     * the gallery, showToast tells the user.
     */
    public static String saveImageFile(Context context, Bitmap bitmap, String fileName, boolean toGallery, boolean showToast) {
        if (bitmap == null) {
            return null;
        }
        try {
            File dir = createDirectory("Pictures");
            // Only the last path segment of fileName is kept and ".jpg" is always appended, so
            // "a/b" becomes "b.jpg". An empty name falls back to a timestamp.
            File f = new File(dir, (TextUtils.isEmpty(fileName) ? genFileNameByTimestamp() : getFileName(fileName)) + ".jpg");
            FileOutputStream out = new FileOutputStream(f);
            try {
                // JPEG at quality 90. The boolean result of compress is not checked, so the path
                // is returned once no exception occurred.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            if (toGallery && context != null) {
                addToGallery(context, f);
            }
            if (showToast && context != null) {
                ToastUtil.show(context, "图片已保存");
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(TAG, "saveImageFile e[" + e + "]");
            return null;
        }
    }

    /**
     * Registers the file's absolute path with MediaStore as image/jpeg.
     */
    private static void addToGallery(Context context, File f) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable ignored) {
            // the file is saved even when the gallery cannot take it
        }
    }

    /**
     * Downloads url into the picture directory on a background thread; toGallery adds it to the
     * gallery, showToast tells the result.
     */
    public static void downloadFile(final Context context, final String url, final boolean isImage, final boolean toGallery,
                                    final boolean showToast) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Each call starts its own thread and returns immediately, so callers only learn the
        // outcome through the toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    // getInputStream throws for HTTP error statuses, which ends up in the catch
                    // with ok still false.
                    InputStream in = conn.getInputStream();
                    try {
                        // Takes the name from the URL path only, so the query string is excluded.
                        // A name without a dot is replaced by a timestamp, with ".jpg" added only
                        // for images.
                        String name = getFileName(new URL(url).getPath());
                        if (TextUtils.isEmpty(name) || !name.contains(".")) {
                            name = genFileNameByTimestamp() + (isImage ? ".jpg" : "");
                        }
                        // Every download, image or not, goes into the Pictures directory under
                        // baseDir().
                        File f = new File(createDirectory("Pictures"), name);
                        copy(in, f);
                        if (toGallery && context != null && isImage) {
                            addToGallery(context, f);
                        }
                        // Set only after the file was written and the gallery step ran, so any
                        // exception before this leaves the failure toast.
                        ok = true;
                    } finally {
                        in.close();
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "downloadFile e[" + e + "]");
                }
                if (showToast && context != null) {
                    ToastUtil.show(context, ok ? "已保存" : "保存失败");
                }
            }
        }).start();
    }
}
