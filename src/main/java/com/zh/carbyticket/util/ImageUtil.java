/*
 * Loads images at reduced size and maps a Uri to a filesystem path. revisionImageSize decodes
 * twice: first only the bounds, then the pixels at a power-of-two sample size that keeps each side
 * at most 1000. getRealFilePath returns a file Uri's path directly and queries the media store's
 * DATA column for a content Uri.
 */
package com.zh.carbyticket.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 按边长不超过1000像素缩小读取图片，避免内存溢出
     */
    public static Bitmap revisionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels and fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 tries 2 (2000x1500), then 4 (1000x750), and stops at 4. If the bounds
        // can't be read, the loop exits at once and the next decode yields null.
        while ((options.outWidth / sample) > 1000 || (options.outHeight / sample) > 1000) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Callers therefore get either a bitmap or an IOException, never null.
        if (bitmap == null) {
            throw new IOException("图片解码失败：" + path);
        }
        return bitmap;
    }

    /**
     * Uri对应的文件路径：file直接取路径，content从媒体库查询，查不到时为null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Only content Uris are queried. Any other scheme, a missing row or a missing column
        // returns null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return path;
    }
}
