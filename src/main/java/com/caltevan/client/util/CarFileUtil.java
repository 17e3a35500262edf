/*
 * Makes sure the bundled asset "style.data" exists as a file in the app's custom file directory,
 * copying it out of assets the first time, and returns its path. The copy is skipped whenever the
 * target already exists. If writing fails, a file this call created is deleted, so a later call
 * retries the copy instead of keeping a partial file.
 */
package com.caltevan.client.util;

import android.content.Context;

import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CarFileUtil {

    /**
     * 获取自定义地图文件的路径
     *
     * @param cont 上下文
     */
    public static String getCustomMapPath(Context cont) {
        String customFile = FileUtil.getCustomFilePath(cont);
        // The path is plain concatenation, so the directory string from getCustomFilePath must
        // already end with a separator.
        String customFilePath = customFile + "style.data";
        File file = new File(customFilePath);
        if (!file.exists()) {
            putAssetsToSdCard(cont, "style.data", customFilePath);
        }
        return customFilePath;
    }

    /**
     * 将assets文件复制到sd卡
     *
     * @param cont       上下文
     * @param assetsSr   assets文件路径
     * @param sdCardPath sd文件路径
     */
    public static void putAssetsToSdCard(Context cont, String assetsSr, String sdCardPath) {
        InputStream is = null;
        FileOutputStream fos = null;
        File file = new File(sdCardPath);
        boolean created = false;
        try {
            is = cont.getAssets()
                    .open(assetsSr);
            byte[] buffer = new byte[1024];
            int len = -1;
            // An existing target returns before anything is written; the asset stream opened above
            // is still closed in finally.
            if (file.exists()) {
                return;
            } else {
                // created records that this call made the file, so the error path deletes only a
                // file it created itself, never one that was already there.
                if (file.createNewFile()) {
                    created = true;
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FileUtil.closeQuietly(fos);
            if (created) {
                file.delete();
            }
        } finally {
            FileUtil.closeQuietly(is);
            FileUtil.closeQuietly(fos);
        }
    }
}
