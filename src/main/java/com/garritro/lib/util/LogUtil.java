package com.garritro.lib.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging through android.util.Log. d/i/e/w/v take a tag; debug and debugWithFile use the tag
 * "LogUtil" (debugWithFile also appends the line to files/log/debug.log under the context given
 * to init). mDebug is the app's debug switch (set from the "logcat" setting); errors are always
 * logged, the rest only while mDebug is on.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    private static final long MAX_FILE_SIZE = 2L * 1024 * 1024;

    /** The app's debug switch. */
    public static boolean mDebug = false;

    private static File sLogDir;

    public static void init(Context context) {
        if (context != null) {
            try {
                sLogDir = new File(context.getFilesDir(), "log");
            } catch (Throwable ignored) {
                sLogDir = null;
            }
        }
    }

    public static void teminate(Context context) {
        sLogDir = null;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    private static String safe(String s) {
        return s == null ? "null" : s;
    }

    public static void d(String msg) {
        if (mDebug) {
            Log.d(DEFAULT_TAG, safe(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (mDebug) {
            Log.d(safe(tag), safe(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (mDebug) {
            Log.d(safe(tag), safe(msg), tr);
        }
    }

    public static void d(String tag, String... msgs) {
        if (mDebug) {
            Log.d(safe(tag), join(msgs));
        }
    }

    public static void i(String tag, String msg) {
        if (mDebug) {
            Log.i(safe(tag), safe(msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (mDebug) {
            Log.i(safe(tag), safe(msg), tr);
        }
    }

    public static void i(String tag, String... msgs) {
        if (mDebug) {
            Log.i(safe(tag), join(msgs));
        }
    }

    public static void v(String tag, String msg) {
        if (mDebug) {
            Log.v(safe(tag), safe(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (mDebug) {
            Log.w(safe(tag), safe(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (mDebug) {
            Log.w(safe(tag), safe(msg), tr);
        }
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, safe(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(safe(tag), safe(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(safe(tag), safe(msg), tr);
    }

    public static void e(String tag, String... msgs) {
        Log.e(safe(tag), join(msgs));
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String... msgs) {
        d(DEFAULT_TAG, join(msgs));
    }

    /** Logs like debug and appends the line to the debug log file (while mDebug is on). */
    public static void debugWithFile(String msg) {
        debug(msg);
        if (mDebug) {
            saveLogInfor(msg, DEFAULT_TAG);
        }
    }

    public static void debugWithFile(String... msgs) {
        debugWithFile(join(msgs));
    }

    /**
     * Appends "time tag: content" to files/log/&lt;tag&gt;.log; a file over 2 MB is started anew.
     */
    public static synchronized void saveLogInfor(String content, String tag) {
        File dir = sLogDir;
        if (dir == null) {
            return;
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String name = (tag == null || tag.isEmpty() ? "debug" : tag.replaceAll("[^A-Za-z0-9_.-]", "_")) + ".log";
            File f = new File(dir, name);
            boolean append = !(f.exists() && f.length() > MAX_FILE_SIZE);
            FileWriter w = new FileWriter(f, append);
            try {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                w.write(time + " " + tag + ": " + content + "\n");
            } finally {
                w.close();
            }
        } catch (Throwable ignored) {
            // Logging must never break the caller.
        }
    }
}
