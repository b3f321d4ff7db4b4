/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. No local proxy runs: getProxyUrl hands back the original url. */
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
