/*
 * Builds MediaStore cursors over external storage. Two cursors cover images and videos of a fixed
 * set of MIME types, one of them with a minimum size. Two more cover images alone and mp4 videos
 * alone, skipping paths that contain certain substrings. Each query returns the ContentResolver
 * cursor as is, which may be null, and the caller must close it. isCameraPath separately
 * classifies a file path by folder keywords.
 */
package com.garritro.lib.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 多媒体工具类 (基于MediaStore)
 */
public class MediaUtil {

    /**
     * These constants feed every selection below. Video queries that use only MIME_TYPE_VIDEO
     * match mp4 and nothing else.
     */
    public static final String MIME_TYPE_JPEG = "image/jpeg";
    public static final String MIME_TYPE_JPG = "image/jpg";
    public static final String MIME_TYPE_PNG = "image/png";
    public static final String MIME_TYPE_VIDEO = "video/mp4";

    /**
     * 获取搜索符合条件的 媒体文件 cursor
     */
    public static Cursor getFileQueryCursor(ContentResolver resolver) {
        // Callers read columns by these names, so reordering the array is harmless but removing a
        // column breaks readers.
        String[] projection = {MediaStore.Files.FileColumns.DATA,              //路径
                MediaStore.Files.FileColumns.MEDIA_TYPE,        //类型
                MediaStore.Files.FileColumns.DATE_ADDED,        //添加时间
                MediaStore.Files.FileColumns.DATE_MODIFIED,     //修改时间
                MediaStore.Files.FileColumns.MIME_TYPE,         //MimeType
                MediaStore.Files.FileColumns.SIZE               //大小
        };

        // Any row whose mime_type equals one of the listed values matches. Values are compared
        // exactly, so "image/JPEG" or "image/webp" rows are left out.
        String selection =
                "mime_type=\"" + MIME_TYPE_JPEG + "\"" +
                        " OR mime_type=\"" + MIME_TYPE_JPG + "\"" +
                        " OR mime_type=\"" + MIME_TYPE_PNG + "\"" +
                        " OR mime_type=\"video/3gpp\"" +
                        " OR mime_type=\"video/x-msvideo\"" +
                        " OR mime_type=\"video/x-ms-wmv\"" +
                        " OR mime_type=\"video/quicktime\"" +
                        " OR mime_type=\"" + MIME_TYPE_VIDEO + "\"";
        // Newest additions come first.
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        // The "external" volume covers shared storage. The result may be null if the provider
        // cannot be reached.
        return resolver.query(MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                null,
                sortOrder);
    }


    /**
     * 获取搜索符合条件且不小于指定大小的 媒体文件 cursor
     */
    public static Cursor getFileQueryCursorWithSizeLimit(ContentResolver resolver, long sizeLimit) {
        String[] projection = {MediaStore.Files.FileColumns.DATA,              //路径
                MediaStore.Files.FileColumns.MEDIA_TYPE,        //类型
                MediaStore.Files.FileColumns.DATE_ADDED,        //添加时间
                MediaStore.Files.FileColumns.DATE_MODIFIED,     //修改时间
                MediaStore.Files.FileColumns.MIME_TYPE,         //MimeType
                MediaStore.Files.FileColumns.SIZE               //大小
        };

        // The OR list is wrapped in parentheses because AND binds tighter than OR. Without them,
        // the size test would apply only to the mp4 clause. For example, sizeLimit 1024 adds "AND
        // ( _size >= 1024 )", so a 1000-byte jpeg is excluded.
        String selection =
                "(mime_type=\"" + MIME_TYPE_JPEG + "\"" +
                        " OR mime_type=\"" + MIME_TYPE_JPG + "\"" +
                        " OR mime_type=\"" + MIME_TYPE_PNG + "\"" +
                        " OR mime_type=\"video/3gpp\"" +
                        " OR mime_type=\"video/x-msvideo\"" +
                        " OR mime_type=\"video/x-ms-wmv\"" +
                        " OR mime_type=\"video/quicktime\"" +
                        " OR mime_type=\"" + MIME_TYPE_VIDEO + "\")" +
                        " AND ( _size >= " + sizeLimit + " )";
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        return resolver.query(MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                null,
                sortOrder);
    }


