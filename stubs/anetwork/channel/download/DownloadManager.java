/* Stand-in for the Taobao network SDK bundled with Umeng push (not served by any registry): only the members this app calls. */
package anetwork.channel.download;

import android.content.Context;

import anetwork.channel.http.NetworkSdkSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * File downloader (obfuscated method names kept as the code calls them). It does the download
 * for real: the URL the caller gives is fetched on a background thread into the given folder and
 * file name, and the listener is told the result on that thread. Without a folder the file goes to
 * the app's external files folder "downloads". A failure leaves no file under the final name.
 */
public class DownloadManager {

    /** Download progress and result. */
    public interface DownloadListener {

        void onSuccess(int taskId, String filePath);

        void onProgress(int taskId, long current, long total);

        void onFail(int taskId, int errorCode, String message);
    }

    /** Error code given to onFail when the download fails. */
    public static final int ERROR_DOWNLOAD_FAILED = -1;

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "anetwork-download");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger nextTaskId = new AtomicInteger(1);

    private DownloadManager() {
    }

    /** The shared downloader. */
    public static DownloadManager j() {
        return INSTANCE;
    }

    /** Starts a download and returns its task id. */
    public int i(final String url, final String folder, final String fileName, final DownloadListener listener) {
        final int taskId = nextTaskId.getAndIncrement();
        executor.execute(() -> run(taskId, url, folder, fileName, listener));
        return taskId;
    }

    private void run(int taskId, String url, String folder, String fileName, DownloadListener listener) {
        File target = null;
        File part = null;
        try {
            File dir = folder != null ? new File(folder) : defaultFolder();
            if (dir == null) {
                throw new IOException("no download folder");
            }
            if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new IOException("cannot create " + dir);
            }
            String name = fileName != null ? fileName : String.valueOf(url.hashCode());
            target = new File(dir, name);
            part = new File(dir, name + ".part");

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code);
                }
                long total = conn.getContentLengthLong();
                long done = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (listener != null) {
                            listener.onProgress(taskId, done, total);
                        }
                    }
                }
            } finally {
                conn.disconnect();
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part);
            }
            if (listener != null) {
                listener.onSuccess(taskId, target.getAbsolutePath());
            }
        } catch (Throwable e) {
            if (part != null) {
                part.delete();
            }
            if (listener != null) {
                listener.onFail(taskId, ERROR_DOWNLOAD_FAILED, String.valueOf(e.getMessage()));
            }
        }
    }

    private static File defaultFolder() {
        Context context = NetworkSdkSetting.getContext();
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "downloads");
    }
}
