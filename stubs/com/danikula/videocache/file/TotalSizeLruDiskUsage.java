/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. No local proxy runs: getProxyUrl hands back the original url. */
package com.danikula.videocache.file;

public class TotalSizeLruDiskUsage implements DiskUsage {
    private final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) { this.maxSize = maxSize; }
}
