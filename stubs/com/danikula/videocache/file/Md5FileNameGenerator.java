/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. No local proxy runs: getProxyUrl hands back the original url. */
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Names a cached file by the MD5 of its url, keeping a short extension of the url's path. */
public class Md5FileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        if (url == null) return null;
        String name = md5(url);
        String ext = extension(url);
        return ext.isEmpty() ? name : name + "." + ext;
    }

    private static String extension(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot <= slash || dot == path.length() - 1) return "";
        String ext = path.substring(dot + 1);
        return ext.length() <= MAX_EXTENSION_LENGTH ? ext : "";
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
