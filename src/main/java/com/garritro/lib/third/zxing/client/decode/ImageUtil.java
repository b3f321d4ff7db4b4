/*
 * Turns an image Uri into a file path. A "file" uri gives its path directly. A document uri from
 * the external-storage, downloads or media provider becomes either a path under external storage
 * or a content query. Any other uri, or a document case that throws or does not return, falls
 * through to querying the uri itself; all queries go through dataColumn, which gives null when
 * nothing is found.
 */
package com.garritro.lib.third.zxing.client.decode;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path of a picture the user chose (file, media and document uris).
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    String[] split = id.split(":");
                    // Only the "primary" volume is mapped: an id such as "primary:DCIM/a.jpg"
                    // gives the external storage directory plus "/DCIM/a.jpg". Other volumes reach
                    // the final query.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // The document id must be numeric; a non-numeric id makes parseLong throw,
                    // which is caught below, and the original uri is queried instead.
                    Uri u = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                    return dataColumn(context, u, null, null);
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    String[] split = id.split(":");
                    // An id such as "image:42" selects _id = "42" in the external images table; an
                    // id without a colon is used whole.
                    return dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
                            new String[]{split.length > 1 ? split[1] : split[0]});
                }
            }
        } catch (Exception ignored) {
            // fall through to the content query
        }
        return dataColumn(context, uri, null, null);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor c = null;
        try {
            // Asks only for the DATA column, and the first row's value is returned.
            c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (c != null && c.moveToFirst()) {
                return c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // Any failure, including a missing DATA column, gives null; finally still closes the
            // cursor.
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return null;
    }
}
