/*
 * Turns an Android Uri into a filesystem path string. Document URIs from the external storage,
 * downloads and media providers are first rewritten. External storage ids map directly to a path,
 * and download ids become a public_downloads content URI. Media ids become a MediaStore collection
 * URI plus an _id selection. Any content URI left after that is queried for its data column, a
 * file URI returns its path, and every other case returns null.
 */
package com.caltevan.client.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/****URI转路径******/
public class UriUtil {
    /**
     * Document URIs from other authorities skip the rewriting and go straight to the scheme checks
     * with the original uri.
     */
    public static String uri2File(Context cont, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(cont, uri)) {
            if (isExternalStorageDocument(uri)) {//判断是否是外部存储的文件
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is "volume:path"; only the primary volume gives a path under
                // external storage, other volumes give null.
                final String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if (isDownloadsDocument(uri)) {//判断是否是系统的downloads文件夹
                final String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id carries the path itself. Any other id must be numeric, else null is
                // returned.
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                try {
                    // Long.valueOf throws for a non-numeric id, which is turned into a null
                    // result.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {//判断是否是系统的媒体文件夹
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media id is "type:rowId". Only image, video and audio replace the URI with a
                // MediaStore collection; any other type keeps the document URI but still gets the
                // _id selection.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // MediaStore (and general)
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = cont.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                // Any exception from the query or the column lookup falls into the empty catch,
                // and the method ends up returning null.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    // Only the first row's data value is used.
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {

            } finally {
                // The cursor is closed on every path, including the early return of a found path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {// File
            return uri.getPath();
        }
        return null;
    }

    /**
     * 返回true，表示是媒体类型的文件
     */
    public static boolean isMediaDocument(Uri uri) {
        // Each provider check compares the URI authority exactly, so a URI with no authority
        // matches none of them.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 返回true，表示是来自downloads文件夹
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 返回true，表示是外部存储的文件
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

}
