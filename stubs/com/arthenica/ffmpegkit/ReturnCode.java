/* Stand-in for FFmpegKit (not served by any registry; it wraps native FFmpeg libraries): only the members this app calls. No FFmpeg is available here, so every command ends at once with a failed return code. */
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    /** Code given by the stand-in: FFmpeg is not available. */
    public static final int NOT_AVAILABLE = 1;
    private final int value;

    public ReturnCode(int value) { this.value = value; }

    public int getValue() { return value; }

    public static boolean isSuccess(ReturnCode code) { return code != null && code.value == SUCCESS; }

    @Override
    public String toString() { return String.valueOf(value); }
}
