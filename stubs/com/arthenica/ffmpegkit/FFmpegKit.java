/* Stand-in for FFmpegKit (not served by any registry; it wraps native FFmpeg libraries): only the members this app calls. No FFmpeg is available here, so every command ends at once with a failed return code. */
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    private static final String NOT_AVAILABLE = "FFmpeg is not available";

    /** Runs nothing: the session ends at once with a failed return code. */
    public static FFmpegSession execute(String command) {
        return new FFmpegSession(command, new ReturnCode(ReturnCode.NOT_AVAILABLE));
    }

    /** As execute, with the log line and the end reported on another thread, as FFmpegKit does. */
    public static FFmpegSession executeAsync(String command, final FFmpegSessionCompleteCallback completeCallback,
                                             final LogCallback logCallback, final StatisticsCallback statisticsCallback) {
        final FFmpegSession session = execute(command);
        Thread t = new Thread(() -> {
            if (logCallback != null) logCallback.apply(new Log(session.getSessionId(), NOT_AVAILABLE));
            if (completeCallback != null) completeCallback.apply(session);
        }, "ffmpegkit-stand-in");
        t.setDaemon(true);
        t.start();
        return session;
    }

    public static void cancel() { }
}
