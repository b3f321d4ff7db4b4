/* Stand-in for FFmpegKit (not served by any registry; it wraps native FFmpeg libraries): only the members this app calls. No FFmpeg is available here, so every command ends at once with a failed return code. */
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String command;
    private final ReturnCode returnCode;

    FFmpegSession(String command, ReturnCode returnCode) {
        this.command = command;
        this.returnCode = returnCode;
    }

    public long getSessionId() { return sessionId; }
    public String getCommand() { return command; }
    public ReturnCode getReturnCode() { return returnCode; }

    @Override
    public String toString() {
        return "FFmpegSession{id=" + sessionId + ", returnCode=" + returnCode + "}";
    }
}