    /**
     * 获取图片的查询条件
     * ——高于android Q 版本通过selectionArgs参数进行查询
     * ——其余版本通过selection参数进行查询
     *
     * @param resolver 从媒体数据库查询
     * @return 查询cursor
     */
    public static Cursor getImageQueryCursor(ContentResolver resolver) {
        Cursor cursor = null;
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Files.FileColumns.MIME_TYPE};
        // The condition is strictly greater than Q, so Android Q itself takes the literal-string
        // branch below and only later releases bind values through placeholders.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            final String selection = "(" + MediaStore.Images.Media.MIME_TYPE + "=? OR "
                    + MediaStore.Images.Media.MIME_TYPE + "=? OR "
                    + MediaStore.Images.Media.MIME_TYPE + "=?) AND ("
                    + MediaStore.Images.Media.DATA + " not like ? )";
            // The values bind to the four ? marks in order: three MIME types, then a LIKE pattern.
            // The % wildcards exclude any path that contains that substring anywhere.
            String[] selectionArgs = new String[]{MIME_TYPE_JPEG, MIME_TYPE_JPG, MIME_TYPE_PNG, "%OneSecond%"};
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
        } else {
            // Applies the same filter as the placeholder branch, with the values written inline.
            // The image cursors sort by DATE_TAKEN rather than DATE_ADDED.
            final String selection = "(" + MediaStore.Images.Media.MIME_TYPE + "=\"" + MIME_TYPE_JPEG + "\" OR "
                    + MediaStore.Images.Media.MIME_TYPE + "=\"" + MIME_TYPE_JPG + "\" OR "
                    + MediaStore.Images.Media.MIME_TYPE + "=\"" + MIME_TYPE_PNG
                    + "\") AND (" + MediaStore.Images.Media.DATA + " not like "
                    + "\'%OneSecond%\')";
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
        }
        return cursor;
    }

    /**
     * 获取视频的查询条件
     * ——高于android Q 版本通过selectionArgs参数进行查询
     * ——其余版本通过selection参数进行查询
     */
    public static Cursor getVideoQueryCursor(ContentResolver resolver) {
        Cursor cursor = null;
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.LATITUDE,
                MediaStore.Video.Media.LONGITUDE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATE_ADDED};
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Unlike the file cursors, this matches only mp4, and it excludes paths that contain
            // either of two substrings.
            final String selection = "(" + MediaStore.Video.Media.MIME_TYPE + "=?) AND ("
                    + MediaStore.Video.Media.DATA + " not like ? ) AND ("
                    + MediaStore.Video.Media.DATA + " not like ? )";
            // Binds in order to the three ? marks: the MIME type, then the two NOT LIKE patterns.
            String[] selectionArgs = new String[]{MIME_TYPE_VIDEO, "%OneSecond%","%exampleapp%"};
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");
        } else {
            // Inline equivalent of the placeholder query, used on Q and earlier.
            final String selection = "(" + MediaStore.Video.Media.MIME_TYPE + "=\"" + MIME_TYPE_VIDEO
                    + "\") AND (" + MediaStore.Video.Media.DATA + " not like '%OneSecond%') AND  (" + MediaStore.Video.Media.DATA + " not like '%exampleapp%')";
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        }
        return cursor;
    }

    /**
     * 判断是否是 camera path
     */
    public static boolean isCameraPath(String path) {
        // Lowercases first so "DCIM" and "Camera" match. For example,
        // "/storage/emulated/0/DCIM/Camera/a.jpg" returns true. A null or empty path returns
        // false.
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            return path.contains("dcim")
                    || path.contains("相册")
                    || path.contains("camera")
                    || path.contains("相机");
        }
        return false;
    }

}
