/* Stand-in for FFmpegKit (not served by any registry; it wraps native FFmpeg libraries): only the members this app calls. No FFmpeg is available here, so every command ends at once with a failed return code. */
package com.arthenica.ffmpegkit;

/** One log line of a session. */
public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() { return sessionId; }
    public String getMessage() { return message; }
}
