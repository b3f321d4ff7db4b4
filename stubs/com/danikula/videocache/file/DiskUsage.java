/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. No local proxy runs: getProxyUrl hands back the original url. */
package com.danikula.videocache.file;

/** How the cache folder's size is kept in bounds. */
public interface DiskUsage {
}
