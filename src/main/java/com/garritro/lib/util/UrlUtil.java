/*
 * Derives a lowercased file extension from a URL string and maps extensions to MIME types through
 * Android's MimeTypeMap singleton. prepare adds login token, user tag, identifying and type
 * parameters to URLs that start with the mall base URL, leaving other URLs unchanged.
 */
package com.garritro.lib.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.garritro.lib.constants.Url;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
    /**
     * 获取url文件格式后缀名
     */
    public static String getFileExtensionFromUrl(String url) {
        // url must be non-null, since it is lowercased before the empty check.
        String extension = url.toLowerCase();
        if (!TextUtils.isEmpty(extension)) {
            int fragment = extension.lastIndexOf('#');
            if (fragment > 0) {
                extension = extension.substring(0, fragment);
            }

            int query = extension.lastIndexOf('?');
            if (query > 0) {
                extension = extension.substring(0, query);
            }

            int filenamePos = extension.lastIndexOf('/');
            // With no '/', the whole remaining string is treated as the file name.
            String filename = 0 <= filenamePos ? extension.substring(filenamePos + 1) : extension;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                // The last dot wins, so "b.tar.gz" gives "gz"; a name without a dot yields the
                // empty string.
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }
        return "";
    }

    /**
     * 获取文件的MimeType
     */
    public static String getMimeTypeFromExtension(String extension) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    /**
     * 获取url的MimeType
     */
    public static String getMimeTypeFromUrl(String url) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // MimeTypeMap returns null for an unknown or empty extension.
        return mime.getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }

    /**
     * 给商城H5页面添加token、识别标志yukon、userTag信息
     */
    public static String prepare(String url) {
        if (Util.startsWithIgnoreCase(url, Url.MALL_BASE_URL)) {
            try {
                // Unparseable URLs throw here; the catch returns url unchanged.
                URL urlUrl = new URL(url);
                String query = urlUrl.getQuery();

                Uri.Builder builder = Uri.parse(url).buildUpon();
                Map<String, String> mallParams = new HashMap<>();
                // 添加token
                if (!TextUtils.isEmpty(UserProfileUtil.getBaiyangLoginToken())) {
                    mallParams.put("token", UserProfileUtil.getBaiyangLoginToken());
                }
                // 添加userTag
                if (!TextUtils.isEmpty(UserInforUtil.getFansNo())) {
                    mallParams.put("userTag", UserInforUtil.getFansNo());
                }
                // 添加识别标志yukon
                mallParams.put("identifying", "yukon");
                // 添加类型
                mallParams.put("type", "1");

                // HashMap order, so the order of appended parameters is not fixed.
                for (Map.Entry<String, String> entry : mallParams.entrySet()) {
                    // A key is skipped when its name appears anywhere in the existing query text,
                    // ignoring case; e.g. an existing "Type=2" keeps "type" from being appended.
                    if (query != null && Util.containsWithIgnoreCase(query, entry.getKey())) {
                        continue;
                    }
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }

                url = builder.build().toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return url;
    }
}
