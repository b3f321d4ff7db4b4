/* Stand-in for FFmpegKit (not served by any registry; it wraps native FFmpeg libraries): only the members this app calls. No FFmpeg is available here, so every command ends at once with a failed return code. */
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
